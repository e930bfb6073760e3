/*
 * Opens the creatures page and checks both the list rows and the detail dialog. The dialog shows
 * each creature's drops. An absent drop slot is hidden, and a creature with no drops at all hides
 * the whole drops card.
 */
package com.renbeto.scrapguide;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CreaturesTest {
    @Test
    public void listShowsNameHealthAndDamage() {
        RecyclerView list = openList();
        // The adapter holds 6 rows; the tests check rows 1 to 5 only.
        assertEquals(6, list.getAdapter().getItemCount());
        // Damage can be a range like "20 - 30" because it is stored as text.
        assertEquals(asList("Haybot", "Health: 25", "Damage: 20 - 30"), MorePage.row(list, 1));
        assertEquals(asList("Glowb", "Health: 25", "Damage: 0"), MorePage.row(list, 5));
    }

    @Test
    public void detailDialogShowsDropsAndHidesMissingOnes() {
        RecyclerView list = openList();
        Dialog haybot = open(list, 1);
        assertEquals("Haybot", text(haybot, R.id.creatureName));
        assertEquals("Scrap Metal", text(haybot, R.id.creatureDropText1));
        assertEquals("Component Kit", text(haybot, R.id.creatureDropText3));
        assertEquals(View.VISIBLE, visibility(haybot, R.id.creatureDropText3));

        Dialog woc = open(list, 4);
        assertEquals("Woc", text(woc, R.id.creatureName));
        assertEquals("Woc Steak", text(woc, R.id.creatureDropText1));
        assertEquals(View.VISIBLE, visibility(woc, R.id.creaturesDropsCard));
        // Woc has one drop, so slots 2 and 3 are GONE while the card stays visible.
        assertEquals(View.GONE, visibility(woc, R.id.creatureDropText2));
        assertEquals(View.GONE, visibility(woc, R.id.creatureDropText3));

        Dialog glowb = open(list, 5);
        assertEquals("Glowb", text(glowb, R.id.creatureName));
        // Glowb has no drops, so the whole card is GONE, not just its slots.
        assertEquals(View.GONE, visibility(glowb, R.id.creaturesDropsCard));
    }

    private static RecyclerView openList() {
        MainActivity activity = AppTestSupport.startMain(null).get();
        // Page index 4 is the creatures page, matching the last key in HomeTest.
        return MorePage.open(activity, 4).findViewById(R.id.recylcerViewCreatures);
    }

    private static Dialog open(RecyclerView list, int position) {
        AppTestSupport.clickRow(list, position);
        return ShadowDialog.getLatestDialog();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static int visibility(Dialog dialog, int id) {
        return dialog.findViewById(id).getVisibility();
    }
}
