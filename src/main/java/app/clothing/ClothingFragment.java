/*
 * Builds a searchable, alphabetised list of clothing items and wires up a search field and two
 * ownership filter chips for it. onCreateView creates the items from string and drawable
 * resources, sorts them by name, hands them to ClothingAdapter and attaches the listeners. Search
 * edits flow through afterTextChanged, and chip changes flow through their own listeners; each of
 * these reruns the adapter's filter with the text currently in the field. The shared idle flag,
 * kept up to date by a scroll listener, gates every refilter, so filtering only starts while the
 * list is at rest. The two chip states are stored in the default shared preferences under
 * clothing_showOwned and clothing_showNotOwned, and the chip listeners read them back to keep at
 * least one chip checked.
 */
package app.clothing;

import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import app.overscroll.OverscrollEffectFactory;

import com.renbeto.scrapguide.MainActivity;
import com.renbeto.scrapguide.R;
import com.renbeto.scrapguide.WrapContentLinearLayoutManager;
import com.google.android.material.chip.Chip;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Fragment that is also the TextWatcher for its own search field, so afterTextChanged below
 * receives every edit to that field, including the clear button's reset to empty text.
 */
public class ClothingFragment extends Fragment implements TextWatcher {

    /**
     * Assigned in onCreateView; afterTextChanged uses its layout manager to jump back to the first
     * row on each edit.
     */
    public RecyclerView recyclerView;
    /**
     * Latest search text, copied on every edit in afterTextChanged whether or not the filter was
     * allowed to run.
     */
    public String searchQuery;
    public EditText searchField;
    /**
     * True while the list is at rest. The scroll listener clears it when scrolling starts and sets
     * it again on SCROLL_STATE_IDLE. It starts true, so a search or chip change made before any
     * scroll filters normally.
     */
    public boolean idle = true;
    /**
     * Created once per onCreateView over the sorted list; the text watcher and both chip listeners
     * run its filter.
     */
    public ClothingAdapter adapter;
    /**
     * Holds the editor from the most recent savePreference call; each call takes a new one.
     */
    public SharedPreferences.Editor prefsEditor;

