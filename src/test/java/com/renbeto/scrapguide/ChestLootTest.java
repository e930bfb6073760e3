/*
 * Opens the chest page of the More screen, taps one chest, and checks the loot dialog. The chest's
 * name must appear in the dialog title. The tier headers must sit at their expected row indices.
 */
package com.renbeto.scrapguide;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ChestLootTest {
    @Test
    public void chestOpensItsLootListWithTierHeaders() {
        MainActivity activity = AppTestSupport.startMain(null).get();
        // Page index 1 is the chest list, the same index HomeTest gives the "chestloot" tile.
        RecyclerView chests = MorePage.open(activity, 1).findViewById(R.id.recyclerView);
        assertEquals(asList("Damaged Crate - Warehouse"), MorePage.row(chests, 2));

        AppTestSupport.clickRow(chests, 2);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Damaged Crate - Warehouse",
                ((TextView) dialog.findViewById(R.id.chestDialog_TextViewChestName)).getText().toString());
        RecyclerView loot = dialog.findViewById(R.id.recyclerViewChest);
        // 19 rows with headers at 0, 6, 12 and 18 give five items each to Common, Uncommon and
        // Rare. The Orange header at 18 is then the last row.
        assertEquals(19, loot.getAdapter().getItemCount());
        assertEquals(asList("Common"), MorePage.row(loot, 0));
        assertEquals(asList("Component Kit"), MorePage.row(loot, 1));
        assertEquals(asList("Uncommon"), MorePage.row(loot, 6));
        assertEquals(asList("Rare"), MorePage.row(loot, 12));
        assertEquals(asList("Orange"), MorePage.row(loot, 18));
    }
}
