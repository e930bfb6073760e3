/*
 * Builds a fixed catalogue of loot containers and shows it in a vertical RecyclerView each time
 * the fragment's view is created. onCreateView first fills one CreatureItem list per container and
 * location. Each list is split into rarity groups by flagged label entries. Every list is then
 * wrapped in a ChestItem with a title and an icon. The eight ChestItem objects go to a
 * ChestAdapter, and a ChestLootClickListener built from this fragment and the same list is put on
 * the adapter's listener field. The item sets are fixed in this code; only their text and images
 * come from resources.
 */
package app.loot;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renbeto.scrapguide.R;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;

/**
 * The public adapter, layoutManager and recyclerView fields are assigned only inside onCreateView,
 * so they stay null until the first view has been created. Each new view replaces them.
 */
public class ChestLootFragment extends Fragment {

    /**
     * Built in onCreateView from the chest list, and its listener field is assigned right after it
     * is attached to the RecyclerView.
     */
    public ChestAdapter adapter;
    /**
     * A LinearLayoutManager created for the fragment's activity. It is kept in a field so the same
     * instance can be reached after setup.
     */
    public RecyclerView.LayoutManager layoutManager;
    public RecyclerView recyclerView;
    public CreatureAdapter creatureAdapter;

    /**
     * Android recreates fragments through a public no-argument constructor, for example after a
     * configuration change. This constructor must stay public and take no arguments, so any data
     * has to arrive through arguments or be built in onCreateView.
     */
    public ChestLootFragment() {
    }

