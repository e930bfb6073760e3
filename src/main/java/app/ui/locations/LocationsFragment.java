/*
 * Builds the locations screen. onCreateView fills a list of 17 LocationItems from drawable and
 * string resources, sorts it by name ignoring case, and hands it to a LocationsAdapter shown in a
 * vertical RecyclerView. The click listener captures that same sorted list, so the position the
 * adapter reports indexes the item the user sees. A click opens a full-screen, transparent-framed
 * dialog with that item's image, name and description, then asks MainActivity for a short
 * vibration. onResume reports the screen name to Firebase Analytics each time the fragment comes
 * to the front.
 */
package app.ui.locations;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.overscroll.OverscrollEffectFactory;

import com.renbeto.scrapguide.MainActivity;
import com.renbeto.scrapguide.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class LocationsFragment extends Fragment {

    public RecyclerView recyclerView;
    public LocationsAdapter adapter;
    public RecyclerView.LayoutManager layoutManager;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        LocationsViewModel slideshowViewModel =
                new ViewModelProvider(this).get(LocationsViewModel.class);
        View root = inflater.inflate(R.layout.fragment_locations, container, false);

        // Add every location to the list
        ArrayList<LocationItem> locationsOriginalList = new ArrayList<>();

        // The order of these calls does not set the display order, because the list is sorted
        // below; names come from string resources, so the final order follows the text of the
        // current language.
        locationsOriginalList.add(new LocationItem(R.drawable.locations_crashed_maintenance_ship, getString(R.string.crashed_maintenance_ship), getString(R.string.crashed_maintenance_ship_description)));
        locationsOriginalList.add(new LocationItem(R.drawable.locations_mechanic_station, getString(R.string.mechanic_station), getString(R.string.mechanic_station_description)));
        locationsOriginalList.add(new LocationItem(R.drawable.locations_packing_station, getString(R.string.packing_station), getString(R.string.packing_station_description)));
        locationsOriginalList.add(new LocationItem(R.drawable.locations_warehouse, getString(R.string.warehouse), getString(R.string.warehouse_description)));
        locationsOriginalList.add(new LocationItem(R.drawable.locations_hideout, getString(R.string.farmers_hideout), getString(R.string.farmers_hideout_description)));
        locationsOriginalList.add(new LocationItem(R.drawable.locations_autumn_forest, getString(R.string.autumn_forest), getString(R.string.autumn_forest_description)));
        locationsOriginalList.add(new LocationItem(R.drawable.locations_burned_forest, getString(R.string.burned_forest), getString(R.string.burned_forest_description)));
        locationsOriginalList.add(new LocationItem(R.drawable.locations_chemical_plant, getString(R.string.chemical_plant), getString(R.string.chemical_plant_description)));
        locationsOriginalList.add(new LocationItem(R.drawable.locations_forest, getString(R.string.forest), getString(R.string.forest_description)));
        locationsOriginalList.add(new LocationItem(R.drawable.locations_ruin_city, getString(R.string.ruin_city), getString(R.string.ruin_city_description)));
        locationsOriginalList.add(new LocationItem(R.drawable.locations_water_plant, getString(R.string.water_plant), getString(R.string.water_plant_description)));
        locationsOriginalList.add(new LocationItem(R.drawable.locations_underwater, getString(R.string.underwater), getString(R.string.underwater_description)));
        locationsOriginalList.add(new LocationItem(R.drawable.locations_farmer_shack, getString(R.string.farmer_shack), getString(R.string.farmer_shack_description)));
        locationsOriginalList.add(new LocationItem(R.drawable.locations_ruin, getString(R.string.ruin), getString(R.string.ruin_description)));
        locationsOriginalList.add(new LocationItem(R.drawable.locations_haymaze, getString(R.string.haymaze), getString(R.string.haymaze_description)));
        locationsOriginalList.add(new LocationItem(R.drawable.locations_stone_woc, getString(R.string.stone_woc), getString(R.string.stone_woc_description)));
        locationsOriginalList.add(new LocationItem(R.drawable.locations_oil_lake, getString(R.string.oil_lake), getString(R.string.oil_lake_description)));

        // Crashlytics keeps these breadcrumb messages and attaches them to a later crash report,
        // showing how far setup got.
        FirebaseCrashlytics.getInstance().log("Locations Fragment added Locations");

        // Sort the locations alphabetically
        Collections.sort(locationsOriginalList, new Comparator<LocationItem>() {
            @Override
            public int compare(LocationItem a, LocationItem b) {

                String name1 = a.name;
                String name2 = b.name;

                // Case is ignored so that, for example, a name starting with lowercase "b" still
                // sorts before one starting with "C"; plain compareTo would put it after, because
                // uppercase letters compare lower.
                return name1.compareToIgnoreCase(name2);
            }
        });

        FirebaseCrashlytics.getInstance().log("Locations Fragment sorted Locations");

        // Set up the RecyclerView
        recyclerView = root.findViewById(R.id.recylcerViewLocations);
        // Tells the RecyclerView that its own size does not depend on the adapter's contents, so
        // item changes need no relayout of the view itself.
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getActivity());
        // The adapter keeps this same list instance, which is why positions it reports can be
        // looked up in locationsOriginalList inside the listener.
        adapter = new LocationsAdapter(locationsOriginalList, getContext());

        // Set the LayoutManager to the RecyclerView
        recyclerView.setLayoutManager(layoutManager);
        // Add the Adapter to the RecyclerView
        recyclerView.setAdapter(adapter);

        // Add the overScroll effect factory to the recyclerView
        recyclerView.setEdgeEffectFactory(new OverscrollEffectFactory());

        // Inside the anonymous listener, this refers to the listener, so the fragment is captured
        // here in a final local.
        final LocationsFragment fragment = this;

        // Set the click listener which shows the details of a location in a dialog
        adapter.listener = new LocationsAdapter.LocationClickListener() {
            // The adapter passes its listener field to each view holder when the holder is
            // created, and the holder keeps that value. This assignment must therefore happen
            // before the first layout pass builds holders.
            @Override
            public void onLocationClick(int position) {
                Log.i("test", locationsOriginalList.get(position).name);

                // A new dialog is built on every click, so nothing is carried over from an earlier
                // one.
                final Dialog dialog = new Dialog(fragment.getActivity());
                // Android requires window features to be requested before content is set, so this
                // call must come before setContentView.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(true);
                dialog.setContentView(R.layout.dialog_location_info);
                // A transparent window background stops the default dialog frame from drawing
                // behind the layout's own background.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // MATCH_PARENT in both directions makes the dialog fill the screen instead of
                // wrapping its content.
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                dialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;

                ImageView imageViewGoBack = dialog.findViewById(R.id.locationDialog_ImageViewBackButton);
                // The back image closes only this dialog; tapping outside or pressing back also
                // closes it because the dialog is cancelable.
                imageViewGoBack.setOnClickListener(new DismissDialogClickListener(fragment, dialog));

                ConstraintLayout topLayout = dialog.findViewById(R.id.dialog_location_layout_top);
                // The full drawable is used here, unlike the list, where the adapter scales images
                // down or hides them depending on free memory.
                topLayout.setBackground(fragment.getResources().getDrawable(locationsOriginalList.get(position).imageRes));

                TextView nameView = (TextView) dialog.findViewById(R.id.locationDialog_TextViewLocationName);
                nameView.setText(locationsOriginalList.get(position).name);

                TextView descriptionView = (TextView) dialog.findViewById(R.id.locationDialog_TextViewDescription);
                descriptionView.setText(locationsOriginalList.get(position).description);

                // Shown only after every view is filled, so the user never sees an empty layout.
                dialog.show();

                ((MainActivity) fragment.getActivity()).vibrateShort(false);
            }
        };

        return root;
    }

    @Override
    public void onResume() {
        // Fragment requires the super call; without it the framework throws an exception.
        super.onResume();

        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
        // The simple class name serves as both the screen name and the screen class reported to
        // Analytics.
        mFirebaseAnalytics.setCurrentScreen(getActivity(), getClass().getSimpleName(), getClass().getSimpleName());
    }
}
