/*
 * Resolves the launcher intent that the package manager builds from the manifest and starts the
 * activity it names. It then checks that this is Level1, with its three cards visible, a banner
 * AdView in place and the status bar in the level color.
 */
package com.games.earnmoneywithcards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the game as Android's launcher does: the launcher intent comes from the manifest.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    public void launcherIntentOpensLevel1() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage returns null when the manifest has no launcher entry, and the
        // test then fails at getComponent.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> start =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // The intent is passed in so the activity receives the same intent a real launch would
        // give it.
        Activity activity = Robolectric.buildActivity(start, launch).setup().get();

        assertTrue(activity instanceof Level1);
        for (int card : new int[] {R.id.cards11, R.id.cards12, R.id.cards13}) {
            // isShown is true only when the card and every ancestor are visible and the view is
            // attached to a window.
            assertTrue(activity.findViewById(card).isShown());
        }
        assertTrue(activity.findViewById(R.id.adView) instanceof AdView);
        assertEquals(activity.getColor(R.color.levelcolor), activity.getWindow().getStatusBarColor());
        System.out.println("Launcher opened " + activity.getClass().getSimpleName());
    }
}
