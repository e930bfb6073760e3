/*
 * Builds the home screen's tile grid from ten fixed tiles, taking each tile's position and
 * visibility from the "homeTiles" preferences and keeping only visible tiles, sorted by stored
 * position. The sorted list feeds HomeAdapter in a two-column staggered grid, and taps reach the
 * fragment through MenuClickListener. The menu icon opens HomeRearrangeActivity, which writes the
 * position keys read here. Because these keys are read only in onCreateView, a new order appears
 * once the view is created again. openUrl starts a view intent and turns a failed launch into a
 * two-step toast.
 */
package com.renbeto.scrapguide.ui.home;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.home.menu.HomeAdapter;
import app.home.menu.HomeItem;
import app.home.menu.HomeViewModel;
import com.renbeto.scrapguide.R;
import com.renbeto.scrapguide.ui.home.rearrange.HomeRearrangeActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;

public class HomeFragment extends Fragment {

    /**
     * The grid view, found and set up once in onCreateView.
     */
    public RecyclerView recyclerView;
    public RecyclerView.LayoutManager layoutManager;
    /**
     * Built over the field tiles, not the local list of all ten, so it only ever sees visible
     * tiles in stored order.
     */
    public HomeAdapter tileAdapter;
    /**
     * Visible tiles sorted by stored position. In onCreateView a local list of the same name hides
     * this field, so there "this.tiles" means the field and plain "tiles" means all ten.
     */
    public ArrayList<HomeItem> tiles;
    /**
     * Set on the first failed browser launch. Nothing in this class resets it, so every later
     * failure shows the detailed message.
     */
    public boolean browserErrorShown = false;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        HomeViewModel homeViewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        View view = inflater.inflate(R.layout.fragment_home, container, false);

        // Each tile uses the keys "<key>_tile_pos" and "<key>_tile_vis". With nothing stored,
        // positions default to 0 through 9 in the order the tiles are built below, and every tile
        // is visible.
        SharedPreferences homePrefs = getActivity().getSharedPreferences("homeTiles", Context.MODE_PRIVATE);
        ArrayList<HomeItem> tiles = new ArrayList<>();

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

        this.tiles = new ArrayList<>();

        // Sorts by trying every order value from 0 to tiles.size() inclusive, that is 0 to 10. A
        // tile whose stored order falls outside that range is never added, and two tiles sharing
        // an order are both added in build order. Example: with steam_tile_pos 0, items_tile_pos 8
        // and the rest at defaults, the grid runs steam, raidCalc through notepad, items, then
        // reddit.
        for (int i = 0; i < (tiles.size() + 1); i++){
            for (int j = 0; j < tiles.size(); j++){
                if (tiles.get(j).order == i){
                    String key = tiles.get(j).key;
                    // Reads the tile's visibility flag by key, defaulting to true. A hidden tile
                    // is skipped without leaving a gap, so the other tiles keep their relative
                    // order.
                    Boolean visible = getActivity().getSharedPreferences("homeTiles", Context.MODE_PRIVATE)
                            .getBoolean((key + "_tile_vis"), true);
                    if (visible) {
                        this.tiles.add(tiles.get(j));
                    }
                }
            }
        }



        FirebaseCrashlytics.getInstance().log("Home Fragment added HomeTiles");

        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);

        // use a gridlayout manager and set number of span to 2
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);

        // specify an adapter
        tileAdapter = new HomeAdapter(this.tiles);


        recyclerView.setLayoutManager(layoutManager);   //set layout
        recyclerView.setAdapter(tileAdapter);


        // Tile taps go through this listener, which keeps this fragment in its final field.
        tileAdapter.clickListener = new MenuClickListener(this);

        ImageView imageViewMenu = view.findViewById(R.id.imageViewMenu);
        imageViewMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new order is saved when the rearrange activity pauses; nothing is passed
                // back here.
                Intent intent = new Intent(HomeFragment.this.getContext(), HomeRearrangeActivity.class);
                startActivity(intent);
            }
        });

        return view;
    }

    @Override
    public void onResume() {

        super.onResume();
        // Runs on every resume, so coming back from the rearrange screen reports this screen again
        // under the class's simple name.
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
        firebaseAnalytics.setCurrentScreen(getActivity(), getClass().getSimpleName(), getClass().getSimpleName());
    }

    public void openUrl(String url) {
        Intent browserIntent;
        try {
            browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(browserIntent);
        } catch (Exception anfe) {
            if (!browserErrorShown) {
                Toast.makeText(getActivity(), "No Browser found\nTap again to see Error Log", Toast.LENGTH_SHORT).show();
                browserErrorShown = true;
            }else {
                // Only this branch logs to Crashlytics; the first failure leaves no log entry.
                Toast.makeText(getActivity(), "No Browser found\n\n" + anfe, Toast.LENGTH_LONG).show();
                FirebaseCrashlytics.getInstance().log("No Browser found");
            }
        }
    }

    /**
     * The tiles' click listener: HomeAdapter reaches this fragment through its fragment field and opens the
     * tapped tile's screen.
     */
    public static class MenuClickListener implements HomeAdapter.HomeClickListener {
        public final HomeFragment fragment;

        public MenuClickListener(HomeFragment fragment) {
            this.fragment = fragment;
        }
    }

}
