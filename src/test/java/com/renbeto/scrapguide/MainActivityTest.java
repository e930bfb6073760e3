/*
 * Tests what MainActivity does while starting. It builds the home tile list from the homeTiles
 * preferences, stores a language on first start, maps the stored theme to a night mode, and moves
 * the rate-prompt countdown kept in the prefs file. Each test seeds shared preferences, starts the
 * activity through AppTestSupport.startMain, and reads the outcome from the home RecyclerView's
 * HomeAdapter or from preferences. The default Locale is process-wide, so it is captured when the
 * test object is built and restored after each test.
 */
package com.renbeto.scrapguide;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.home.menu.HomeAdapter;
import app.home.menu.HomeItem;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final Locale locale = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(locale);
    }

    private SharedPreferences prefs(String name) {
        return app.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * Starts a new MainActivity on each call, so the titles reflect the preferences written just
     * before. Reading the adapter's items rather than its views also counts tiles that are off
     * screen.
     */
    private List<String> homeTitles() {
        RecyclerView list = AppTestSupport.startMain(null).get().findViewById(R.id.recyclerView);
        List<String> titles = new ArrayList<>();
        for (HomeItem item : ((HomeAdapter) list.getAdapter()).items) {
            titles.add(item.title);
        }
        return titles;
    }

    /**
     * Turns string ids into the app's strings, so the expected titles follow the same resources
     * the home list uses.
     */
    private List<String> titles(int... ids) {
        List<String> titles = new ArrayList<>();
        for (int id : ids) {
            titles.add(app.getString(id));
        }
        return titles;
    }

    @Test
    public void homeShowsVisibleTilesInSavedOrder() {
        // Raid calculator is pinned to 0, items to 1 and locations is hidden; the remaining tiles
        // follow in their default order.
        prefs("homeTiles").edit().putInt("raidCalc_tile_pos", 0).putInt("items_tile_pos", 1)
                .putBoolean("locations_tile_vis", false).commit();
        assertEquals(titles(R.string.title_raid_calculator_condensed, R.string.title_items,
                R.string.title_creatures, R.string.title_clothing, R.string.title_chestloot,
                R.string.title_tutorials, R.string.notepad, R.string.title_steam_updates,
                R.string.title_reddit), homeTitles());
    }

    @Test
    public void tileSortDropsOutOfRangeAndKeepsListOrderOnTies() {
        // Positions 11 and −1 drop raid calculator and locations, while 10 keeps items, which
        // sorts last. Steam at 3 ties creatures, whose default index is also 3 as the expected
        // order shows. Creatures stays ahead because it comes first in the list.
        prefs("homeTiles").edit().putInt("items_tile_pos", 10).putInt("raidCalc_tile_pos", 11)
                .putInt("locations_tile_pos", -1).putInt("steam_tile_pos", 3).commit();
        assertEquals(titles(R.string.title_creatures, R.string.title_steam_updates,
                R.string.title_clothing, R.string.title_chestloot, R.string.title_tutorials,
                R.string.notepad, R.string.title_reddit, R.string.title_items), homeTitles());
    }

    @Test
    public void firstStartStoresDeviceLanguage() {
        Locale.setDefault(Locale.GERMANY);
        MainActivity activity = AppTestSupport.startMain(null).get();
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(app);
        assertEquals("de", settings.getString("preference_language", null));
        // Each case holds device language, device country and the expected stored value. Spanish
        // and Italian fall back to en, and fr_CA stores the bare language fr.
        String[][] cases = {{"ru", "RU", "ru"}, {"pl", "PL", "pl"}, {"fr", "CA", "fr"}, {"ro", "RO", "ro"},
                {"pt", "BR", "pt"}, {"es", "ES", "en"}, {"it", "IT", "en"}, {"en", "US", "en"}};
        for (String[] c : cases) {
            Locale.setDefault(new Locale(c[0], c[1]));
            // Setting isFirstStart again makes each applyLocale call act as a first start, so the
            // stored value follows the device locale rather than the "de" argument.
            activity.prefs.edit().putBoolean("isFirstStart", true).commit();
            activity.applyLocale("de", false);
            assertEquals(c[0] + "_" + c[1], c[2], settings.getString("preference_language", null));
        }
    }

    @Test
    public void storedThemeSetsNightModeOnStart() {
        // The default night mode is static, so it is saved here and restored in finally to keep
        // other tests unaffected.
        int before = AppCompatDelegate.getDefaultNightMode();
        try {
            String[] themes = {"dark", "light", "system"};
            int[] modes = {AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.MODE_NIGHT_NO,
                    AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM};
            for (int i = 0; i < themes.length; i++) {
                PreferenceManager.getDefaultSharedPreferences(app).edit().putString("preference_theme", themes[i]).commit();
                AppTestSupport.startMain(null);
                assertEquals(themes[i], modes[i], AppCompatDelegate.getDefaultNightMode());
            }
        } finally {
            AppCompatDelegate.setDefaultNightMode(before);
        }
    }

    @Test
    public void reviewCountdownMoves() {
        AppTestSupport.startMain(null);
        // A first start with no stored count leaves 9; a later start that finds 0 resets it to 5.
        assertEquals(9, prefs("prefs").getInt("please_rate_startups", -1));
        prefs("prefs").edit().putInt("please_rate_startups", 0).commit();
        AppTestSupport.startMain(null);
        assertEquals(5, prefs("prefs").getInt("please_rate_startups", -1));
    }

    @Test
    public void reviewCountdownStaysWhenSuppressed() {
        // With the suppress flag set, a start at 0 leaves the count untouched.
        prefs("prefs").edit().putInt("please_rate_startups", 0).putBoolean("supress_rate_dialog", true).commit();
        AppTestSupport.startMain(null);
        assertEquals(0, prefs("prefs").getInt("please_rate_startups", -1));
    }
}