    /**
     * Runs each time the view is created, so the list is rebuilt and both chips are reset to
     * checked, with their stored flags forced back to true. The listeners cast getActivity() to
     * MainActivity, so the fragment must be hosted by that activity.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final ClothingViewModel clothingViewModel = new ViewModelProvider(this).get(ClothingViewModel.class);
        View root = inflater.inflate(R.layout.fragment_clothing, container, false);
        // Each item gets its localised name, its image resource and a third integer, which is 0,
        // 1, 2 or 3 across this list. The order of the add calls only decides ties, because the
        // list is sorted by name right afterwards.
        final ArrayList<ClothingItem> clothing = new ArrayList<>();
        clothing.add(new ClothingItem(getResources().getString(R.string.clothing_automotive_backpack),R.drawable.clothing_automotive_backpack,1));
        clothing.add(new ClothingItem(getResources().getString(R.string.clothing_automotive_gloves),R.drawable.clothing_automotive_gloves,1));
        clothing.add(new ClothingItem(getResources().getString(R.string.clothing_automotive_shoes),R.drawable.clothing_automotive_shoes,1));
        clothing.add(new ClothingItem(getResources().getString(R.string.clothing_automotive_hat),R.drawable.clothing_automotive_hat,2));
        clothing.add(new ClothingItem(getResources().getString(R.string.clothing_automotive_jacket),R.drawable.clothing_automotive_jacket,2));
        clothing.add(new ClothingItem(getResources().getString(R.string.clothing_automotive_pants),R.drawable.clothing_automotive_pants,3));
        clothing.add(new ClothingItem(getResources().getString(R.string.clothing_delivery_backpack),R.drawable.clothing_delivery_backpack,1));
        clothing.add(new ClothingItem(getResources().getString(R.string.clothing_delivery_gloves),R.drawable.clothing_delivery_gloves,1));
        clothing.add(new ClothingItem(getResources().getString(R.string.clothing_delivery_shoes),R.drawable.clothing_delivery_shoes,1));
        clothing.add(new ClothingItem(getResources().getString(R.string.clothing_delivery_hat),R.drawable.clothing_delivery_hat,2));
        clothing.add(new ClothingItem(getResources().getString(R.string.clothing_delivery_pants),R.drawable.clothing_delivery_pants,2));
        clothing.add(new ClothingItem(getResources().getString(R.string.clothing_delivery_jacket),R.drawable.clothing_delivery_jacket,3));
        clothing.add(new ClothingItem(getResources().getString(R.string.clothing_demolition_gloves),R.drawable.clothing_demolition_gloves,1));
        clothing.add(new ClothingItem(getResources().getString(R.string.clothing_demolition_shoes),R.drawable.clothing_demolition_shoes,1));
        clothing.add(new ClothingItem(getResources().getString(R.string.clothing_demolition_pants),R.drawable.clothing_demolition_pants,1));
        clothing.add(new ClothingItem(getResources().getString(R.string.clothing_demolition_backpack),R.drawable.clothing_demolition_backpack,2));
        clothing.add(new ClothingItem(getResources().getString(R.string.clothing_demolition_jacket),R.drawable.clothing_demolition_jacket,2));
        clothing.add(new ClothingItem(getResources().getString(R.string.clothing_demolition_hat),R.drawable.clothing_demolition_hat,3));
        clothing.add(new ClothingItem(getResources().getString(R.string.clothing_lumberjack_backpack),R.drawable.clothing_lumberjack_backpack,1));
        clothing.add(new ClothingItem(getResources().getString(R.string.clothing_lumberjack_shoes),R.drawable.clothing_lumberjack_shoes,1));
        clothing.add(new ClothingItem(getResources().getString(R.string.clothing_lumberjack_pants),R.drawable.clothing_lumberjack_pants,1));
        clothing.add(new ClothingItem(getResources().getString(R.string.clothing_lumberjack_gloves),R.drawable.clothing_lumberjack_gloves,1));
        clothing.add(new ClothingItem(getResources().getString(R.string.clothing_lumberjack_jacket),R.drawable.clothing_lumberjack_jacket,1));
        clothing.add(new ClothingItem(getResources().getString(R.string.clothing_lumberjack_hat),R.drawable.clothing_lumberjack_hat,2));
        clothing.add(new ClothingItem(getResources().getString(R.string.clothing_engineer_gloves),R.drawable.clothing_engineer_gloves,1));
        clothing.add(new ClothingItem(getResources().getString(R.string.clothing_engineer_shoes),R.drawable.clothing_engineer_shoes,1));
        clothing.add(new ClothingItem(getResources().getString(R.string.clothing_engineer_jacket),R.drawable.clothing_engineer_jacket,1));
        clothing.add(new ClothingItem(getResources().getString(R.string.clothing_engineer_hat),R.drawable.clothing_engineer_hat,2));
        clothing.add(new ClothingItem(getResources().getString(R.string.clothing_engineer_pants),R.drawable.clothing_engineer_pants,2));
        clothing.add(new ClothingItem(getResources().getString(R.string.clothing_engineer_backpack),R.drawable.clothing_engineer_backpack,3));
        clothing.add(new ClothingItem(getResources().getString(R.string.clothing_painter_gloves),R.drawable.clothing_painter_gloves,1));
        clothing.add(new ClothingItem(getResources().getString(R.string.clothing_painter_pants),R.drawable.clothing_painter_pants,1));
        clothing.add(new ClothingItem(getResources().getString(R.string.clothing_painter_shoes),R.drawable.clothing_painter_shoes,1));
        clothing.add(new ClothingItem(getResources().getString(R.string.clothing_painter_backpack),R.drawable.clothing_painter_backpack,2));
        clothing.add(new ClothingItem(getResources().getString(R.string.clothing_painter_jacket),R.drawable.clothing_painter_jacket,2));
        clothing.add(new ClothingItem(getResources().getString(R.string.clothing_painter_hat),R.drawable.clothing_painter_hat,3));
        clothing.add(new ClothingItem(getResources().getString(R.string.clothing_golf_hat),R.drawable.clothing_golf_hat,1));
        clothing.add(new ClothingItem(getResources().getString(R.string.clothing_golf_jacket),R.drawable.clothing_golf_jacket,1));
        clothing.add(new ClothingItem(getResources().getString(R.string.clothing_golf_pants),R.drawable.clothing_golf_pants,1));
        clothing.add(new ClothingItem(getResources().getString(R.string.clothing_golf_shoes),R.drawable.clothing_golf_shoes,1));
        clothing.add(new ClothingItem(getResources().getString(R.string.clothing_golf_gloves),R.drawable.clothing_golf_gloves,2));
        clothing.add(new ClothingItem(getResources().getString(R.string.clothing_golf_backpack),R.drawable.clothing_golf_backpack,3));
        clothing.add(new ClothingItem(getResources().getString(R.string.clothing_farmhand_gloves),R.drawable.clothing_farmhand_gloves,1));
        clothing.add(new ClothingItem(getResources().getString(R.string.clothing_farmhand_jacket),R.drawable.clothing_farmhand_jacket,1));
        clothing.add(new ClothingItem(getResources().getString(R.string.clothing_farmhand_pants),R.drawable.clothing_farmhand_pants,1));
        clothing.add(new ClothingItem(getResources().getString(R.string.clothing_farmhand_shoes),R.drawable.clothing_farmhand_shoes,1));
        clothing.add(new ClothingItem(getResources().getString(R.string.clothing_farmhand_hat),R.drawable.clothing_farmhand_hat,2));
        clothing.add(new ClothingItem(getResources().getString(R.string.clothing_technician_backpack),R.drawable.clothing_technician_backpack,1));
        clothing.add(new ClothingItem(getResources().getString(R.string.clothing_technician_jacket),R.drawable.clothing_technician_jacket,1));
        clothing.add(new ClothingItem(getResources().getString(R.string.clothing_technician_shoes),R.drawable.clothing_technician_shoes,1));
        clothing.add(new ClothingItem(getResources().getString(R.string.clothing_technician_pants),R.drawable.clothing_technician_pants,2));
        clothing.add(new ClothingItem(getResources().getString(R.string.clothing_technician_hat),R.drawable.clothing_technician_hat,2));
        // The five crash mechanic items are the only entries whose third argument is 0.
        clothing.add(new ClothingItem(getResources().getString(R.string.clothing_crash_mechanic_gloves),R.drawable.clothing_crash_mechanic_gloves,0));
        clothing.add(new ClothingItem(getResources().getString(R.string.clothing_crash_mechanic_backpack),R.drawable.clothing_crash_mechanic_backpack,0));
        clothing.add(new ClothingItem(getResources().getString(R.string.clothing_crash_mechanic_pants),R.drawable.clothing_crash_mechanic_pants,0));
        clothing.add(new ClothingItem(getResources().getString(R.string.clothing_crash_mechanic_jacket),R.drawable.clothing_crash_mechanic_jacket,0));
        clothing.add(new ClothingItem(getResources().getString(R.string.clothing_crash_mechanic_shoes),R.drawable.clothing_crash_mechanic_shoes,0));
        // Every applicator and farmer item takes 3 as its third argument.
        clothing.add(new ClothingItem(getResources().getString(R.string.clothing_applicator_backpack),R.drawable.clothing_applicator_backpack,3));
        clothing.add(new ClothingItem(getResources().getString(R.string.clothing_applicator_gloves),R.drawable.clothing_applicator_gloves,3));
        clothing.add(new ClothingItem(getResources().getString(R.string.clothing_applicator_hat),R.drawable.clothing_applicator_hat,3));
        clothing.add(new ClothingItem(getResources().getString(R.string.clothing_applicator_jacket),R.drawable.clothing_applicator_jacket,3));
        clothing.add(new ClothingItem(getResources().getString(R.string.clothing_applicator_pants),R.drawable.clothing_applicator_pants,3));
        clothing.add(new ClothingItem(getResources().getString(R.string.clothing_applicator_shoes),R.drawable.clothing_applicator_shoes,3));
        clothing.add(new ClothingItem(getResources().getString(R.string.clothing_farmer_gloves),R.drawable.clothing_farmer_gloves,3));
        clothing.add(new ClothingItem(getResources().getString(R.string.clothing_farmer_hat),R.drawable.clothing_farmer_hat,3));
        clothing.add(new ClothingItem(getResources().getString(R.string.clothing_farmer_jacket),R.drawable.clothing_farmer_jacket,3));
        clothing.add(new ClothingItem(getResources().getString(R.string.clothing_farmer_pants),R.drawable.clothing_farmer_pants,3));
        clothing.add(new ClothingItem(getResources().getString(R.string.clothing_farmer_shoes),R.drawable.clothing_farmer_shoes,3));
        clothing.add(new ClothingItem(getResources().getString(R.string.clothing_bearing_tshirt),R.drawable.clothing_bearing_tshirt,3));
        clothing.add(new ClothingItem(getResources().getString(R.string.clothing_connection_tshirt),R.drawable.clothing_connection_tshirt,1));
        clothing.add(new ClothingItem(getResources().getString(R.string.clothing_tomato_tshirt),R.drawable.clothing_tomato_tshirt,1));
        clothing.add(new ClothingItem(getResources().getString(R.string.clothing_totebot_tshirt_1),R.drawable.clothing_totebot_tshirt_1,1));
        clothing.add(new ClothingItem(getResources().getString(R.string.clothing_totebot_tshirt_2),R.drawable.clothing_totebot_tshirt_2,1));
        clothing.add(new ClothingItem(getResources().getString(R.string.clothing_totebot_tshirt_3),R.drawable.clothing_totebot_tshirt_3,1));
        clothing.add(new ClothingItem(getResources().getString(R.string.clothing_axolot_tshirt),R.drawable.clothing_axolot_tshirt,1));
        clothing.add(new ClothingItem(getResources().getString(R.string.clothing_lift_tshirt),R.drawable.clothing_lift_tshirt,1));
        clothing.add(new ClothingItem(getResources().getString(R.string.clothing_hammer_tshirt),R.drawable.clothing_hammer_tshirt,1));
        clothing.add(new ClothingItem(getResources().getString(R.string.clothing_farmbot_tshirt),R.drawable.clothing_farmbot_tshirt,1));
        clothing.add(new ClothingItem(getResources().getString(R.string.clothing_broccoli_tshirt),R.drawable.clothing_broccoli_tshirt,1));
        clothing.add(new ClothingItem(getResources().getString(R.string.clothing_banana_tshirt),R.drawable.clothing_banana_tshirt,1));
        clothing.add(new ClothingItem(getResources().getString(R.string.clothing_blueberry_tshirt),R.drawable.clothing_blueberry_tshirt,1));
        clothing.add(new ClothingItem(getResources().getString(R.string.clothing_duck_tshirt),R.drawable.clothing_duck_tshirt,1));
        clothing.add(new ClothingItem(getResources().getString(R.string.clothing_sensor_tshirt),R.drawable.clothing_sensor_tshirt,1));
        clothing.add(new ClothingItem(getResources().getString(R.string.clothing_controller_tshirt),R.drawable.clothing_controller_tshirt,1));
        clothing.add(new ClothingItem(getResources().getString(R.string.clothing_seat_tshirt),R.drawable.clothing_seat_tshirt,1));
        clothing.add(new ClothingItem(getResources().getString(R.string.clothing_carrotpattern_tshirt),R.drawable.clothing_carrotpattern_tshirt,1));
        clothing.add(new ClothingItem(getResources().getString(R.string.clothing_cornpattern_tshirt),R.drawable.clothing_cornpattern_tshirt,1));
        clothing.add(new ClothingItem(getResources().getString(R.string.clothing_gas_tshirt),R.drawable.clothing_gas_tshirt,1));
        clothing.add(new ClothingItem(getResources().getString(R.string.clothing_logical_tshirt),R.drawable.clothing_logical_tshirt,1));
        clothing.add(new ClothingItem(getResources().getString(R.string.clothing_pizzaburger_tshirt),R.drawable.clothing_pizzaburger_tshirt,1));
        clothing.add(new ClothingItem(getResources().getString(R.string.clothing_woclove_tshirt),R.drawable.clothing_woclove_tshirt,1));
        // Crashlytics breadcrumb that is attached to any later crash report, so this marker and
        // the one after sorting show how far setup got.
        FirebaseCrashlytics.getInstance().log("ClothingFragment added Clothing");
        // Sorting uses the resolved, localised names, so the order on screen follows the device
        // language. Collections.sort is stable, so names that differ only by case keep their
        // insertion order.
        Collections.sort(clothing, new Comparator<ClothingItem>() {
            @Override
            public int compare(ClothingItem lhs, ClothingItem rhs) {
                // Case-insensitive comparison, so "apple" sorts before "Banana", although a plain
                // compareTo would put the uppercase B first. "Hat" and "hat" compare as 0.
                return lhs.name.compareToIgnoreCase(rhs.name);
            }
        });
        FirebaseCrashlytics.getInstance().log("ClothingFragment sorted Clothing");
        recyclerView = (RecyclerView) root.findViewById(R.id.recylcerViewClothing);
        // Tells RecyclerView that changes to the adapter's contents do not change the view's own
        // size, so it can skip relaying itself out on item updates.
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        adapter = new ClothingAdapter(clothing,getContext());
        // The list is laid out vertically, top to bottom, not reversed.
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        // Overscroll at the list's edges is drawn through OverscrollEffectFactory instead of the
        // default edge effect.
        recyclerView.setEdgeEffectFactory(new OverscrollEffectFactory());
        searchField = root.findViewById(R.id.editTextClothingSearch);
        // Registers this fragment as the listener, so programmatic setText calls reach
        // afterTextChanged just as typing does.
        searchField.addTextChangedListener(this);
        ImageView clearButton = root.findViewById(R.id.imageViewSearchClear);
        // The clear icon is tinted with colorTextSecondary, resolved through the application
        // context.
        clearButton.setImageTintList((ColorStateList.valueOf(ContextCompat.getColor(getActivity().getApplicationContext(),R.color.colorTextSecondary))));
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text goes through afterTextChanged like any typed edit. Clearing
                // therefore also jumps to the top and refilters with an empty query, or shows the
                // retry toast if the list is scrolling.
                searchField.setText("");
            }
        });
        final Chip ownedChip = root.findViewById(R.id.ownedChip);
        // The chip is checked before its listener is attached, so this setChecked triggers no
        // filtering. The stored flag is overwritten with true on every view creation, so an
        // earlier false does not survive recreation.
        ownedChip.setChecked(true);
        savePreference("clothing_showOwned",true);
        ownedChip.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Keeps at least one chip on: this chip may be unchecked only while the other
                // chip's stored flag is true. For example, with clothing_showNotOwned stored as
                // false, unchecking gives false || false, and the else branch re-checks the chip.
                if (PreferenceManager.getDefaultSharedPreferences(getActivity()).getBoolean("clothing_showNotOwned",true) || isChecked) {
                    // While the list is dragging or settling, the change is rejected and rolled
                    // back instead of filtered.
                    if (idle) {
                        // The flag is saved before the filter runs. apply() updates the in-memory
                        // preferences at once, so reads of this key in the same process already
                        // see the new value.
                        savePreference("clothing_showOwned",isChecked);
                        // Filters with the text currently in the field, so the chip change
                        // combines with any active search.
                        adapter.getFilter().filter(searchField.getText().toString());
                        ((MainActivity) getActivity()).vibrateShort(false);
                        FirebaseCrashlytics.getInstance().log("ClothingFragment showOwnedChip " + isChecked);
                    } else {
                        // The listener is detached while the chip is restored to its stored state,
                        // so the restoring setChecked does not re-enter this method. Here this is
                        // the anonymous listener itself, which is reattached right after.
                        buttonView.setOnCheckedChangeListener(null);
                        ownedChip.setChecked(PreferenceManager.getDefaultSharedPreferences(getActivity()).getBoolean("clothing_showOwned",true));
                        buttonView.setOnCheckedChangeListener(this);
                        Toast errorToast = Toast.makeText(getActivity(), getResources().getString(R.string.please_try_again), Toast.LENGTH_SHORT);
                        errorToast.setGravity(Gravity.CENTER, 0, 0);
                        errorToast.show();
                        ((MainActivity) getActivity()).vibrateLong();
                    }
                } else {
                    // Re-checking with the listener still attached makes onCheckedChanged run
                    // again with isChecked true. That call passes the guard and, if the list is
                    // idle, stores true, refilters and vibrates.
                    ownedChip.setChecked(true);
                }
            }
        });
        // Mirrors the owned chip with the keys swapped; each chip's guard reads the other chip's
        // stored flag.
        final Chip notOwnedChip = root.findViewById(R.id.notOwnedChip);
        notOwnedChip.setChecked(true);
        savePreference("clothing_showNotOwned",true);
        notOwnedChip.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // For example, with clothing_showOwned stored as false, unchecking this chip fails
                // the guard and the else branch re-checks it.
                if (PreferenceManager.getDefaultSharedPreferences(getActivity()).getBoolean("clothing_showOwned",true) || isChecked) {
                    if (idle) {
                        savePreference("clothing_showNotOwned",isChecked);
                        adapter.getFilter().filter(searchField.getText().toString());
                        ((MainActivity) getActivity()).vibrateShort(false);
                        FirebaseCrashlytics.getInstance().log("ClothingFragment showNotOwnedChip " + isChecked);
                    } else {
                        // Same detach, restore and reattach sequence as the owned chip, so the
                        // rollback does not trigger this listener.
                        buttonView.setOnCheckedChangeListener(null);
                        notOwnedChip.setChecked(PreferenceManager.getDefaultSharedPreferences(getActivity()).getBoolean("clothing_showNotOwned",true));
                        buttonView.setOnCheckedChangeListener(this);
                        Toast errorToast = Toast.makeText(getActivity(), getResources().getString(R.string.please_try_again), Toast.LENGTH_SHORT);
                        errorToast.setGravity(Gravity.CENTER, 0, 0);
                        errorToast.show();
                        ((MainActivity) getActivity()).vibrateLong();
                    }
                } else {
                    notOwnedChip.setChecked(true);
                }
            }
        });
        // Filtering is only allowed while the list is not scrolling
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Only SCROLL_STATE_IDLE counts as at rest; dragging and settling (a fling still
                // moving) both clear idle. The inner checks only skip writing a value that is
                // unchanged.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (!idle) {
                        idle = true;
                    }
                } else if (idle) {
                    idle = false;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            }

        });
        return root;
    }

    /**
     * Runs after every edit of the search field and always jumps to the first row first. If the
     * list is idle, it filters with the new text. Otherwise it shows a centred retry toast with a
     * long vibration, and the list stays filtered by the previous query while the new text remains
     * in the field until the next edit.
     */
    public void afterTextChanged(Editable s) {
        searchQuery = s.toString();
        // The jump to the top happens even when filtering is refused below.
        recyclerView.getLayoutManager().scrollToPosition(0);
        if (idle) {
            adapter.getFilter().filter(s.toString());
        } else {
            Toast errorToast = Toast.makeText(getActivity(), getResources().getString(R.string.please_try_again), Toast.LENGTH_SHORT);
            errorToast.setGravity(Gravity.CENTER, 0, 0);
            errorToast.show();
            ((MainActivity) getActivity()).vibrateLong();
        }
        // The query text is logged to Crashlytics on every edit, including refused ones and the
        // empty text from the clear button.
        FirebaseCrashlytics.getInstance().log("ClothingFragment searched " + s.toString());
    }

    /**
     * Required by TextWatcher; all work happens in afterTextChanged once the edit is complete.
     */
    public void beforeTextChanged(CharSequence s, int start, int count, int after){        }
    public void onTextChanged(CharSequence s, int start, int before, int count){        }

    @Override
    public void onResume() {
        super.onResume();
        // Each time the fragment resumes, it reports the screen to Firebase Analytics, passing the
        // fragment's simple class name both as the screen name and as the screen class override.
        FirebaseAnalytics.getInstance(getContext()).setCurrentScreen(getActivity(), this.getClass().getSimpleName(), this.getClass().getSimpleName());
    }

    /**
     * Writes one boolean to the app's default shared preferences, the same store the chip guards
     * read. apply() returns at once and writes to disk in the background, while the in-memory
     * value changes immediately. The context comes from getActivity(), so the fragment must be
     * attached when this runs.
     */
    public void savePreference(String key, boolean value) {
        prefsEditor = PreferenceManager.getDefaultSharedPreferences(getActivity()).edit();
        prefsEditor.putBoolean(key, value);
        prefsEditor.apply();
    }

}
