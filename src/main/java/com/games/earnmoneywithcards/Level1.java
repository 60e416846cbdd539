/*
 * Runs the first round of a pick-a-card game: onCreate binds three card images, loads a banner ad,
 * tints the status bar, draws one hidden winning number and attaches a click handler to each card.
 * A tap compares that shared number with the value tied to the tapped card, then starts Level2 on
 * a match or Lose otherwise.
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

public class Level1 extends AppCompatActivity {
    ImageView cards11, cards12, cards13;

    Random random1;
    int winningNumber;

    private AdView adView;


    /**
     * The annotation covers Window.setStatusBarColor, which needs API 21. On API 23 and up the
     * color comes from Context.getColor, and below that from the older Resources.getColor.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_level1);

        cards11 = findViewById(R.id.cards11);
        cards12 = findViewById(R.id.cards12);
        cards13 = findViewById(R.id.cards13);

        adView = findViewById(R.id.adView);
        AdRequest request = new AdRequest.Builder().build();
        adView.loadAd(request);

        Window window = getWindow();
        if (Build.VERSION.SDK_INT >= 23) {
            window.setStatusBarColor(this.getColor(R.color.levelcolor));
        } else {
            window.setStatusBarColor(getResources().getColor(R.color.levelcolor));
        }

        random1 = new Random();
        // winningNumber is 1, 2 or 3 and is drawn once per onCreate, so repeated taps see the same
        // value. cards11 wins on 2, cards12 on 1 and cards13 on 3, each with chance 1/3.
        winningNumber = random1.nextInt(3)+1;

        // Both intents are built once and all three handlers reuse them, so each tap launches a
        // new activity instance from the same Intent object.
        final Intent intent = new Intent(getApplicationContext(), Level2.class);
        final Intent intent2 = new Intent(getApplicationContext(), Lose.class);

        cards11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (winningNumber == 2)
                    startActivity(intent);
                else
                    startActivity(intent2);
            }
        });
        cards12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (winningNumber == 1)
                    startActivity(intent);
                else
                    startActivity(intent2);
            }
        });
        cards13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (winningNumber == 3)
                    startActivity(intent);
                else
                    startActivity(intent2);
            }
        });
    }

    /**
     * Left empty and without a super call, so the back button does nothing on this screen instead
     * of finishing it.
     */
    @Override
    public void onBackPressed() {

    }
}
