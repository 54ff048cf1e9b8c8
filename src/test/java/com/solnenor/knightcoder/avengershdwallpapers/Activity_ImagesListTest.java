/*
 * Tests the per-character grid screen, which is started with a type extra naming a character: its
 * title, a two-column grid and item count, an empty grid for an unknown type, and a cell click
 * that opens the full-screen viewer or, offline, only shows a toast.
 */
package com.solnenor.knightcoder.avengershdwallpapers;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.solnenor.knightcoder.avengershdwallpapers.utils.GlobalConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class Activity_ImagesListTest {

    /**
     * Only the type extra is passed, as the menu's tiles do; setup runs the activity through
     * resume so the grid is laid out.
     */
    private static Activity_ImagesList start(String type) {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), Activity_ImagesList.class);
        in.putExtra(GlobalConstants.IntentVar.TYPE, type);
        return Robolectric.buildActivity(Activity_ImagesList.class, in).setup().get();
    }

    @Test
    public void showsTheCharactersGridAndBackCloses() {
        Activity_ImagesList list = start(GlobalConstants.IntentVar.THOR);
        assertEquals(list.getString(R.string.thor), ((TextView) list.findViewById(R.id.tvTitle)).getText().toString());
        RecyclerView grid = list.findViewById(R.id.rvList);
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // 21 is the number of wallpapers the Thor type is expected to list.
        assertEquals(21, grid.getAdapter().getItemCount());
        list.findViewById(R.id.ivBack).performClick();
        assertTrue(list.isFinishing());
    }

    @Test
    public void unknownTypeLeavesTheGridEmpty() {
        // An unrecognised type leaves the grid with no adapter at all, not an empty one.
        RecyclerView grid = start("loki").findViewById(R.id.rvList);
        assertNull(grid.getAdapter());
    }

    @Test
    public void cellOpensItsWallpaperFullScreen() {
        Activity_ImagesList list = start(GlobalConstants.IntentVar.HULK);
        RecyclerView grid = list.findViewById(R.id.rvList);
        // findViewHolderForAdapterPosition needs the laid-out grid; position 1 is the second cell.
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The started intent is read from the application's shadow rather than the activity's.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ActivityFullScreen.class.getName(), started.getComponent().getClassName());
        // This URL is the one the grid holds for the Hulk's second cell, passed on unchanged for
        // the viewer to load.
        assertEquals("https://images7.alphacoders.com/466/thumb-1920-466517.jpg",
                started.getStringExtra(GlobalConstants.IntentVar.IMAGE_URL));
        assertEquals(list.getString(R.string.hulk), started.getStringExtra(GlobalConstants.IntentVar.TITLE));
    }

    @Test
    public void cellOfflineShowsToast() {
        RecyclerView grid = start(GlobalConstants.IntentVar.IRON_MAN).findViewById(R.id.rvList);
        TestSupport.goOffline();
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.internet_error), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
