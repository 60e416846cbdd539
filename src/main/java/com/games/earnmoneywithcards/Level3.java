/*
 * Runs the third round with five card images, set up like the earlier rounds with a banner ad, a
 * status-bar tint and one winning number from 1 to 3 drawn in onCreate. Each of the five click
 * handlers checks the shared number against its own fixed value and starts Level4 on a match or
 * Lose otherwise. The values mirror around the middle card, so the outer pair and the inner pair
 * each share a value and the middle card stands alone.
 */
package com.games.earnmoneywithcards;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Random;

public class Level3 extends AppCompatActivity {
    ImageView cards31, cards32, cards33, cards34, cards35;

    Random random3;
    int winningNumber;

    private AdView adView;

    /**
     * Marks the status-bar call below, which needs API 21. The version check then picks
     * Context.getColor on API 23 and up and Resources.getColor before that.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // activity_level3 has to define cards31 to cards35 and adView, because findViewById
        // returns null for an unknown ID and the first call on that view would then throw.
        setContentView(R.layout.activity_level3);

        cards31 = findViewById(R.id.cards31);
        cards32 = findViewById(R.id.cards32);
        cards33 = findViewById(R.id.cards33);
        cards34 = findViewById(R.id.cards34);
        cards35 = findViewById(R.id.cards35);

        // The banner request is built with default settings and loaded before any card can be
        // tapped.
        adView = findViewById(R.id.adView);
        AdRequest request = new AdRequest.Builder().build();
        adView.loadAd(request);

        Window window = getWindow();
        if (Build.VERSION.SDK_INT >= 23) {
            window.setStatusBarColor(this.getColor(R.color.levelcolor));
        } else {
            window.setStatusBarColor(getResources().getColor(R.color.levelcolor));
        }

        random3 = new Random();
        // winningNumber is 1 to 3, so each card wins with chance 1/3. A value of 1 makes cards31
        // and cards35 winners, 2 makes cards32 and cards34 winners, and 3 makes only cards33 a
        // winner.
        winningNumber = random3.nextInt(3)+1;

        // Tap handlers read winningNumber when they run, so they see the value drawn above for as
        // long as this activity instance lives.
        cards31.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (winningNumber == 1) {
                    Intent intent = new Intent(getApplicationContext(), Level4.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getApplicationContext(), Lose.class);
                    startActivity(intent);
                }
            }
        });

        cards32.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (winningNumber == 2) {
                    Intent intent = new Intent(getApplicationContext(), Level4.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getApplicationContext(), Lose.class);
                    startActivity(intent);
                }
            }
        });

        cards33.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (winningNumber == 3) {
                    Intent intent = new Intent(getApplicationContext(), Level4.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getApplicationContext(), Lose.class);
                    startActivity(intent);
                }
            }
        });

        cards34.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (winningNumber == 2) {
                    Intent intent = new Intent(getApplicationContext(), Level4.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getApplicationContext(), Lose.class);
                    startActivity(intent);
                }
            }
        });

        // With winningNumber 2, a tap here goes to Lose. The same draw sends cards32 and cards34
        // to Level4, so two of the five cards would have won.
        cards35.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (winningNumber == 1) {
                    Intent intent = new Intent(getApplicationContext(), Level4.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getApplicationContext(), Lose.class);
                    startActivity(intent);
                }
            }
        });
    }
}
