/*
 * Plays each card level under Robolectric and checks which activity each tap starts. Each test
 * writes winningNumber after setup, so the outcome is fixed rather than drawn. The helper play
 * walks every draw up to a level's highest winning number. The Level5 tests rely on the rewarded
 * video becoming loaded 500 ms after a request, so they advance the main looper by a second before
 * losing. getNextStartedActivity takes each start off the shadow's queue, so every check sees only
 * the starts made since the one before.
 */
package com.games.earnmoneywithcards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.reward.RewardedVideoAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.function.ObjIntConsumer;

/**
 * Plays each level by tapping its cards, with winningNumber set after the level starts to pick the
 * outcome.
 */
@RunWith(RobolectricTestRunner.class)
public class GameTest {

    /** No card of Level5 matches this draw. */
    private static final int NO_WIN = 1000;

    /**
     * Taps every card for every draw up to the highest winning one: a card whose number in wins
     * matches winningNumber opens next, any other opens Lose.
     */
    private static <T extends Activity> T play(Class<T> level, Class<?> next,
            ObjIntConsumer<T> setWinningNumber, int[] cards, int[] wins) {
        // setup() runs create, start and resume, so any value the level sets while starting up is
        // overwritten by each round below.
        T activity = Robolectric.buildActivity(level).setup().get();
        // highest is the largest draw any card wins on. With wins {2, 1, 3} it is 3, so draws 1 to
        // 3 are played. Rounds start at 1, so a wins entry of 0 or below never wins.
        int highest = 0;
        for (int win : wins) {
            highest = Math.max(highest, win);
        }
        for (int winningNumber = 1; winningNumber <= highest; winningNumber++) {
            setWinningNumber.accept(activity, winningNumber);
            for (int i = 0; i < cards.length; i++) {
                activity.findViewById(cards[i]).performClick();
                // With wins {2, 1, 3} and draw 1, only card index 1 expects the next level, and
                // indexes 0 and 2 expect Lose.
                Class<?> expected = wins[i] == winningNumber ? next : Lose.class;
                // The message names the card index and the draw, so a failure shows which tap
                // broke. Reading the next started activity also removes it, so each tap is checked
                // against its own start only. A tap that starts nothing fails here with a
                // NullPointerException from getComponent.
                assertEquals("card " + i + " on " + winningNumber, expected.getName(),
                        shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            }
        }
        // The activity is returned so the caller can keep checking it, as the Level1 back-key test
        // does.
        return activity;
    }

    private static void idleForVideo() {
        // One second covers the 500 ms that a rewarded video load waits before it marks the video
        // loaded and calls the listener, so every load requested so far completes.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
    }

    private static AlertDialog loseOnLevel5(Level5 level5) {
        // NO_WIN matches none of Level5's winning numbers 1 to 9, so the tapped card always loses.
        level5.winningNumber = NO_WIN;
        level5.findViewById(R.id.cards54).performClick();
        // The retry prompt is read as the most recently shown dialog, and the cast expects it to
        // be the support AlertDialog.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void clickDialog(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        // Running the main looper's pending work lets anything the button handler posted happen
        // before the caller checks for a started activity.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void level1MatchingCardOpensLevel2AndBackDoesNothing() {
        Level1 level1 = play(Level1.class, Level2.class, (a, q) -> a.winningNumber = q,
                new int[] {R.id.cards11, R.id.cards12, R.id.cards13}, new int[] {2, 1, 3});
        // Both halves of a back press are sent, so handling on either the down or the up event is
        // exercised. isFinishing stays false only if neither one finishes the activity.
        level1.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        level1.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(level1.isFinishing());
    }

    @Test
    public void level2MatchingCardOpensLevel3() {
        play(Level2.class, Level3.class, (a, q) -> a.winningNumber = q,
                new int[] {R.id.cards21, R.id.cards22, R.id.cards23, R.id.cards24},
                new int[] {1, 2, 3, 1});
    }

    @Test
    public void level2DrawsEachValueFrom1To3() {
        Set<Integer> drawn = new HashSet<>();
        // create() alone runs onCreate, and the draw must already be set there. The loop stops
        // once three distinct values are seen. The set equality below fails if any of 1 to 3 never
        // appears in 100 creations, or if any other value does.
        for (int i = 0; i < 100 && drawn.size() < 3; i++) {
            drawn.add(Robolectric.buildActivity(Level2.class).create().get().winningNumber);
        }
        assertEquals(new HashSet<>(Arrays.asList(1, 2, 3)), drawn);
    }

    @Test
    public void level3MatchingCardOpensLevel4() {
        play(Level3.class, Level4.class, (a, q) -> a.winningNumber = q,
                new int[] {R.id.cards31, R.id.cards32, R.id.cards33, R.id.cards34, R.id.cards35},
                new int[] {1, 2, 3, 2, 1});
    }

    @Test
    public void level4MatchingCardOpensLevel5() {
        play(Level4.class, Level5.class, (a, q) -> a.winningNumber = q,
                new int[] {R.id.cards41, R.id.cards42, R.id.cards43, R.id.cards44, R.id.cards45,
                        R.id.cards46},
                new int[] {1, 2, 3, 3, 2, 1});
    }

    /** No video has loaded yet, so every losing card opens Lose. */
    @Test
    public void level5MatchingCardOpensNerAndOthersLoseBeforeAVideoLoads() {
        // Wins 1 to 9 give each card its own draw, so each of the nine rounds expects one Ner
        // start and eight Lose starts.
        play(Level5.class, Ner.class, (a, q) -> a.winningNumber = q,
                new int[] {R.id.cards51, R.id.cards52, R.id.cards53, R.id.cards54, R.id.cards55,
                        R.id.cards56, R.id.cards57, R.id.cards58, R.id.cards59},
                new int[] {1, 2, 3, 4, 5, 6, 7, 8, 9});
    }

    @Test
    public void level5LossWithVideoOffersRetryThatBackCannotCloseAndNoOpensLose() {
        Level5 level5 = Robolectric.buildActivity(Level5.class).setup().get();
        // This lets the video requested during setup finish loading, so a loss offers the retry
        // instead of opening Lose.
        idleForVideo();
        AlertDialog dialog = loseOnLevel5(level5);

        assertTrue(dialog.isShowing());
        // With a loaded video, a loss starts nothing until a button is chosen.
        assertNull(shadowOf(level5).getNextStartedActivity());
        assertEquals("Hey!", ((TextView) dialog.findViewById(
                android.support.v7.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals("Watch the short video for retrying this level",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertNotNull(((ImageView) dialog.findViewById(android.R.id.icon)).getDrawable());
        // Back must not dismiss the prompt, so the player has to pick a button.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());

        clickDialog(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(Lose.class.getName(),
                shadowOf(level5).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void level5YesPlaysVideoThenReopensLevel5AndRequestsAnotherVideo() {
        Level5 level5 = Robolectric.buildActivity(Level5.class).setup().get();
        idleForVideo();
        // Yes plays the video through to the end at once. Then a fresh Level5 is started and this
        // one finishes.
        clickDialog(loseOnLevel5(level5), DialogInterface.BUTTON_POSITIVE);
        assertEquals(Level5.class.getName(),
                shadowOf(level5).getNextStartedActivity().getComponent().getClassName());
        assertTrue(level5.isFinishing());

        // The played video is gone; only the newly requested one offers the retry again.
        idleForVideo();
        // A second loss shows the prompt again and starts nothing. The earlier Level5 start was
        // already taken off the queue at the check above.
        assertTrue(loseOnLevel5(level5).isShowing());
        assertNull(shadowOf(level5).getNextStartedActivity());
    }

    @Test
    public void level5RequestsAnotherVideoAfterAFailedLoad() throws Exception {
        Level5 level5 = Robolectric.buildActivity(Level5.class).setup().get();
        // A new, never-loaded video is swapped into the private mAd field with level5 as its
        // listener, so only a new loadAd call on it can make it loaded.
        RewardedVideoAd failed = new RewardedVideoAd();
        failed.setRewardedVideoAdListener(level5);
        Field ad = Level5.class.getDeclaredField("mAd");
        ad.setAccessible(true);
        ad.set(level5, failed);

        // The failure callback is called directly, and this test does not inspect the error code's
        // value.
        level5.onRewardedVideoAdFailedToLoad(3);
        idleForVideo();
        // loaded turns true only in the runnable that loadAd posts, so this holds only if the
        // failure callback requested another load on mAd.
        assertTrue(failed.isLoaded());
    }

    @Test
    public void loseAndNerShowTheirText() {
        assertEquals("You lost!", textOf(Robolectric.buildActivity(Lose.class).setup().get()));
        assertEquals("You won!", textOf(Robolectric.buildActivity(Ner.class).setup().get()));
    }

    private static String textOf(Activity activity) {
        // The first child of the content frame is the root of the layout the activity set, and the
        // cast expects that root to be a TextView.
        ViewGroup content = activity.findViewById(android.R.id.content);
        return ((TextView) content.getChildAt(0)).getText().toString();
    }
}
