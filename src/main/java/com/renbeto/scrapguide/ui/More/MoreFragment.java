/*
 * Builds a pager of five tabbed sections. It inflates the layout and links the tab strip to the
 * view pager. It then fills a pager adapter with one new fragment and one localized title per
 * section, attaches the adapter, and opens the tab whose index arrives in the fragment arguments.
 */
package com.renbeto.scrapguide.ui.More;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.renbeto.scrapguide.R;
import com.google.android.material.tabs.TabLayout;

import app.home.HomePagerAdapter;
import app.home.HomeViewModel;
import app.clothing.ClothingFragment;
import app.creatures.CreaturesFragment;
import app.ui.locations.LocationsFragment;
import app.loot.ChestLootFragment;
import app.ui.tutorials.TutorialsFragment;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class MoreFragment extends Fragment {

    /**
     * Created with the child fragment manager, so the pages are managed inside this fragment.
     */
    public HomePagerAdapter adapter;
    public ViewPager viewPager;
    public TabLayout tabLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        HomeViewModel homeViewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        View root = inflater.inflate(R.layout.fragment_more, container, false);

        viewPager = root.findViewById(R.id.view_pager);
        tabLayout = root.findViewById(R.id.tabs);

        // Linked before the adapter exists; the tabs take their labels from the adapter set on the
        // pager further down.
        tabLayout.setupWithViewPager(viewPager);

        adapter = new HomePagerAdapter(getChildFragmentManager());

        ClothingFragment clothingFragment = new ClothingFragment();
        String clothingTitle = getResources().getString(R.string.title_clothing);
        // Each fragment is added at the same index as its title. Keep the two adds paired, or a
        // label will sit over the wrong page.
        adapter.fragmentList.add(clothingFragment);
        adapter.fragmentTitleList.add(clothingTitle);

        ChestLootFragment chestLootFragment = new ChestLootFragment();
        String chestLootTitle = getResources().getString(R.string.title_chestloot);
        adapter.fragmentList.add(chestLootFragment);
        adapter.fragmentTitleList.add(chestLootTitle);

        TutorialsFragment tutorialsFragment = new TutorialsFragment();
        String tutorialsTitle = getResources().getString(R.string.title_tutorials);
        adapter.fragmentList.add(tutorialsFragment);
        adapter.fragmentTitleList.add(tutorialsTitle);

        LocationsFragment locationsFragment = new LocationsFragment();
        String locationsTitle = getResources().getString(R.string.title_locations);
        adapter.fragmentList.add(locationsFragment);
        adapter.fragmentTitleList.add(locationsTitle);

        CreaturesFragment creaturesFragment = new CreaturesFragment();
        String creaturesTitle = getResources().getString(R.string.title_creatures);
        adapter.fragmentList.add(creaturesFragment);
        adapter.fragmentTitleList.add(creaturesTitle);

        // Page order is now 0 clothing, 1 chest loot, 2 tutorials, 3 locations, 4 creatures.
        viewPager.setAdapter(adapter);
        try {
            // With arguments holding tabNumber=2 the pager opens on tutorials; with arguments
            // lacking the key it opens on page 0.
            viewPager.setCurrentItem(getArguments().getInt("tabNumber", 0)); //Put 0 for first, 1 for second etc.
        } catch (Exception e) {
            // A fragment created without arguments gets null from getArguments(), so getInt
            // throws; the pager stays on its first page and only a breadcrumb is logged.
            FirebaseCrashlytics.getInstance().log("Started More Fragment, no Bundle available");
        }
        return root;
    }
}
