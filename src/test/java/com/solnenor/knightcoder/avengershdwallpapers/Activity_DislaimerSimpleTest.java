/*
 * Checks the way into the disclaimer and its takedown e-mail: the menu's disclaimer link opens the
 * screen only while online, and the takedown button starts a chooser whose inner intent carries
 * the address, type and subject from GlobalConstants.
 */
package com.solnenor.knightcoder.avengershdwallpapers;

import android.content.Intent;

import com.solnenor.knightcoder.avengershdwallpapers.utils.GlobalConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class Activity_DislaimerSimpleTest {

    @Test
    public void disclaimerSendsTakedownRequestByEmailAndNeedsNetwork() {
        Activity_Menu menu = TestSupport.startMenu();
        menu.findViewById(R.id.tvDisclaimer).performClick();
        Intent opened = shadowOf(menu).getNextStartedActivity();
        assertEquals(Activity_DislaimerSimple.class.getName(), opened.getComponent().getClassName());
        TestSupport.goOffline();
        menu.findViewById(R.id.tvDisclaimer).performClick();
        assertEquals(menu.getString(R.string.internet_error), ShadowToast.getTextOfLatestToast());
        // Offline, the click shows a toast and starts nothing, so the queue of started activities
        // is empty.
        assertNull(shadowOf(menu).getNextStartedActivity());

        // Reuses the intent the menu sent while online, so the screen starts as it would from the
        // app.
        Activity_DislaimerSimple disclaimer = Robolectric.buildActivity(Activity_DislaimerSimple.class, opened).setup().get();
        disclaimer.findViewById(R.id.btnRequestTakedown).performClick();
        Intent chooser = shadowOf(disclaimer).getNextStartedActivity();
        // A chooser carries the real intent in its EXTRA_INTENT extra; the checks run on that
        // inner intent.
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, email.getAction());
        assertEquals(GlobalConstants.Common.EMAIL_TYPE, email.getType());
        assertArrayEquals(new String[]{GlobalConstants.Common.EMAIL}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals(GlobalConstants.Common.EMAIL_SUBJECT, email.getStringExtra(Intent.EXTRA_SUBJECT));
    }
}
