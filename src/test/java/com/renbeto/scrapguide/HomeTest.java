/*
 * Taps home tiles by key and checks where each one leads. Some tiles switch the nav graph's
 * destination. The More tiles pick a page of the More view pager. The notepad tile starts a
 * separate activity.
 */
package com.renbeto.scrapguide;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.renbeto.scrapguide.ui.notepad.NotepadActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.home.menu.HomeAdapter;
import app.home.menu.HomeItem;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private static MainActivity tapTile(String key) {
        MainActivity activity = AppTestSupport.startMain(null).get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Tiles are found by their key, not their text, so the test does not depend on the
        // language.
        List<HomeItem> items = ((HomeAdapter) list.getAdapter()).items;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).key.equals(key)) {
                AppTestSupport.clickRow(list, i);
                return activity;
            }
        }
        // A missing key fails the test at once instead of passing by tapping nothing.
        throw new AssertionError("no tile " + key);
    }

    private static int destination(MainActivity activity) {
        return Navigation.findNavController(activity, R.id.nav_host_fragment).getCurrentDestination().getId();
    }

    @Test
    public void itemsAndRaidCalcTilesOpenTheirScreens() {
        assertEquals(R.id.navigation_items, destination(tapTile("items")));
        assertEquals(R.id.navigation_raid_calculator, destination(tapTile("raidCalc")));
    }

    @Test
    public void moreTilesOpenTheirPage() {
        // The key order mirrors the More pager: a tile's index in this array must equal the page
        // it opens.
        String[] keys = {"clothing", "chestloot", "tutorials", "locations", "creatures"};
        for (int page = 0; page < keys.length; page++) {
            MainActivity activity = tapTile(keys[page]);
            // The key is passed as the assertion message so a failure names the tile.
            assertEquals(keys[page], R.id.navigation_more, destination(activity));
            assertEquals(keys[page], page, ((ViewPager) activity.findViewById(R.id.view_pager)).getCurrentItem());
        }
    }

    @Test
    public void notepadTileStartsNotepad() {
        // Notepad opens a new activity, so the test reads the next started intent instead of the
        // nav destination.
        assertEquals(NotepadActivity.class.getName(),
                shadowOf(tapTile("notepad")).getNextStartedActivity().getComponent().getClassName());
    }
}
