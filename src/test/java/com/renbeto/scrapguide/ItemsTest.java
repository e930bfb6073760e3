/*
 * Starts the app on the items screen through the "goto items" data and tests search, filtering and
 * the item dialog. Searching runs through the adapter's filter on a worker thread. For that
 * reason, type and filter wait until the row count or the filter callback settles. Every test
 * starts from a fresh activity built in setUp, with 74 items unfiltered.
 */
package com.renbeto.scrapguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renbeto.scrapguide.ui.Items.ItemsFragment;

import app.items.ItemsFilter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ItemsTest {
    private MainActivity activity;
    private ItemsFragment fragment;
    private EditText search;
    private RecyclerView list;

    @Before
    public void setUp() {
        // The shortcut data opens the items destination directly, so the current nav host child is
        // the ItemsFragment.
        activity = AppTestSupport.startMain("goto items").get();
        fragment = (ItemsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getFragments().get(0);
        search = activity.findViewById(R.id.editTextItemSearch);
        list = activity.findViewById(R.id.recylcerViewItems);
    }

    private void type(String text, int expectedCount) {
        search.setText(text);
        // Setting the text starts a filter; the wait ends when the row count reaches the expected
        // value.
        AppTestSupport.waitFor(() -> list.getAdapter().getItemCount() == expectedCount);
    }

    private String row(int position) {
        list.scrollToPosition(position);
        AppTestSupport.idle();
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView
                .findViewById(R.id.textViewItem)).getText().toString();
    }

    /**
     * Filters first, so the position counts within the filtered list.
     */
    private Dialog open(String text, int count, int position) {
        type(text, count);
        AppTestSupport.clickRow(list, position);
        return ShadowDialog.getLatestDialog();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void searchFiltersTheList() {
        assertEquals(74, list.getAdapter().getItemCount());
        // "seed" narrows 74 items to 7, and Banana Seed comes first.
        type("seed", 7);
        assertEquals("Banana Seed", row(0));
    }

    @Test
    public void categoryChipSearchesItsCategory() {
        activity.findViewById(R.id.toolsChip).performClick();
        AppTestSupport.waitFor(() -> list.getAdapter().getItemCount() == 5);
        // The chip writes its category name into the search box, and the search then runs on that
        // text.
        assertEquals("Tools", search.getText().toString());
        assertEquals("Handbook", row(0));
        assertEquals("Lift", row(4));
    }

    @Test
    public void dialogCalculatorRescalesIngredientsAndYield() {
        Dialog dialog = open("concrete", 1, 0);
        assertEquals("Concrete Block", text(dialog, R.id.itemDialog_TextViewItemName));
        assertEquals("1x Water", text(dialog, R.id.itemDialog_TextViewCraftingItem1Name));
        assertEquals("1x Chemical", text(dialog, R.id.itemDialog_TextViewCraftingItem2Name));
        // The yield is per craft: one Water and one Chemical make 8 blocks.
        assertEquals("8x", text(dialog, R.id.itemDialog_TextViewCraftingAmount));

        dialog.findViewById(R.id.imageView_ItemInfo_CalculatePlus).performClick();
        dialog.findViewById(R.id.imageView_ItemInfo_CalculatePlus).performClick();
        // Two taps raise the multiplier from 1 to 3, so the test expects 3 Water and a yield of 8
        // × 3 = 24.
        assertEquals("3x Water", text(dialog, R.id.itemDialog_TextViewCraftingItem1Name));
        assertEquals("24x", text(dialog, R.id.itemDialog_TextViewCraftingAmount));

        dialog.findViewById(R.id.imageView_ItemInfo_CalculateMinus).performClick();
        assertEquals("2x Chemical", text(dialog, R.id.itemDialog_TextViewCraftingItem2Name));
        // One tap down gives 2, so 2 Chemical and 8 × 2 = 16.
        assertEquals("16x", text(dialog, R.id.itemDialog_TextViewCraftingAmount));

        ((EditText) dialog.findViewById(R.id.editTextNumber_itemInfo_Calculator)).setText("12");
        // Typing 12 scales at once with no button tap: 12 Water and 8 × 12 = 96.
        assertEquals("12x Water", text(dialog, R.id.itemDialog_TextViewCraftingItem1Name));
        assertEquals("96x", text(dialog, R.id.itemDialog_TextViewCraftingAmount));
    }

    @Test
    public void tappingTheIdCopiesIt() {
        Dialog dialog = open("concrete", 1, 0);
        dialog.findViewById(R.id.itemDialog_TextViewItemID).performClick();
        AppTestSupport.idle();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(text(dialog, R.id.itemDialog_TextViewItemID),
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(activity.getString(R.string.copied_id), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noMatchShowsMissingItemLayoutUntilCleared() {
        View missing = activity.findViewById(R.id.constraintLayoutMissingItem);
        type("zzz", 0);
        // No match shows the missing-item layout and hides the list.
        assertEquals(View.VISIBLE, missing.getVisibility());
        assertEquals(View.GONE, list.getVisibility());
        activity.findViewById(R.id.imageViewSearchClear).performClick();
        // The clear button empties the search and restores the rows.
        AppTestSupport.waitFor(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(View.GONE, missing.getVisibility());
        assertEquals(View.VISIBLE, list.getVisibility());
    }

    private int filter(String pattern) {
        boolean[] done = {false};
        // The filter's listener flips the flag when results are published, so the wait ends on
        // completion whatever the count.
        fragment.adapter.getFilter().filter(pattern, count -> done[0] = true);
        AppTestSupport.waitFor(() -> done[0]);
        return fragment.adapter.getItemCount();
    }

    @Test
    public void filterMatchesNameCategoryAndTraderWord() {
        // "interactive" matches by category, not by name, giving 10.
        assertEquals(10, filter("interactive"));
        assertEquals(4, filter("Trader"));
        // Trader rows come in the order Soil Bag, Fertilizer, Saw Blade, Drill.
        assertEquals("Soil Bag", row(0));
        assertEquals("Fertilizer", row(1));
        assertEquals("Saw Blade", row(2));
        assertEquals("Drill", row(3));
        // An empty pattern brings back all 74 items.
        assertEquals(74, filter(""));
    }

    @Test
    public void filteringKeepsTheShownRowsUntilItPublishes() {
        ItemsFilter filter = (ItemsFilter) fragment.adapter.getFilter();
        // Called on the test thread, performFiltering alone must leave the shown 74 rows in place
        // until publishResults applies them.
        var results = filter.performFiltering("zzz");
        assertEquals(74, fragment.adapter.getItemCount());
        filter.publishResults("zzz", results);
        assertEquals(0, fragment.adapter.getItemCount());
    }

    @Test
    public void findItemByNameIgnoresCaseAndGivesEmptyItemForNoMatch() {
        // The name match ignores case.
        assertEquals("d4620030-4b55-25d4-8d27-78d2d941d9cf", fragment.findItemByName("sOIL bAG").id);
        // Both the word "null" and an empty name give null.
        assertNull(fragment.findItemByName("null"));
        assertNull(fragment.findItemByName(""));
        // An unknown name gives an Item whose name is null, not a null reference.
        assertNull(fragment.findItemByName("Nothing Like It").name);
    }

    @Test
    public void traderSearchShowsFixedTradeRecipe() {
        activity.findViewById(R.id.traderChips).performClick();
        AppTestSupport.waitFor(() -> list.getAdapter().getItemCount() == 4);
        AppTestSupport.clickRow(list, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Soil Bag", text(dialog, R.id.itemDialog_TextViewItemName));
        // A trade recipe hides the multiplier card and keeps fixed amounts: one Carrot Crate gives
        // 5.
        assertEquals(View.GONE, dialog.findViewById(R.id.multiplierCardView).getVisibility());
        assertEquals("1x Carrot Crate", text(dialog, R.id.itemDialog_TextViewCraftingItem1Name));
        assertEquals("5x", text(dialog, R.id.itemDialog_TextViewCraftingAmount));
        assertEquals(activity.getString(R.string.trading), text(dialog, R.id.itemDialog_TextViewCraftingTitle));
    }

    @Test
    public void crateIngredientRetitlesCraftingCard() {
        Dialog board = open("circuit", 1, 0);
        // A crate ingredient changes the card title to the trading text while the multiplier stays
        // visible.
        assertEquals(activity.getString(R.string.trading), text(board, R.id.itemDialog_TextViewCraftingTitle));
        assertEquals(View.VISIBLE, board.findViewById(R.id.multiplierCardView).getVisibility());
        Dialog piston = open("piston", 1, 0);
        // An item without a crate ingredient keeps the normal crafting title.
        assertNotEquals(activity.getString(R.string.trading), text(piston, R.id.itemDialog_TextViewCraftingTitle));
    }

    @Test
    public void searchIsRefusedWhileTheListScrolls() {
        // The scroll is still running when the text changes, which makes the fragment refuse the
        // search.
        list.smoothScrollBy(0, 2000);
        search.setText("seed");
        try {
            // The real sleep lets time pass while the fling is still running before the looper is
            // idled.
            Thread.sleep(300);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        AppTestSupport.idle();
        assertEquals(activity.getString(R.string.please_try_again), ShadowToast.getTextOfLatestToast());
        // The typed text is kept in searchText even though the filter did not run, so the list
        // stays at all 74 rows.
        assertEquals("seed", fragment.searchText);
        assertEquals(74, list.getAdapter().getItemCount());
    }
}
