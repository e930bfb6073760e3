/*
 * Tests HomeRearrangeActivity, which edits the same homeTiles preferences that MainActivity reads.
 * It covers dragging rows and saving their positions on pause, hiding a tile with its checkbox,
 * restoring defaults, and MainActivity restarting once when it resumes after a rearrange. drag
 * reaches the ItemTouchHelper's callback by reflection and calls onMove directly instead of
 * simulating touch gestures. As these expectations show, the default tile order starts with items,
 * raid calculator and locations.
 */
package com.renbeto.scrapguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.renbeto.scrapguide.ui.home.rearrange.HomeRearrangeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import app.home.rearrange.HomeRearrangeAdapter;

@RunWith(RobolectricTestRunner.class)
public class RearrangeTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final SharedPreferences homeTiles = app.getSharedPreferences("homeTiles", Context.MODE_PRIVATE);

    private static ActivityController<HomeRearrangeActivity> rearrange(Intent intent) {
        ActivityController<HomeRearrangeActivity> controller =
                Robolectric.buildActivity(HomeRearrangeActivity.class, intent).setup();
        AppTestSupport.idle();
        return controller;
    }

    private static void drag(HomeRearrangeActivity activity, int from, int to) {
        RecyclerView list = activity.findViewById(R.id.recyclerViewRearrange);
        // Assumes the ItemTouchHelper is the list's first item decoration. mCallback is read by
        // field name, so the helper depends on that library field keeping its name.
        ItemTouchHelper helper = (ItemTouchHelper) list.getItemDecorationAt(0);
        ItemTouchHelper.Callback callback = ReflectionHelpers.getField(helper, "mCallback");
        callback.onMove(list, list.findViewHolderForAdapterPosition(from), list.findViewHolderForAdapterPosition(to));
        AppTestSupport.idle();
    }

    @Test
    public void dragReordersAndSavesOnPause() {
        ActivityController<HomeRearrangeActivity> controller = rearrange(null);
        // Moving row 0 to 2 in one step turns items, raid calculator, locations into raid
        // calculator, locations, items, which the positions below record.
        drag(controller.get(), 0, 2); // a fast drag reports a move past a row in one step
        // Positions are written when the activity pauses, so the pause must come before they are
        // read.
        controller.pause();
        assertEquals(0, homeTiles.getInt("raidCalc_tile_pos", -1));
        assertEquals(1, homeTiles.getInt("locations_tile_pos", -1));
        assertEquals(2, homeTiles.getInt("items_tile_pos", -1));
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("changed_item_order", false));
    }

    @Test
    public void uncheckingHidesTileButKeepsItListed() {
        homeTiles.edit().putBoolean("steam_tile_vis", false).commit();
        HomeRearrangeActivity activity = rearrange(null).get();
        RecyclerView list = activity.findViewById(R.id.recyclerViewRearrange);
        // The hidden steam tile still counts among the 10 rows.
        assertEquals(10, list.getAdapter().getItemCount());
        HomeRearrangeAdapter.TileViewHolder row =
                (HomeRearrangeAdapter.TileViewHolder) list.findViewHolderForAdapterPosition(2);
        // Row 2 is locations, visible by default; unchecking it writes locations_tile_vis false
        // without waiting for a pause.
        assertTrue(row.checkBox.isChecked());
        row.checkBox.performClick();
        AppTestSupport.idle();
        assertFalse(homeTiles.getBoolean("locations_tile_vis", true));
    }

    @Test
    public void restoreDefaultClearsTilesAndRestarts() {
        // Non-default entries are seeded so that the wipe shows up as an empty file.
        homeTiles.edit().putInt("items_tile_pos", 5).putBoolean("steam_tile_vis", false).commit();
        HomeRearrangeActivity activity = rearrange(null).get();
        activity.findViewById(R.id.imageView_defaultButton).performClick();
        AppTestSupport.idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppTestSupport.idle();
        // Confirming removes every key, and the screen finishes and starts HomeRearrangeActivity
        // again.
        assertTrue(homeTiles.getAll().isEmpty());
        assertTrue(activity.isFinishing());
        assertEquals(HomeRearrangeActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void homeRestartsOnceAfterRearranging() {
        ActivityController<MainActivity> main = AppTestSupport.startMain(null);
        main.get().findViewById(R.id.imageViewMenu).performClick();
        AppTestSupport.idle();
        // The intent the menu button starts is reused to build the rearrange screen. Main is
        // paused here and resumed later to mirror leaving and returning.
        Intent open = shadowOf(main.get()).getNextStartedActivity();
        main.pause();
        ActivityController<HomeRearrangeActivity> screen = rearrange(open);
        drag(screen.get(), 0, 1);
        screen.get().findViewById(R.id.imageView_backButton).performClick();
        screen.pause();
        main.resume();
        AppTestSupport.idle();
        // On resume, main finishes and starts a replacement. The replacement built from that
        // intent must not finish again. Its first tile is the raid calculator because the drag
        // swapped the first two tiles.
        assertTrue(main.get().isFinishing());
        Intent restart = shadowOf(main.get()).getNextStartedActivity();
        MainActivity again = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
        AppTestSupport.idle();
        assertFalse(again.isFinishing());
        assertEquals(app.getString(R.string.title_raid_calculator_condensed),
                AppTestSupport.texts(again.findViewById(R.id.recyclerView)).get(0));
    }
}
