/*
 * Opens the clothing page of the More screen and checks three things: the owned state,
 * asynchronous filtering, and the owned and not-owned chips. Ticking a row stores a boolean
 * preference under that clothing's name. The chips then show or hide rows by that state. Filtering
 * runs on a worker, so the tests either wait on the row count or call the filter's two steps
 * directly.
 */
package com.renbeto.scrapguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.renbeto.scrapguide.ui.More.MoreFragment;

import app.clothing.ClothingFilter;
import app.clothing.ClothingFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ClothingTest {
    /**
     * The activity is kept across calls in one test, so a second openClothing reuses it and finds
     * a rebuilt fragment.
     */
    private MainActivity activity;

    private ClothingFragment openClothing() {
        if (activity == null) {
            activity = AppTestSupport.startMain(null).get();
        }
        Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(R.id.navigation_more);
        AppTestSupport.idle();
        Fragment more = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getFragments().get(0);
        // Page 0 of the More pager's adapter is the clothing fragment.
        return (ClothingFragment) ((MoreFragment) more).adapter.getItem(0);
    }

    private static RecyclerView.ViewHolder row(ClothingFragment clothing, int position) {
        // The row is scrolled into view so a view holder exists for it.
        clothing.recyclerView.scrollToPosition(position);
        AppTestSupport.idle();
        return clothing.recyclerView.findViewHolderForAdapterPosition(position);
    }

    private static String name(ClothingFragment clothing, int position) {
        return ((TextView) row(clothing, position).itemView.findViewById(R.id.textViewClothing)).getText().toString();
    }

    private static CheckBox box(ClothingFragment clothing, int position) {
        return row(clothing, position).itemView.findViewById(R.id.checkBoxClothing);
    }

    /** Waits until the list shows that many rows (the filter runs on a worker thread). */
    private static void waitForRows(ClothingFragment clothing, int expected) {
        // Polls until the count matches, failing after the ten-second limit in waitFor.
        AppTestSupport.waitFor(() -> clothing.adapter.getItemCount() == expected);
    }

    private static void tap(ClothingFragment clothing, int chipId) {
        clothing.getView().findViewById(chipId).performClick();
        AppTestSupport.idle();
    }

    @Test
    public void ownedCheckIsKeptForARebuiltRow() {
        ClothingFragment clothing = openClothing();
        String first = name(clothing, 0);
        box(clothing, 0).performClick();
        AppTestSupport.idle();
        // The preference key is the clothing name itself, and its value is true once ticked.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean(first, false));

        // Leaving for the items screen and coming back rebuilds the clothing fragment and its
        // rows.
        Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(R.id.navigation_items);
        AppTestSupport.idle();
        ClothingFragment rebuilt = openClothing();
        assertEquals(first, name(rebuilt, 0));
        assertTrue(box(rebuilt, 0).isChecked());
        // Row 1 must stay unticked, so a ticked state does not leak into a reused row view.
        assertFalse(box(rebuilt, 1).isChecked());
    }

    @Test
    public void filteringKeepsTheShownRowsUntilItPublishes() {
        ClothingFragment clothing = openClothing();
        int all = clothing.adapter.getItemCount();
        ClothingFilter filter = (ClothingFilter) clothing.adapter.getFilter();
        // performFiltering runs on the test thread here, and the shown rows must not change until
        // publishResults applies its output.
        var results = filter.performFiltering("zzz");
        assertEquals(all, clothing.adapter.getItemCount());
        filter.publishResults("zzz", results);
        assertEquals(0, clothing.adapter.getItemCount());
    }

    @Test
    public void chipsFilterOwnedAndNotOwnedAndOneStaysOn() {
        ClothingFragment clothing = openClothing();
        int all = clothing.adapter.getItemCount();
        // Row 2 is marked as owned so each chip state has a known effect.
        String owned = name(clothing, 2);
        box(clothing, 2).performClick();
        AppTestSupport.idle();

        tap(clothing, R.id.notOwnedChip);
        // With both chips on at the start, turning off not-owned leaves only the one owned row.
        waitForRows(clothing, 1);
        assertEquals(owned, name(clothing, 0));

        tap(clothing, R.id.notOwnedChip);
        waitForRows(clothing, all);
        tap(clothing, R.id.ownedChip);
        // Turning not-owned back on shows all rows; then turning owned off hides the one owned
        // row, giving all minus one.
        waitForRows(clothing, all - 1);
        assertFalse(box(clothing, 2).isChecked());

        Chip notOwned = clothing.getView().findViewById(R.id.notOwnedChip);
        // Tapping the only chip still on must not turn it off, so at least one filter always stays
        // active.
        tap(clothing, R.id.notOwnedChip);
        assertTrue(notOwned.isChecked());
        assertFalse(((Chip) clothing.getView().findViewById(R.id.ownedChip)).isChecked());
        waitForRows(clothing, all - 1);
    }
}
