/*
 * Runs the last round: onCreate sets up nine card images, a banner ad and a rewarded video ad, and
 * draws one winning number for this activity instance. A tap on the card whose value matches
 * starts Ner. Any other tap offers a video retry when the rewarded ad is loaded, or starts Lose
 * when it is not. Closing the video leads through the ad listener into a fresh Level5, and
 * declining the offer starts Lose. The rewarded ad is loaded at start, reloaded after each close
 * and requested again after each failed load.
 */
package com.games.earnmoneywithcards;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import java.util.Random;

/**
 * The class implements the rewarded-video listener itself, so the ad reports its events to the
 * callbacks at the end of this class. Only the close callback and the failed-load callback have
 * bodies.
 */
public class Level5 extends AppCompatActivity implements RewardedVideoAdListener {
    ImageView cards51, cards52, cards53, cards54, cards55, cards56, cards57, cards58, cards59;

    /**
     * Set in onCreate before any tap handler can run, then read by the handlers, by the dialog's
     * YES button and by the listener callbacks.
     */
    private RewardedVideoAd mAd;

    Random random5;
    int winningNumber;

    private AdView adView;

    /**
     * The API 21 annotation covers setStatusBarColor. On API 23 and up the color is read with
     * Context.getColor, and below that with Resources.getColor.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_level5);

        cards51 = findViewById(R.id.cards51);
        cards52 = findViewById(R.id.cards52);
        cards53 = findViewById(R.id.cards53);
        cards54 = findViewById(R.id.cards54);
        cards55 = findViewById(R.id.cards55);
        cards56 = findViewById(R.id.cards56);
        cards57 = findViewById(R.id.cards57);
        cards58 = findViewById(R.id.cards58);
        cards59 = findViewById(R.id.cards59);

        adView = findViewById(R.id.adView);
        AdRequest request = new AdRequest.Builder().build();
        adView.loadAd(request);

        Window window = getWindow();
        if (Build.VERSION.SDK_INT >= 23) {
            window.setStatusBarColor(this.getColor(R.color.levelcolor));
        } else {
            window.setStatusBarColor(getResources().getColor(R.color.levelcolor));
        }

        // The listener is registered before loadRewardedVideoAd runs, so the failed-load callback
        // below can already retry the first request.
        mAd = MobileAds.getRewardedVideoAdInstance(this);
        mAd.setRewardedVideoAdListener(this);
        loadRewardedVideoAd();

        random5 = new Random();
        // winningNumber is 1 to 1000, but only values 1 to 9 match a card, one value per card. Any
        // single card therefore wins with chance 1/1000, and for 991 of every 1000 draws no card
        // wins at all.
        winningNumber = random5.nextInt(1000)+1;

        // One dialog is built here and all nine handlers reuse it. setCancelable(false) means
        // neither back nor an outside tap can dismiss it, so the player has to pick YES or NO.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Watch the short video for retrying this level");
        builder.setCancelable(false);
        builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // YES plays the video. Nothing else happens until the ad reports that it was
                // closed, and onRewardedVideoAdClosed then restarts the level.
                mAd.show();
            }
        });
        builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // NO starts Lose without finishing this activity.
                Intent intent = new Intent(getApplicationContext(), Lose.class);
                startActivity(intent);
            }
        });
        final AlertDialog alert = builder.create();
        alert.setTitle("Hey!");
        alert.setIcon(R.drawable.videoicon);

        // Each handler checks in order: a match starts Ner, a loaded rewarded ad shows the retry
        // dialog, and only when neither holds does the tap start Lose. For example, winningNumber
        // 1 with a tap here starts Ner, while winningNumber 500 with the ad loaded shows the
        // dialog.
        cards51.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (winningNumber == 1) {
                    Intent intent = new Intent(getApplicationContext(), Ner.class);
                    startActivity(intent);
                } else if (mAd.isLoaded()) {
                    alert.show();
                } else {
                    Intent intent = new Intent(getApplicationContext(), Lose.class);
                    startActivity(intent);
                }
            }
        });

        cards52.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (winningNumber == 2) {
                    Intent intent = new Intent(getApplicationContext(), Ner.class);
                    startActivity(intent);
                } else if (mAd.isLoaded()) {
                    alert.show();
                } else {
                    Intent intent = new Intent(getApplicationContext(), Lose.class);
                    startActivity(intent);
                }
            }
        });

        cards53.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (winningNumber == 3) {
                    Intent intent = new Intent(getApplicationContext(), Ner.class);
                    startActivity(intent);
                } else if (mAd.isLoaded()) {
                    alert.show();
                } else {
                    Intent intent = new Intent(getApplicationContext(), Lose.class);
                    startActivity(intent);
                }
            }
        });

        cards54.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (winningNumber == 4) {
                    Intent intent = new Intent(getApplicationContext(), Ner.class);
                    startActivity(intent);
                } else if (mAd.isLoaded()) {
                    alert.show();
                } else {
                    Intent intent = new Intent(getApplicationContext(), Lose.class);
                    startActivity(intent);
                }
            }
        });

        cards55.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (winningNumber == 5) {
                    Intent intent = new Intent(getApplicationContext(), Ner.class);
                    startActivity(intent);
                } else if (mAd.isLoaded()) {
                    alert.show();
                } else {
                    Intent intent = new Intent(getApplicationContext(), Lose.class);
                    startActivity(intent);
                }
            }
        });

        cards56.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (winningNumber == 6) {
                    Intent intent = new Intent(getApplicationContext(), Ner.class);
                    startActivity(intent);
                } else if (mAd.isLoaded()) {
                    alert.show();
                } else {
                    Intent intent = new Intent(getApplicationContext(), Lose.class);
                    startActivity(intent);
                }
            }
        });

        cards57.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (winningNumber == 7) {
                    Intent intent = new Intent(getApplicationContext(), Ner.class);
                    startActivity(intent);
                } else if (mAd.isLoaded()) {
                    alert.show();
                } else {
                    Intent intent = new Intent(getApplicationContext(), Lose.class);
                    startActivity(intent);
                }
            }
        });

        cards58.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (winningNumber == 8) {
                    Intent intent = new Intent(getApplicationContext(), Ner.class);
                    startActivity(intent);
                } else if (mAd.isLoaded()) {
                    alert.show();
                } else {
                    Intent intent = new Intent(getApplicationContext(), Lose.class);
                    startActivity(intent);
                }
            }
        });

        // cards59 checks 9, the highest value any handler tests. On a draw of 10 or more, each of
        // the nine taps goes to the dialog or to Lose.
        cards59.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (winningNumber == 9) {
                    Intent intent = new Intent(getApplicationContext(), Ner.class);
                    startActivity(intent);
                } else if (mAd.isLoaded()) {
                    alert.show();
                } else {
                    Intent intent = new Intent(getApplicationContext(), Lose.class);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Starts a load only when no ad is ready, so calling this from onCreate or after a close does
     * not replace an ad that is already loaded.
     */
    private void loadRewardedVideoAd() {
        if (!mAd.isLoaded()) {
            mAd.loadAd("ca-app-pub-0000000000000000/0000000000", new AdRequest.Builder().build());
        }
    }

    /**
     * This callback and the other empty ones below do nothing. The tap handlers poll isLoaded
     * instead of waiting for this event.
     */
    @Override
    public void onRewardedVideoAdLoaded() {

    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewardedVideoAdClosed() {
        loadRewardedVideoAd();
        // Closing the video always relaunches Level5, whether or not onRewarded fired. The new
        // instance draws a fresh winningNumber, and this one finishes, so retries do not pile up on
        // the back stack.
        Intent intent = new Intent(getApplicationContext(), Level5.class);
        startActivity(intent);
        finish();
    }

    /**
     * Left empty, so the reward item's type and amount are not read anywhere in this class.
     */
    @Override
    public void onRewarded(RewardItem rewardItem) {

    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    /**
     * Each failed load starts another load at once with the same unit ID and a new request,
     * without the isLoaded check that loadRewardedVideoAd makes. errorCode is not used.
     */
    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        mAd.loadAd("ca-app-pub-0000000000000000/0000000000", new AdRequest.Builder().build());
    }

    @Override
    public void onRewardedVideoCompleted() {

    }
}
