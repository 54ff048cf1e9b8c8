/*
 * Tests the launcher menu, started through TestSupport so its permission request is answered: all
 * granted shows six clickable character tiles and the disclaimer link, one denial shows a toast
 * and finishes, a tile opens its list only while online, and back either finishes at once or first
 * shows a loaded interstitial and finishes when it closes.
 */
package com.solnenor.knightcoder.avengershdwallpapers;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.solnenor.knightcoder.avengershdwallpapers.utils.GlobalConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class Activity_MenuTest {

    /**
     * The six character tiles; each must receive an image and a click listener.
     */
    private static final int[] TILES = {R.id.ivIronMan, R.id.ivThor, R.id.ivCaptainAmerica,
            R.id.ivBlackWidow, R.id.ivSpiderMan, R.id.ivHulk};

    @Test
    public void allPermissionsGrantedShowsClickableTiles() throws InterruptedException {
        final Activity_Menu menu = TestSupport.startMenu();
        // The tiles' images load asynchronously, so the test waits until every one has a drawable.
        TestSupport.waitFor(() -> {
            for (int id : TILES) {
                if (((ImageView) menu.findViewById(id)).getDrawable() == null) return false;
            }
            return true;
        });
        for (int id : TILES) {
            assertTrue(menu.findViewById(id).hasOnClickListeners());
        }
        View disclaimer = menu.findViewById(R.id.tvDisclaimer);
        assertTrue(disclaimer.isShown() && disclaimer.hasOnClickListeners());
    }

    @Test
    public void oneDeniedPermissionClosesTheMenu() {
        Activity_Menu menu = TestSupport.startMenu(PackageManager.PERMISSION_DENIED);
        assertEquals(menu.getString(R.string.all_permission_required), ShadowToast.getTextOfLatestToast());
        assertTrue(menu.isFinishing());
        // A denied permission leaves the tiles without listeners, so nothing can be opened.
        assertFalse(menu.findViewById(R.id.ivThor).hasOnClickListeners());
    }

    @Test
    public void tileOpensItsCharactersList() {
        Activity_Menu menu = TestSupport.startMenu();
        menu.findViewById(R.id.ivCaptainAmerica).performClick();
        Intent started = shadowOf(menu).getNextStartedActivity();
        assertEquals(Activity_ImagesList.class.getName(), started.getComponent().getClassName());
        assertEquals(GlobalConstants.IntentVar.CAPTAIN_AMERICA, started.getStringExtra(GlobalConstants.IntentVar.TYPE));
    }

    @Test
    public void tileOfflineShowsToastAndStays() {
        Activity_Menu menu = TestSupport.startMenu();
        TestSupport.goOffline();
        menu.findViewById(R.id.ivHulk).performClick();
        assertEquals(menu.getString(R.string.internet_error), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(menu).getNextStartedActivity());
        // Offline, the menu stays open, unlike the denied-permission case.
        assertFalse(menu.isFinishing());
    }

    @Test
    public void backClosesTheMenu() {
        Activity_Menu menu = TestSupport.startMenu();
        // With no loaded ad, back finishes straight away.
        menu.onBackPressed();
        assertTrue(menu.isFinishing());
    }

    @Test
    public void backWithLoadedAdShowsItAndClosesWhenItCloses() {
        Activity_Menu menu = TestSupport.startMenu();
        LoadedAd ad = new LoadedAd();
        ((AppController) RuntimeEnvironment.getApplication()).mInterstitialAd = ad;
        menu.onBackPressed();
        assertTrue(ad.shown);
        // While the ad is on screen the menu waits instead of finishing.
        assertFalse(menu.isFinishing());
        // Fires the close through the listener the menu registered; only then does the menu
        // finish.
        ad.listener.onAdClosed();
        assertTrue(menu.isFinishing());
    }

    /** An ad that a test makes loaded: the stand-in never loads one. */
    private static class LoadedAd extends InterstitialAd {
        /**
         * Records show() so the test can tell the menu chose to display the ad.
         */
        boolean shown;
        /**
         * Keeps the menu's listener so the test can fire onAdClosed itself.
         */
        AdListener listener;

        LoadedAd() {
            super(RuntimeEnvironment.getApplication());
        }

        @Override
        public boolean isLoaded() {
            return true;
        }

        @Override
        public void show() {
            shown = true;
        }

        @Override
        public void setAdListener(AdListener adListener) {
            listener = adListener;
        }
    }
}