    /**
     * Runs on every view creation, including a return from the back stack, so every list and
     * object below is rebuilt each time. All getResources() calls need the fragment to be attached
     * to a context; otherwise Fragment throws IllegalStateException.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ViewModelProvider(this) scopes the view model to this fragment. The same instance is
        // returned across view recreations for as long as the fragment itself lives.
        ChestLootViewModel galleryViewModel = new ViewModelProvider(this).get(ChestLootViewModel.class);
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself. Attaching here as well would give the view a parent twice and fail.
        // The container is still passed so the layout's root parameters are resolved against it.
        View root = inflater.inflate(R.layout.fragment_chestloot, container, false);
        RecyclerView listView = root.findViewById(R.id.recyclerView);

        // Entries are appended in display order, and ArrayList keeps that order when ChestItem and
        // ChestAdapter receive the list.
        ArrayList<CreatureItem> DamagedCrateItems = new ArrayList<>();
        // The third constructor argument is true only on entries that pair a rarity label string
        // with the warning icon. Every following entry with false belongs, in this listing, to
        // that label's group until the next true entry, so moving a line moves the item to another
        // rarity.
        DamagedCrateItems.add(new CreatureItem(getResources().getString(R.string.creatures_common), R.drawable.ic_warning_black_24dp, true));
        DamagedCrateItems.add(new CreatureItem(getResources().getString(R.string.item_component_kit), R.drawable.item_component_kit, false));
        DamagedCrateItems.add(new CreatureItem(getResources().getString(R.string.item_chemical), R.drawable.item_chemical, false));
        DamagedCrateItems.add(new CreatureItem(getResources().getString(R.string.item_gasoline), R.drawable.item_gasoline, false));
        DamagedCrateItems.add(new CreatureItem(getResources().getString(R.string.item_circuit_board), R.drawable.item_circuit_board, false));
        DamagedCrateItems.add(new CreatureItem(getResources().getString(R.string.item_battery), R.drawable.item_battery, false));
        DamagedCrateItems.add(new CreatureItem(getResources().getString(R.string.item_soil_bag), R.drawable.item_soil_bag, false));

        // Opens the second group. Its 13 items run down to the tomato entry, just before the next
        // flagged label.
        DamagedCrateItems.add(new CreatureItem(getResources().getString(R.string.creatures_uncommon), R.drawable.ic_warning_black_24dp, true));
        DamagedCrateItems.add(new CreatureItem(getResources().getString(R.string.item_fertilizer), R.drawable.item_fertilizer, false));
        DamagedCrateItems.add(new CreatureItem(getResources().getString(R.string.item_paint_ammo), R.drawable.item_paint_ammo, false));
        DamagedCrateItems.add(new CreatureItem(getResources().getString(R.string.item_glowstick), R.drawable.item_glowstick, false));
        DamagedCrateItems.add(new CreatureItem(getResources().getString(R.string.item_potato), R.drawable.item_potato, false));
        DamagedCrateItems.add(new CreatureItem(getResources().getString(R.string.item_carrot_seed), R.drawable.item_carrot_seed, false));
        DamagedCrateItems.add(new CreatureItem(getResources().getString(R.string.item_redbeet_seed), R.drawable.item_redbeet_seed, false));
        DamagedCrateItems.add(new CreatureItem(getResources().getString(R.string.item_tomato_seed), R.drawable.item_tomato_seed, false));
        DamagedCrateItems.add(new CreatureItem(getResources().getString(R.string.item_glass_block), R.drawable.item_glass_block, false));
        DamagedCrateItems.add(new CreatureItem(getResources().getString(R.string.item_potato_seed), R.drawable.item_potato_seed, false));
        DamagedCrateItems.add(new CreatureItem(getResources().getString(R.string.item_sunshake), R.drawable.item_sunshake, false));
        DamagedCrateItems.add(new CreatureItem(getResources().getString(R.string.item_carrot), R.drawable.item_carrot, false));
        DamagedCrateItems.add(new CreatureItem(getResources().getString(R.string.item_redbeet), R.drawable.item_redbeet, false));
        DamagedCrateItems.add(new CreatureItem(getResources().getString(R.string.item_tomato), R.drawable.item_tomato, false));

        // Opens the last group of this list. Nothing flagged comes after it, so every remaining
        // entry falls into this group.
        DamagedCrateItems.add(new CreatureItem(getResources().getString(R.string.creatures_rare), R.drawable.ic_warning_black_24dp, true));
        DamagedCrateItems.add(new CreatureItem(getResources().getString(R.string.item_orange), R.drawable.item_orange, false));
        DamagedCrateItems.add(new CreatureItem(getResources().getString(R.string.item_banana), R.drawable.item_banana, false));
        DamagedCrateItems.add(new CreatureItem(getResources().getString(R.string.item_water), R.drawable.item_water, false));
        DamagedCrateItems.add(new CreatureItem(getResources().getString(R.string.item_blueberry), R.drawable.item_blueberry, false));


        // The bearing and common garment box come after the rare label with no new label in
        // between, so by position they join the rare group. That group ends with 6 items, and the
        // whole list holds 28 entries: 3 labels and 25 items.
        DamagedCrateItems.add(new CreatureItem(getResources().getString(R.string.item_bearing), R.drawable.item_bearing, false));
        DamagedCrateItems.add(new CreatureItem(getResources().getString(R.string.item_garment_box_common), R.drawable.item_garment_box_common, false));


        // Holds only two flagged labels, common and uncommon, so this list has no rare group. It
        // has 16 entries: 8 common items and 6 uncommon items besides the labels.
        ArrayList<CreatureItem> DamagedCrateItemsShip = new ArrayList<>();
        DamagedCrateItemsShip.add(new CreatureItem(getResources().getString(R.string.creatures_common), R.drawable.ic_warning_black_24dp, true));
        DamagedCrateItemsShip.add(new CreatureItem(getResources().getString(R.string.item_gasoline), R.drawable.item_gasoline, false));
        DamagedCrateItemsShip.add(new CreatureItem(getResources().getString(R.string.item_soil_bag), R.drawable.item_soil_bag, false));
        DamagedCrateItemsShip.add(new CreatureItem(getResources().getString(R.string.item_carrot), R.drawable.item_carrot, false));
        DamagedCrateItemsShip.add(new CreatureItem(getResources().getString(R.string.item_redbeet), R.drawable.item_redbeet, false));
        DamagedCrateItemsShip.add(new CreatureItem(getResources().getString(R.string.item_tomato), R.drawable.item_tomato, false));
        DamagedCrateItemsShip.add(new CreatureItem(getResources().getString(R.string.item_carrot_seed), R.drawable.item_carrot_seed, false));
        DamagedCrateItemsShip.add(new CreatureItem(getResources().getString(R.string.item_redbeet_seed), R.drawable.item_redbeet_seed, false));
        DamagedCrateItemsShip.add(new CreatureItem(getResources().getString(R.string.item_tomato_seed), R.drawable.item_tomato_seed, false));

        // The uncommon group here holds sunshake, component kit, circuit board, chemical and scrap
        // wheel, plus the bearing that follows after the blank lines.
        DamagedCrateItemsShip.add(new CreatureItem(getResources().getString(R.string.creatures_uncommon), R.drawable.ic_warning_black_24dp, true));
        DamagedCrateItemsShip.add(new CreatureItem(getResources().getString(R.string.item_sunshake), R.drawable.item_sunshake, false));
        DamagedCrateItemsShip.add(new CreatureItem(getResources().getString(R.string.item_component_kit), R.drawable.item_component_kit, false));
        DamagedCrateItemsShip.add(new CreatureItem(getResources().getString(R.string.item_circuit_board), R.drawable.item_circuit_board, false));
        DamagedCrateItemsShip.add(new CreatureItem(getResources().getString(R.string.item_chemical), R.drawable.item_chemical, false));
        DamagedCrateItemsShip.add(new CreatureItem(getResources().getString(R.string.item_scrap_wheel), R.drawable.item_scrap_wheel, false));

        // No new label stands before this entry, so the bearing stays in the uncommon group opened
        // above.
        DamagedCrateItemsShip.add(new CreatureItem(getResources().getString(R.string.item_bearing), R.drawable.item_bearing, false));


        // Each entry here matches RuinChestItemsWarehouse, in the same order. The two are still
        // built as separate lists of separate objects, so editing one never changes the other.
        ArrayList<CreatureItem> DamagedCrateItemsWarehouse = new ArrayList<>();
        DamagedCrateItemsWarehouse.add(new CreatureItem(getResources().getString(R.string.creatures_common), R.drawable.ic_warning_black_24dp, true));
        DamagedCrateItemsWarehouse.add(new CreatureItem(getResources().getString(R.string.item_component_kit), R.drawable.item_component_kit, false));
        DamagedCrateItemsWarehouse.add(new CreatureItem(getResources().getString(R.string.item_gasoline), R.drawable.item_gasoline, false));
        DamagedCrateItemsWarehouse.add(new CreatureItem(getResources().getString(R.string.item_circuit_board), R.drawable.item_circuit_board, false));
        DamagedCrateItemsWarehouse.add(new CreatureItem(getResources().getString(R.string.item_battery), R.drawable.item_battery, false));
        DamagedCrateItemsWarehouse.add(new CreatureItem(getResources().getString(R.string.item_soil_bag), R.drawable.item_soil_bag, false));

        // Broccoli and pineapple appear only in the two warehouse lists, each time in this
        // uncommon position.
        DamagedCrateItemsWarehouse.add(new CreatureItem(getResources().getString(R.string.creatures_uncommon), R.drawable.ic_warning_black_24dp, true));
        DamagedCrateItemsWarehouse.add(new CreatureItem(getResources().getString(R.string.item_broccoli), R.drawable.item_broccoli, false));
        DamagedCrateItemsWarehouse.add(new CreatureItem(getResources().getString(R.string.item_pineapple), R.drawable.item_pineapple, false));
        DamagedCrateItemsWarehouse.add(new CreatureItem(getResources().getString(R.string.item_fertilizer), R.drawable.item_fertilizer, false));
        DamagedCrateItemsWarehouse.add(new CreatureItem(getResources().getString(R.string.item_potato), R.drawable.item_potato, false));
        DamagedCrateItemsWarehouse.add(new CreatureItem(getResources().getString(R.string.item_sunshake), R.drawable.item_sunshake, false));

        // Six items follow this label: carrot, redbeet, tomato, banana, blueberry and orange. The
        // list has 19 entries in all.
        DamagedCrateItemsWarehouse.add(new CreatureItem(getResources().getString(R.string.creatures_rare), R.drawable.ic_warning_black_24dp, true));
        DamagedCrateItemsWarehouse.add(new CreatureItem(getResources().getString(R.string.item_carrot), R.drawable.item_carrot, false));
        DamagedCrateItemsWarehouse.add(new CreatureItem(getResources().getString(R.string.item_redbeet), R.drawable.item_redbeet, false));
        DamagedCrateItemsWarehouse.add(new CreatureItem(getResources().getString(R.string.item_tomato), R.drawable.item_tomato, false));
        DamagedCrateItemsWarehouse.add(new CreatureItem(getResources().getString(R.string.item_banana), R.drawable.item_banana, false));
        DamagedCrateItemsWarehouse.add(new CreatureItem(getResources().getString(R.string.item_blueberry), R.drawable.item_blueberry, false));
        DamagedCrateItemsWarehouse.add(new CreatureItem(getResources().getString(R.string.item_orange), R.drawable.item_orange, false));



        // The golden list uses the same three labels, but its common group holds a single item,
        // the common garment box. Uncommon then holds 10 items and rare holds 12, for 26 entries
        // in all.
        ArrayList<CreatureItem> GoldenDamagedCrateItems = new ArrayList<>();
        GoldenDamagedCrateItems.add(new CreatureItem(getResources().getString(R.string.creatures_common), R.drawable.ic_warning_black_24dp, true));
        GoldenDamagedCrateItems.add(new CreatureItem(getResources().getString(R.string.item_garment_box_common), R.drawable.item_garment_box_common, false));

        // The rare garment box leads this group, and the epic garment box leads the rare group
        // below, so the three garment box grades are spread over the three rarities.
        GoldenDamagedCrateItems.add(new CreatureItem(getResources().getString(R.string.creatures_uncommon), R.drawable.ic_warning_black_24dp, true));
        GoldenDamagedCrateItems.add(new CreatureItem(getResources().getString(R.string.item_garment_box_rare), R.drawable.item_garment_box_rare, false));
        GoldenDamagedCrateItems.add(new CreatureItem(getResources().getString(R.string.item_sport_suspension), R.drawable.item_sport_suspension, false));
        GoldenDamagedCrateItems.add(new CreatureItem(getResources().getString(R.string.item_off_road_suspension), R.drawable.item_off_road_suspension, false));
        GoldenDamagedCrateItems.add(new CreatureItem(getResources().getString(R.string.item_piston), R.drawable.item_piston, false));
        GoldenDamagedCrateItems.add(new CreatureItem(getResources().getString(R.string.item_seat), R.drawable.item_seat, false));
        GoldenDamagedCrateItems.add(new CreatureItem(getResources().getString(R.string.item_saddle), R.drawable.item_saddle, false));
        GoldenDamagedCrateItems.add(new CreatureItem(getResources().getString(R.string.item_revival_baguette), R.drawable.item_revival_baguette, false));
        GoldenDamagedCrateItems.add(new CreatureItem(getResources().getString(R.string.item_banana_seed), R.drawable.item_banana_seed, false));
        GoldenDamagedCrateItems.add(new CreatureItem(getResources().getString(R.string.item_orange_seed), R.drawable.item_orange_seed, false));
        GoldenDamagedCrateItems.add(new CreatureItem(getResources().getString(R.string.item_blueberry_seed), R.drawable.item_blueberry_seed, false));


        // The twelve items after this label run down to the driver saddle, the last entry in the
        // list.
        GoldenDamagedCrateItems.add(new CreatureItem(getResources().getString(R.string.creatures_rare), R.drawable.ic_warning_black_24dp, true));
        GoldenDamagedCrateItems.add(new CreatureItem(getResources().getString(R.string.item_garment_box_epic), R.drawable.item_garment_box_epic, false));
        GoldenDamagedCrateItems.add(new CreatureItem(getResources().getString(R.string.item_switch), R.drawable.item_switch, false));
        GoldenDamagedCrateItems.add(new CreatureItem(getResources().getString(R.string.item_button), R.drawable.item_button, false));
        GoldenDamagedCrateItems.add(new CreatureItem(getResources().getString(R.string.item_logic_gate), R.drawable.item_logic_gate, false));
        GoldenDamagedCrateItems.add(new CreatureItem(getResources().getString(R.string.item_gas_engine), R.drawable.item_gas_engine, false));
        GoldenDamagedCrateItems.add(new CreatureItem(getResources().getString(R.string.item_controller), R.drawable.item_controller, false));
        GoldenDamagedCrateItems.add(new CreatureItem(getResources().getString(R.string.item_drivers_seat), R.drawable.item_drivers_seat, false));
        GoldenDamagedCrateItems.add(new CreatureItem(getResources().getString(R.string.item_radio), R.drawable.item_radio, false));
        GoldenDamagedCrateItems.add(new CreatureItem(getResources().getString(R.string.item_horn), R.drawable.item_horn, false));
        GoldenDamagedCrateItems.add(new CreatureItem(getResources().getString(R.string.item_timer), R.drawable.item_timer, false));
        GoldenDamagedCrateItems.add(new CreatureItem(getResources().getString(R.string.item_electric_engine), R.drawable.item_electric_engine, false));
        GoldenDamagedCrateItems.add(new CreatureItem(getResources().getString(R.string.item_driver_saddle), R.drawable.item_driver_saddle, false));


        // No entry in this list has the true flag or a rarity label, so its 10 items form one flat
        // run with no grouping. Every one of them also appears somewhere in
        // GoldenDamagedCrateItems.
        ArrayList<CreatureItem> GoldenDamagedCrateItemsWarehouse = new ArrayList<>();
        // Blank lines between entries here mark no group; only a flagged entry would start one.
        GoldenDamagedCrateItemsWarehouse.add(new CreatureItem(getResources().getString(R.string.item_sport_suspension), R.drawable.item_sport_suspension, false));
        GoldenDamagedCrateItemsWarehouse.add(new CreatureItem(getResources().getString(R.string.item_off_road_suspension), R.drawable.item_off_road_suspension, false));

        GoldenDamagedCrateItemsWarehouse.add(new CreatureItem(getResources().getString(R.string.item_piston), R.drawable.item_piston, false));
        GoldenDamagedCrateItemsWarehouse.add(new CreatureItem(getResources().getString(R.string.item_gas_engine), R.drawable.item_gas_engine, false));
        GoldenDamagedCrateItemsWarehouse.add(new CreatureItem(getResources().getString(R.string.item_electric_engine), R.drawable.item_electric_engine, false));


        GoldenDamagedCrateItemsWarehouse.add(new CreatureItem(getResources().getString(R.string.item_controller), R.drawable.item_controller, false));
        GoldenDamagedCrateItemsWarehouse.add(new CreatureItem(getResources().getString(R.string.item_drivers_seat), R.drawable.item_drivers_seat, false));
        GoldenDamagedCrateItemsWarehouse.add(new CreatureItem(getResources().getString(R.string.item_seat), R.drawable.item_seat, false));
        GoldenDamagedCrateItemsWarehouse.add(new CreatureItem(getResources().getString(R.string.item_driver_saddle), R.drawable.item_driver_saddle, false));
        GoldenDamagedCrateItemsWarehouse.add(new CreatureItem(getResources().getString(R.string.item_saddle), R.drawable.item_saddle, false));










        // The common group matches DamagedCrateItems entry for entry. The lists differ later:
        // potato seed and glass block swap places in uncommon, and the rare group is ordered
        // differently.
        ArrayList<CreatureItem> RuinChestItems = new ArrayList<>();
        RuinChestItems.add(new CreatureItem(getResources().getString(R.string.creatures_common), R.drawable.ic_warning_black_24dp, true));
        RuinChestItems.add(new CreatureItem(getResources().getString(R.string.item_component_kit), R.drawable.item_component_kit, false));
        RuinChestItems.add(new CreatureItem(getResources().getString(R.string.item_chemical), R.drawable.item_chemical, false));
        RuinChestItems.add(new CreatureItem(getResources().getString(R.string.item_gasoline), R.drawable.item_gasoline, false));
        RuinChestItems.add(new CreatureItem(getResources().getString(R.string.item_circuit_board), R.drawable.item_circuit_board, false));
        RuinChestItems.add(new CreatureItem(getResources().getString(R.string.item_battery), R.drawable.item_battery, false));
        RuinChestItems.add(new CreatureItem(getResources().getString(R.string.item_soil_bag), R.drawable.item_soil_bag, false));

        // This uncommon group holds 13 items, the same set as in DamagedCrateItems, with potato
        // seed placed before glass block.
        RuinChestItems.add(new CreatureItem(getResources().getString(R.string.creatures_uncommon), R.drawable.ic_warning_black_24dp, true));
        RuinChestItems.add(new CreatureItem(getResources().getString(R.string.item_fertilizer), R.drawable.item_fertilizer, false));
        RuinChestItems.add(new CreatureItem(getResources().getString(R.string.item_paint_ammo), R.drawable.item_paint_ammo, false));
        RuinChestItems.add(new CreatureItem(getResources().getString(R.string.item_glowstick), R.drawable.item_glowstick, false));
        RuinChestItems.add(new CreatureItem(getResources().getString(R.string.item_potato), R.drawable.item_potato, false));
        RuinChestItems.add(new CreatureItem(getResources().getString(R.string.item_carrot_seed), R.drawable.item_carrot_seed, false));
        RuinChestItems.add(new CreatureItem(getResources().getString(R.string.item_redbeet_seed), R.drawable.item_redbeet_seed, false));
        RuinChestItems.add(new CreatureItem(getResources().getString(R.string.item_tomato_seed), R.drawable.item_tomato_seed, false));
        RuinChestItems.add(new CreatureItem(getResources().getString(R.string.item_potato_seed), R.drawable.item_potato_seed, false));
        RuinChestItems.add(new CreatureItem(getResources().getString(R.string.item_glass_block), R.drawable.item_glass_block, false));
        RuinChestItems.add(new CreatureItem(getResources().getString(R.string.item_sunshake), R.drawable.item_sunshake, false));
        RuinChestItems.add(new CreatureItem(getResources().getString(R.string.item_carrot), R.drawable.item_carrot, false));
        RuinChestItems.add(new CreatureItem(getResources().getString(R.string.item_redbeet), R.drawable.item_redbeet, false));
        RuinChestItems.add(new CreatureItem(getResources().getString(R.string.item_tomato), R.drawable.item_tomato, false));


        // The rare group here has 5 items and no garment box, so this list has 27 entries against
        // 28 in DamagedCrateItems.
        RuinChestItems.add(new CreatureItem(getResources().getString(R.string.creatures_rare), R.drawable.ic_warning_black_24dp, true));
        RuinChestItems.add(new CreatureItem(getResources().getString(R.string.item_banana), R.drawable.item_banana, false));
        RuinChestItems.add(new CreatureItem(getResources().getString(R.string.item_blueberry), R.drawable.item_blueberry, false));
        RuinChestItems.add(new CreatureItem(getResources().getString(R.string.item_orange), R.drawable.item_orange, false));
        RuinChestItems.add(new CreatureItem(getResources().getString(R.string.item_water), R.drawable.item_water, false));
        // The bearing closes the rare group, as in DamagedCrateItems, but no common garment box
        // follows it.
        RuinChestItems.add(new CreatureItem(getResources().getString(R.string.item_bearing), R.drawable.item_bearing, false));


        // Like the damaged-crate ship list, it has only common and uncommon labels, and its 8
        // common items are the same ones in the same order.
        ArrayList<CreatureItem> RuinChestItemsShip = new ArrayList<>();
        RuinChestItemsShip.add(new CreatureItem(getResources().getString(R.string.creatures_common), R.drawable.ic_warning_black_24dp, true));
        RuinChestItemsShip.add(new CreatureItem(getResources().getString(R.string.item_gasoline), R.drawable.item_gasoline, false));
        RuinChestItemsShip.add(new CreatureItem(getResources().getString(R.string.item_soil_bag), R.drawable.item_soil_bag, false));
        RuinChestItemsShip.add(new CreatureItem(getResources().getString(R.string.item_carrot), R.drawable.item_carrot, false));
        RuinChestItemsShip.add(new CreatureItem(getResources().getString(R.string.item_redbeet), R.drawable.item_redbeet, false));
        RuinChestItemsShip.add(new CreatureItem(getResources().getString(R.string.item_tomato), R.drawable.item_tomato, false));
        RuinChestItemsShip.add(new CreatureItem(getResources().getString(R.string.item_carrot_seed), R.drawable.item_carrot_seed, false));
        RuinChestItemsShip.add(new CreatureItem(getResources().getString(R.string.item_redbeet_seed), R.drawable.item_redbeet_seed, false));
        RuinChestItemsShip.add(new CreatureItem(getResources().getString(R.string.item_tomato_seed), R.drawable.item_tomato_seed, false));

        // The uncommon group keeps only chemical, scrap wheel and bearing. That leaves 13 entries
        // against 16 in DamagedCrateItemsShip.
        RuinChestItemsShip.add(new CreatureItem(getResources().getString(R.string.creatures_uncommon), R.drawable.ic_warning_black_24dp, true));
        RuinChestItemsShip.add(new CreatureItem(getResources().getString(R.string.item_chemical), R.drawable.item_chemical, false));
        RuinChestItemsShip.add(new CreatureItem(getResources().getString(R.string.item_scrap_wheel), R.drawable.item_scrap_wheel, false));
        RuinChestItemsShip.add(new CreatureItem(getResources().getString(R.string.item_bearing), R.drawable.item_bearing, false));


        // Rebuilds the same content as DamagedCrateItemsWarehouse as a separate list.
        ArrayList<CreatureItem> RuinChestItemsWarehouse = new ArrayList<>();
        RuinChestItemsWarehouse.add(new CreatureItem(getResources().getString(R.string.creatures_common), R.drawable.ic_warning_black_24dp, true));
        RuinChestItemsWarehouse.add(new CreatureItem(getResources().getString(R.string.item_component_kit), R.drawable.item_component_kit, false));
        RuinChestItemsWarehouse.add(new CreatureItem(getResources().getString(R.string.item_gasoline), R.drawable.item_gasoline, false));
        RuinChestItemsWarehouse.add(new CreatureItem(getResources().getString(R.string.item_circuit_board), R.drawable.item_circuit_board, false));
        RuinChestItemsWarehouse.add(new CreatureItem(getResources().getString(R.string.item_battery), R.drawable.item_battery, false));
        RuinChestItemsWarehouse.add(new CreatureItem(getResources().getString(R.string.item_soil_bag), R.drawable.item_soil_bag, false));

        // Broccoli and pineapple head this group, as in the damaged-crate warehouse list.
        RuinChestItemsWarehouse.add(new CreatureItem(getResources().getString(R.string.creatures_uncommon), R.drawable.ic_warning_black_24dp, true));
        RuinChestItemsWarehouse.add(new CreatureItem(getResources().getString(R.string.item_broccoli), R.drawable.item_broccoli, false));
        RuinChestItemsWarehouse.add(new CreatureItem(getResources().getString(R.string.item_pineapple), R.drawable.item_pineapple, false));
        RuinChestItemsWarehouse.add(new CreatureItem(getResources().getString(R.string.item_fertilizer), R.drawable.item_fertilizer, false));
        RuinChestItemsWarehouse.add(new CreatureItem(getResources().getString(R.string.item_potato), R.drawable.item_potato, false));
        RuinChestItemsWarehouse.add(new CreatureItem(getResources().getString(R.string.item_sunshake), R.drawable.item_sunshake, false));


        // The rare group ends the list with the same six items, in the same order, as the
        // damaged-crate warehouse list.
        RuinChestItemsWarehouse.add(new CreatureItem(getResources().getString(R.string.creatures_rare), R.drawable.ic_warning_black_24dp, true));
        RuinChestItemsWarehouse.add(new CreatureItem(getResources().getString(R.string.item_carrot), R.drawable.item_carrot, false));
        RuinChestItemsWarehouse.add(new CreatureItem(getResources().getString(R.string.item_redbeet), R.drawable.item_redbeet, false));
        RuinChestItemsWarehouse.add(new CreatureItem(getResources().getString(R.string.item_tomato), R.drawable.item_tomato, false));
        RuinChestItemsWarehouse.add(new CreatureItem(getResources().getString(R.string.item_banana), R.drawable.item_banana, false));
        RuinChestItemsWarehouse.add(new CreatureItem(getResources().getString(R.string.item_blueberry), R.drawable.item_blueberry, false));
        RuinChestItemsWarehouse.add(new CreatureItem(getResources().getString(R.string.item_orange), R.drawable.item_orange, false));



        // Receives eight ChestItem entries: three for the damaged crate, two for the golden
        // damaged crate and three for the ruin chest. Each base container comes first, then its
        // location variants. The order here is the order given to the adapter and to the click
        // listener.
        ArrayList<ChestItem> chestItems = new ArrayList<>();
        // Damaged Crate
        chestItems.add(new ChestItem(getResources().getString(R.string.chestloot_damaged_crate), R.drawable.damaged_crate, DamagedCrateItems));
        // A location variant's title is the container string, a literal " - " and the location
        // string. For example, if the two strings resolve to "Crate" and "Ship", the title becomes
        // "Crate - Ship". Variants reuse the base container's drawable.
        chestItems.add(new ChestItem(getResources().getString(R.string.chestloot_damaged_crate) + " - " + getResources().getString(R.string.crashed_maintenance_ship), R.drawable.damaged_crate, DamagedCrateItemsShip));
        // This title has the same form with the warehouse string, and the entry carries
        // DamagedCrateItemsWarehouse.
        chestItems.add(new ChestItem(getResources().getString(R.string.chestloot_damaged_crate) + " - " + getResources().getString(R.string.warehouse), R.drawable.damaged_crate, DamagedCrateItemsWarehouse));

        // Golden Damaged Crate
        chestItems.add(new ChestItem(getResources().getString(R.string.chestloot_golden_damaged_crate), R.drawable.golden_damaged_crate, GoldenDamagedCrateItems));
        // The golden crate has only a warehouse variant, and its list is the flat one built
        // without rarity labels.
        chestItems.add(new ChestItem(getResources().getString(R.string.chestloot_golden_damaged_crate) + " - " + getResources().getString(R.string.warehouse), R.drawable.golden_damaged_crate, GoldenDamagedCrateItemsWarehouse));

        // Ruin Chest
        chestItems.add(new ChestItem(getResources().getString(R.string.chestloot_ruin_chest), R.drawable.ruin_chest, RuinChestItems));
        // The ruin chest has a ship variant built with the same title pattern as the damaged
        // crate's, pointing at RuinChestItemsShip.
        chestItems.add(new ChestItem(getResources().getString(R.string.chestloot_ruin_chest) + " - " + getResources().getString(R.string.crashed_maintenance_ship), R.drawable.ruin_chest, RuinChestItemsShip));
        // Last in the list, so the warehouse ruin chest is the eighth entry, at index 7.
        chestItems.add(new ChestItem(getResources().getString(R.string.chestloot_ruin_chest) + " - " + getResources().getString(R.string.warehouse), R.drawable.ruin_chest, RuinChestItemsWarehouse));



        // RecyclerView
        recyclerView = root.findViewById(R.id.recyclerView);
        // setHasFixedSize(true) tells RecyclerView that content changes from the adapter do not
        // change its own size, so it can skip a full re-layout of itself when items change.
        recyclerView.setHasFixedSize(true);
        // The LinearLayoutManager uses its default vertical orientation, so the chests are stacked
        // top to bottom. getActivity() supplies the context it needs.
        layoutManager = new LinearLayoutManager(getActivity());
        // The adapter gets the same chestItems object that the click listener receives later, so
        // both see one list and the same positions.
        adapter = new ChestAdapter(chestItems, getContext());
        // Attaching the layout manager before the adapter gives the RecyclerView everything it
        // needs before its next layout pass.
        recyclerView.setLayoutManager(layoutManager);
        // RecyclerView binds rows in a later layout pass, not inside setAdapter.
        recyclerView.setAdapter(adapter);
        // Crashlytics keeps this text as a log line attached to any later crash report from the
        // session. It writes nothing visible to the user.
        FirebaseCrashlytics.getInstance().log("ChestLootFragment added Creatures");

        // Clicking Fragment
        adapter.listener = new ChestLootClickListener(this, chestItems);

        // Returns the inflated root, whose RecyclerView is now configured. The fragment manager
        // attaches it to the container.
        return root;
    }
}
