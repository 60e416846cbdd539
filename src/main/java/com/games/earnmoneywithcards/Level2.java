/*
 * Runs the second round with four card images, set up like the first round: a banner ad, a
 * status-bar tint and a winning number from 1 to 3 drawn once in onCreate. Each card's click
 * handler compares that shared number with its own fixed value and starts Level3 on a match or
 * Lose otherwise. Four cards share three values, so one value belongs to two cards, and a draw of
 * that value makes two of the four cards winners.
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

public class Level2 extends AppCompatActivity {
    ImageView cards21, cards22, cards23, cards24;

    Random random2;
    int winningNumber;

    private AdView adView;

    /**
     * Needed for setStatusBarColor, which exists from API 21. The SDK 23 check uses
     * Context.getColor where it exists and falls back to Resources.getColor below it.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_level2);

        cards21 = findViewById(R.id.cards21);
        cards22 = findViewById(R.id.cards22);
        cards23 = findViewById(R.id.cards23);
        cards24 = findViewById(R.id.cards24);

        adView = findViewById(R.id.adView);
        AdRequest request = new AdRequest.Builder().build();
        adView.loadAd(request);

        Window window = getWindow();
        if (Build.VERSION.SDK_INT >= 23) {
            window.setStatusBarColor(this.getColor(R.color.levelcolor));
        } else {
            window.setStatusBarColor(getResources().getColor(R.color.levelcolor));
        }

        // A new Random is created on each onCreate and is used only for the single draw below.
        random2 = new Random();
        // winningNumber is 1 to 3, fixed for this activity instance. When it is 1, cards21 and
        // cards24 both win. When it is 2, cards22 wins, and when it is 3, cards23 wins.
        winningNumber = random2.nextInt(3)+1;

        // Each handler builds its Intent on every tap instead of reusing one, so the cards share
        // nothing except winningNumber.
        cards21.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (winningNumber == 1) {
                    Intent intent = new Intent(getApplicationContext(), Level3.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getApplicationContext(), Lose.class);
                    startActivity(intent);
                }
            }
        });
        cards22.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (winningNumber == 2) {
                    Intent intent = new Intent(getApplicationContext(), Level3.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getApplicationContext(), Lose.class);
                    startActivity(intent);
                }
            }
        });
        cards23.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (winningNumber == 3) {
                    Intent intent = new Intent(getApplicationContext(), Level3.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getApplicationContext(), Lose.class);
                    startActivity(intent);
                }
            }
        });

        // This check copies the cards21 check, so the two cards always share an outcome. For
        // example, with winningNumber 2 both of them lead to Lose.
        cards24.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (winningNumber == 1) {
                    Intent intent = new Intent(getApplicationContext(), Level3.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getApplicationContext(), Lose.class);
                    startActivity(intent);
                }
            }
        });
    }
}
