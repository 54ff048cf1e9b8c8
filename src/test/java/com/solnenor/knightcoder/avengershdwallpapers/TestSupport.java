/*
 * Helpers for the tests: startMenu brings the launcher up and answers the permission request it
 * makes, goOffline removes the active network so connectivity checks see none, and waitFor polls
 * until asynchronous image loads land.
 */
package com.solnenor.knightcoder.avengershdwallpapers;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Plays the user's and Android's part around the app under Robolectric.
 */
class TestSupport {

    /**
     * Starts the launcher as Android does and answers its permission request; the last answer is
     * lastResult, the others are granted.
     */
    static Activity_Menu startMenu(int lastResult) {
        Activity_Menu menu = Robolectric.buildActivity(Activity_Menu.class).setup().get();
        // The menu asks for its permissions during setup; the request supplies the code and
        // permission names to answer with.
        ShadowActivity.PermissionsRequest request = shadowOf(menu).getLastRequestedPermission();
        // Pops the permission activity so a test's next read sees the app's own start.
        shadowOf(menu).getNextStartedActivity(); // the permission dialog
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
        results[results.length - 1] = lastResult;
        menu.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        // Runs what the permission answer posted to the main looper before the test inspects the
        // menu.
        shadowOf(getMainLooper()).idle();
        return menu;
    }

    static Activity_Menu startMenu() {
        return startMenu(PackageManager.PERMISSION_GRANTED);
    }

    static void goOffline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    /** Advances the main looper's clock until the condition holds (Picasso delivers on it). */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 500 rounds of 100 ms looper time plus 20 ms real sleep for Picasso's thread, about
        // 10 s real time, before the assertion fails.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }
}
