/*
 * Lets the user drag the home tiles into a new order and saves that order for the home grid.
 * onCreate applies the stored language, styles the window and wires the back and restore-default
 * buttons. It then builds the same ten tiles as the home grid and lists all of them, hidden ones
 * included, sorted by stored position. HomeRearrangeAdapter shows that list, and an
 * ItemTouchHelper driven by TileTouchCallback handles drags. onPause writes each tile's index in
 * visibleTiles back as its "<key>_tile_pos" and raises "changed_item_order" in the default
 * preferences.
 */
package com.renbeto.scrapguide.ui.home.rearrange;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GestureDetectorCompat;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.home.menu.HomeItem;
import app.home.rearrange.HomeRearrangeAdapter;
import app.home.rearrange.NoOpClickListener;
import app.home.rearrange.ResetDefaultListener;
import app.home.rearrange.TileTouchCallback;
import com.renbeto.scrapguide.R;
import com.renbeto.scrapguide.WrapContentLinearLayoutManager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class HomeRearrangeActivity extends AppCompatActivity  {

    /**
     * All ten tiles in build order, whatever their stored position or visibility.
     */
    public ArrayList<HomeItem> tiles;
    /**
     * Holds every tile with a stored order from 0 to 10, hidden ones included, sorted by that
     * order. onPause takes the saved positions from its indexes.
     */
    public ArrayList<HomeItem> visibleTiles;
    public RecyclerView recyclerView;
    public RecyclerView.LayoutManager layoutManager;
    public HomeRearrangeAdapter adapter;

    /**
     * Language code read in onCreate, "en" when none is stored.
     */
    public String language;
    public SharedPreferences.Editor prefsEditor;


    @Override
    public void onCreate(Bundle savedInstanceState) {

            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
            language = prefs.getString("preference_language", "en");
            prefs.getString("preference_theme", "system");

            String languageToLoad = language;
            Resources res = getApplicationContext().getResources();
            // Change locale settings in the app.
            Configuration conf = res.getConfiguration();
            // Sets both text and layout direction from the stored code, so a right-to-left
            // language also mirrors the layout. The configuration comes from the application
            // resources but is pushed into this activity's resources.
            conf.setLocale(new Locale(languageToLoad));
            conf.setLayoutDirection(new Locale(languageToLoad));
            // Done before setContentView, so the inflated layout and every getString call below
            // resolve in the chosen language.
            getResources().updateConfiguration(conf, getResources().getDisplayMetrics());

        Window window = getWindow();
        Drawable background = getResources().getDrawable(R.drawable.home_background_gradient);
        // Required for the status and navigation bar colors set below to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(android.R.color.transparent));
        // The navigation bar is tinted only on Android 10 and above; older versions keep their
        // default color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.setNavigationBarColor(getResources().getColor(R.color.colorBackgroundDark));
        }
        window.setBackgroundDrawable(background);


            super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_home_rearrange_layout);

        TextView viewValue = findViewById(R.id.textView_title);
        viewValue.setText(getResources().getString(R.string.rearrange));

        ImageView imageView_backButton = findViewById(R.id.imageView_backButton);
        imageView_backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing still passes through onPause, so the current order is saved on the way
                // out.
                finish();
            }
        });

        ImageView imageView_defaultButton = findViewById(R.id.imageView_defaultButton);
        imageView_defaultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder restoreDialog = new AlertDialog.Builder(HomeRearrangeActivity.this);
                restoreDialog.setTitle(getResources().getString(R.string.restore_default));
                // The reset itself is done by ResetDefaultListener, which receives this activity;
                // "no" goes to NoOpClickListener.
                restoreDialog.setPositiveButton(getResources().getString(R.string.yes), new ResetDefaultListener(HomeRearrangeActivity.this));
                restoreDialog.setNegativeButton(getResources().getString(R.string.no), new NoOpClickListener(HomeRearrangeActivity.this));
                AlertDialog dialog = restoreDialog.create();
                dialog.show();
                // The styling must follow show(), because the dialog's buttons do not exist before
                // then and getButton would return null.
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.colorText));
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setAllCaps(false);
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.colorText));
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setAllCaps(false);

            }
        });

        // tile values from shared preferences
        SharedPreferences homePrefs = getSharedPreferences("homeTiles", Context.MODE_PRIVATE);
        tiles = new ArrayList<>();

        HomeItem itemTile;
        HomeItem raidCalculatorTile;
        HomeItem locationsTile;
        HomeItem creaturesTile;
        HomeItem clothingTile;
        HomeItem chestlootTile;
        HomeItem tutorialsTile;
        HomeItem notepadTile;
        HomeItem steamTile;
        HomeItem redditTile;

        // Same keys and defaults as the home grid, so with nothing stored both screens agree on
        // each tile's position and visibility.
        itemTile = new HomeItem(R.drawable.item_bearing, getString(R.string.title_items), "items",
                homePrefs.getInt("items_tile_pos", 0), homePrefs.getBoolean("items_tile_vis", true));

        raidCalculatorTile = new HomeItem(R.drawable.item_totebot_head_blip, getString(R.string.title_raid_calculator_condensed),
                "raidCalc",
                homePrefs.getInt("raidCalc_tile_pos", 1), homePrefs.getBoolean("raidCalc_tile_vis", true));

        locationsTile = new HomeItem(R.drawable.item_warehouse_key, getString(R.string.title_locations),
                "locations", homePrefs.getInt("locations_tile_pos", 2), homePrefs.getBoolean("locations_tile_vis", true));

        creaturesTile = new HomeItem(R.drawable.woc, getString(R.string.title_creatures),
                "creatures", homePrefs.getInt("creatures_tile_pos", 3), homePrefs.getBoolean("creatures_tile_vis", true));

        clothingTile = new HomeItem(R.drawable.clothing_bearing_tshirt, getString(R.string.title_clothing),
                "clothing", homePrefs.getInt("clothing_tile_pos", 4), homePrefs.getBoolean("clothing_tile_vis", true));
        chestlootTile = new HomeItem(R.drawable.damaged_crate_high_res, getResources().getString(R.string.title_chestloot),
                "chestloot", homePrefs.getInt("chestloot_tile_pos", 5), homePrefs.getBoolean("chestloot_tile_vis", true));
        tutorialsTile = new HomeItem(R.drawable.item_controller, getResources().getString(R.string.title_tutorials),
                "tutorials", homePrefs.getInt("tutorials_tile_pos", 6), homePrefs.getBoolean("tutorials_tile_vis", true));
        notepadTile = new HomeItem(R.drawable.item_handbook, getResources().getString(R.string.notepad),
                "notepad", homePrefs.getInt("notepad_tile_pos", 7), homePrefs.getBoolean("notepad_tile_vis", true));
        steamTile = new HomeItem(R.drawable.ic_steam, getString(R.string.title_steam_updates),
                "steam", homePrefs.getInt("steam_tile_pos", 8), homePrefs.getBoolean("steam_tile_vis", true));
        redditTile = new HomeItem(R.drawable.ic_reddit, getResources().getString(R.string.title_reddit),
                "reddit", homePrefs.getInt("reddit_tile_pos", 9), homePrefs.getBoolean("reddit_tile_vis", true));


        tiles.add(itemTile);
        tiles.add(raidCalculatorTile);
        tiles.add(locationsTile);
        tiles.add(creaturesTile);
        tiles.add(clothingTile);
        tiles.add(chestlootTile);
        tiles.add(tutorialsTile);
        tiles.add(notepadTile);
        tiles.add(steamTile);
        tiles.add(redditTile);

        visibleTiles = new ArrayList<>();

        // Same sort as the home grid but without the visibility filter, so hidden tiles can be
        // rearranged too. Orders outside 0 to 10 are still dropped, and tiles sharing an order
        // keep build order. Example: with items_tile_pos 1, raidCalc_tile_pos 1 and no position 0
        // stored, the list starts with items, then raidCalc.
        for (int i = 0; i < (tiles.size() + 1); i++){
            for (int j = 0; j < tiles.size(); j++){
                if (tiles.get(j).order == i){
                    visibleTiles.add(tiles.get(j));
                }
            }
        }

        FirebaseCrashlytics.getInstance().log("Home Rearrange Activity added HomeTiles");

        recyclerView = findViewById(R.id.recyclerViewRearrange);
        recyclerView.setHasFixedSize(true);

        // use a vertical linear layout manager
        layoutManager = new WrapContentLinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false);

        // specify an adapter
        adapter = new HomeRearrangeAdapter(this.visibleTiles, this);

        // The callback holds the adapter, so drag events reported by ItemTouchHelper reach the
        // adapter.
        TileTouchCallback tileTouchCallback = new TileTouchCallback(adapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(tileTouchCallback);

        // attach the touch helper to the list, detaching it from a previous list first
        RecyclerView target = recyclerView;
        itemTouchHelper.attachToRecyclerView(target);



        recyclerView.setLayoutManager(layoutManager);   //set layout
        recyclerView.setAdapter(adapter);

    }

    // save order in sharedPrefs when activity is paused
    @Override
    public void onPause() {

        // Writes each tile's list index as its new position, so the tiles in visibleTiles get
        // positions 0 to size minus 1 with no gaps or duplicates. Example: if visibleTiles starts
        // with reddit then items, reddit_tile_pos becomes 0 and items_tile_pos 1. Visibility keys
        // are left untouched.
        for ( int i = 0; i < visibleTiles.size(); i++) {
            String position_key = visibleTiles.get(i).key + "_tile_pos";
            SharedPreferences homePrefsWrite = getSharedPreferences("homeTiles", Context.MODE_PRIVATE);
            SharedPreferences.Editor prefsEditor = homePrefsWrite.edit();
            prefsEditor.putInt(position_key, i);
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background, so the home grid sees the new value when it next reads it.
            prefsEditor.apply();

            SharedPreferences tileChange_Prefs = PreferenceManager.getDefaultSharedPreferences(HomeRearrangeActivity.this);
            SharedPreferences.Editor tileChangeEditor = tileChange_Prefs.edit();
            // Written once per tile with the same value, so the flag ends up true whenever
            // visibleTiles is non-empty and stays unchanged when it is empty.
            tileChangeEditor.putBoolean("changed_item_order", true);
            tileChangeEditor.apply();

            Log.i("Rearrange Save Pos", "saved " + position_key + " on position " + i);
            FirebaseCrashlytics.getInstance().log("Home Rearrange Activity saved " + position_key + " on Position " + i);
        }
        super.onPause();
    }
}
