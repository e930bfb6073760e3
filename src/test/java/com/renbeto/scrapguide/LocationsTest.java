/*
 * Checks the locations tab, which is MorePage tab 3. Its rows must come in case-insensitive name
 * order, and tapping a row must open a dialog with that location's name and description. Each test
 * starts a fresh MainActivity through openList. Rows are read through MorePage.row, which scrolls
 * each position into view first.
 */
package com.renbeto.scrapguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LocationsTest {
    @Test
    public void listIsSortedByName() {
        RecyclerView list = openList();
        List<String> names = new ArrayList<>();
        // Rows are read one adapter position at a time, because only rows scrolled into view have
        // a view holder to read.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.add(MorePage.row(list, i).get(0));
        }
        assertEquals(17, names.size());
        assertEquals("Autumn Forest", names.get(0));
        for (int i = 1; i < names.size(); i++) {
            // A compareToIgnoreCase result of zero or less lets equal neighbours pass; the message
            // names the pair that broke the order.
            assertTrue(names.get(i - 1) + " before " + names.get(i),
                    names.get(i - 1).compareToIgnoreCase(names.get(i)) <= 0);
        }
    }

    @Test
    public void tappedLocationOpensItsDetails() {
        RecyclerView list = openList();
        // With the list sorted, the last position holds Water Plant, the name the dialog is
        // expected to show.
        int last = list.getAdapter().getItemCount() - 1;
        AppTestSupport.clickRow(list, last);
        // The tap opens the newest dialog, so getLatestDialog returns the details dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Water Plant", text(dialog, R.id.locationDialog_TextViewLocationName));
        assertEquals("A plant that pumps clean water. Fill your tanks here.",
                text(dialog, R.id.locationDialog_TextViewDescription));
    }

    private static RecyclerView openList() {
        MainActivity activity = AppTestSupport.startMain(null).get();
        return MorePage.open(activity, 3).findViewById(R.id.recylcerViewLocations);
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
