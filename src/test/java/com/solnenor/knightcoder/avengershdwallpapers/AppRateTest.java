/*
 * Tests the rating prompt by starting the menu repeatedly: no prompt on the first two starts, then
 * rate opens the store page, later asks again on the next start, and no thanks stops the prompt.
 */
package com.solnenor.knightcoder.avengershdwallpapers;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rating prompt, reached through the menu's set-up as the app starts it. */
@RunWith(RobolectricTestRunner.class)
public class AppRateTest {

    /** Launches the app until the prompt shows, checking that no launch before it shows one. */
    private static AlertDialog launchUntilPrompt() {
        // Starts 1 and 2 stay below the threshold of 3, so no dialog may exist yet; the third
        // start prompts.
        for (int launch = 1; launch < 3; launch++) {
            TestSupport.startMenu();
            assertNull(ShadowAlertDialog.getLatestAlertDialog());
        }
        TestSupport.startMenu();
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(prompt.isShowing());
        return prompt;
    }

    @Test
    public void rateOpensTheStorePage() {
        launchUntilPrompt().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs pending main-looper work before the started activity is read.
        shadowOf(getMainLooper()).idle();
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("market://details?id=" + RuntimeEnvironment.getApplication().getPackageName()), store.getData());
    }

    @Test
    public void laterAsksAgainAndNoThanksNeverAgain() {
        launchUntilPrompt().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        // reset clears the shadow's latest dialog, so the next lookup sees only one a later start
        // shows.
        ShadowAlertDialog.reset();
        TestSupport.startMenu();
        // Later left the flag unset, so the fourth start prompts again; this time the answer is no
        // thanks.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowAlertDialog.reset();
        TestSupport.startMenu();
        // The flag now returns before any prompt.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
