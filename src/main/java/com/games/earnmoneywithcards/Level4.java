/*
 * Runs the fourth round with six card images, set up like the earlier rounds with a banner ad, a
 * status-bar tint and one winning number from 1 to 3 drawn in onCreate. Six click handlers each
 * compare that number with a fixed value and start Level5 on a match or Lose otherwise. The values
 * mirror across the card order 41 to 46, so every draw makes exactly two cards winners and four
 * cards losers.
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

public class Level4 extends AppCompatActivity {
    ImageView cards41, cards42, cards43, cards44, cards45, cards46;

    Random random4;
    int winningNumber;

    private AdView adView;

    /**
     * setStatusBarColor needs API 21, which this annotation records. getColor on the activity
     * exists only from API 23, so older devices take the Resources path.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_level4);

        // These IDs must exist in activity_level4, since findViewById returns null for an unknown
        // ID and the listener calls below would then throw.
        cards41 = findViewById(R.id.cards41);
        cards42 = findViewById(R.id.cards42);
        cards43 = findViewById(R.id.cards43);
        cards44 = findViewById(R.id.cards44);
        cards45 = findViewById(R.id.cards45);
        cards46 = findViewById(R.id.cards46);

        adView = findViewById(R.id.adView);
        AdRequest request = new AdRequest.Builder().build();
        adView.loadAd(request);

        Window window = getWindow();
        if (Build.VERSION.SDK_INT >= 23) {
            window.setStatusBarColor(this.getColor(R.color.levelcolor));
        } else {
            window.setStatusBarColor(getResources().getColor(R.color.levelcolor));
        }

        // random4 is kept in a field but is used only for the one draw that follows.
        random4 = new Random();
        // winningNumber is 1 to 3, and each value makes a pair of cards winners: 1 gives cards41
        // and cards46, 2 gives cards42 and cards45, 3 gives cards43 and cards44. Any single card
        // therefore wins with chance 1/3. The value stays fixed until the activity is recreated.
        winningNumber = random4.nextInt(3)+1;

        // Every handler in this method starts a new activity and leaves this one running, because
        // nothing here calls finish.
        cards41.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (winningNumber == 1) {
                    Intent intent = new Intent(getApplicationContext(), Level5.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getApplicationContext(), Lose.class);
                    startActivity(intent);
                }
            }
        });

        cards42.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (winningNumber == 2) {
                    Intent intent = new Intent(getApplicationContext(), Level5.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getApplicationContext(), Lose.class);
                    startActivity(intent);
                }
            }
        });

        // cards43 and cards44 form the inner pair. With winningNumber 3 a tap on either one
        // reaches Level5, and with 1 or 2 both lead to Lose.
        cards43.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (winningNumber == 3) {
                    Intent intent = new Intent(getApplicationContext(), Level5.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getApplicationContext(), Lose.class);
                    startActivity(intent);
                }
            }
        });

        cards44.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (winningNumber == 3) {
                    Intent intent = new Intent(getApplicationContext(), Level5.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getApplicationContext(), Lose.class);
                    startActivity(intent);
                }
            }
        });

        cards45.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (winningNumber == 2) {
                    Intent intent = new Intent(getApplicationContext(), Level5.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getApplicationContext(), Lose.class);
                    startActivity(intent);
                }
            }
        });

        // The outermost cards close the mirror with value 1. Changing one card of a pair without
        // its partner breaks the pattern of two winners per draw.
        cards46.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (winningNumber == 1) {
                    Intent intent = new Intent(getApplicationContext(), Level5.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getApplicationContext(), Lose.class);
                    startActivity(intent);
                }
            }
        });
    }
}
