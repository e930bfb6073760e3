/*
 * Reads a semicolon-separated raw resource into a list of Item objects, shows that list in a
 * RecyclerView, and filters it as the search bar text changes. The category chips and the clear
 * button only write into the search bar, so every way of searching runs through the same
 * afterTextChanged path. showItemDialog builds a full-screen detail dialog for one item and
 * resolves its ingredient keys against the loaded list through findItemByName. State is shared
 * through fields: the scroll listener writes scrollIdle and the search reads it, and the dialog's
 * calculator buttons and text box all read and write quantity. onCreateView must run before any
 * search or dialog, because it creates recyclerView, adapter and items.
 */
package com.renbeto.scrapguide.ui.Items;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import app.overscroll.OverscrollEffectFactory;
import app.items.Item;
import app.items.ItemsAdapter;
import app.items.ItemsViewModel;

import com.renbeto.scrapguide.MainActivity;
import com.renbeto.scrapguide.R;
import com.renbeto.scrapguide.WrapContentLinearLayoutManager;
import com.google.android.material.chip.Chip;
import com.google.firebase.analytics.FirebaseAnalytics;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;

/**
 * Acts as both the adapter's click listener and the search bar's TextWatcher, so one instance
 * receives item taps and every edit of the search text.
 */
public class ItemsFragment extends Fragment implements ItemsAdapter.ItemClickListener, TextWatcher {

    /**
     * Assigned in onCreateView; afterTextChanged scrolls it to the top and hides it when a search
     * finds nothing.
     */
    public RecyclerView recyclerView;
    /**
     * Holds the text from the most recent afterTextChanged call, including searches that were
     * refused while scrolling.
     */
    public String searchText;
    /**
     * Wraps items; its Filter does the actual search, and its item count after filtering decides
     * which layout is shown.
     */
    public ItemsAdapter adapter;
    /**
     * The full parsed database in file order; findItemByName scans it linearly to resolve
     * ingredients.
     */
    public ArrayList<Item> items;
    /**
     * Starts true so the first search is allowed; the scroll listener sets it false while the list
     * is dragging or settling, and afterTextChanged refuses to filter until it is true again.
     */
    public boolean scrollIdle = true;
    /**
     * Shown in place of the list when a filter leaves zero rows; it holds the button that reports
     * a missing item by email.
     */
    public ConstraintLayout missingItemLayout;
    /**
     * Multiplier for the dialog's crafting calculator, reset to 1 each time a dialog opens; the
     * plus and minus buttons keep it within 1 to 999, but typed text is parsed as entered.
     */
    public int quantity;


    /**
     * Wires the search controls first, then parses the whole item database on the calling thread,
     * and only then builds the adapter, so the list already holds every item when it is first
     * shown.
     */
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        ItemsViewModel itemsViewModel =
                new ViewModelProvider(this).get(ItemsViewModel.class);

        View root = inflater.inflate(R.layout.fragment_items, container, false);

        EditText searchBar = root.findViewById(R.id.editTextItemSearch);
        // Registering the fragment itself means each change to this field, whether typed, cleared
        // or written by a chip, ends in afterTextChanged.
        searchBar.addTextChangedListener(this);

        final ImageView buttonClearSearchBar = root.findViewById(R.id.imageViewSearchClear);
        // Resolves the secondary text colour from the application context and uses it as a
        // single-state tint for the clear icon.
        buttonClearSearchBar.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(getActivity().getApplicationContext(), R.color.colorTextSecondary)));

        buttonClearSearchBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Writing an empty string fires afterTextChanged, which reruns the filter with
                // empty text; a short vibration confirms the tap.
                searchBar.setText("");
                ((MainActivity) getActivity()).vibrateShort(false);
            }
        });

        // Each chip writes a localized category label into the search bar, so picking a category
        // is a plain text search for that label through afterTextChanged.
        Chip toolsChip = root.findViewById(R.id.toolsChip);
        toolsChip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchBar.setText(getResources().getString(R.string.item_tools));
                // Focus is requested before moving the cursor so the caret appears at the end of
                // the inserted label.
                searchBar.requestFocus();
                try {
                    // The caret goes after the last character, at the label's length; any
                    // exception from setSelection is caught and only logged to Crashlytics, so the
                    // chip tap never crashes the screen.
                    searchBar.setSelection(getResources().getString(R.string.item_tools).length());
                } catch (Exception ex) {
                    FirebaseCrashlytics.getInstance().log("ItemsFragment avoided setSelection() crash");
                }
                ((MainActivity) getActivity()).vibrateShort(false);
            }
        });

        // Same steps as the tools chip, using the blocks label.
        Chip blocksChip = root.findViewById(R.id.blocksChip);
        blocksChip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchBar.setText(getResources().getString(R.string.item_blocks));
                searchBar.requestFocus();
                try {
                    searchBar.setSelection(getResources().getString(R.string.item_blocks).length());
                } catch (Exception ex) {
                    FirebaseCrashlytics.getInstance().log("ItemsFragment avoided setSelection() crash");
                }
                ((MainActivity) getActivity()).vibrateShort(false);
            }
        });

        // Same steps as the tools chip, using the parts label.
        Chip partsChip = root.findViewById(R.id.partsChip);
        partsChip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchBar.setText(getResources().getString(R.string.item_parts));
                searchBar.requestFocus();
                try {
                    searchBar.setSelection(getResources().getString(R.string.item_parts).length());
                } catch (Exception ex) {
                    FirebaseCrashlytics.getInstance().log("ItemsFragment avoided setSelection() crash");
                }
                ((MainActivity) getActivity()).vibrateShort(false);
            }
        });

        // Same steps as the tools chip, using the interactive label.
        Chip interactiveChip = root.findViewById(R.id.interactiveChips);
        interactiveChip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchBar.setText(getResources().getString(R.string.item_interactive));
                searchBar.requestFocus();
                try {
                    searchBar.setSelection(getResources().getString(R.string.item_interactive).length());
                } catch (Exception ex) {
                    FirebaseCrashlytics.getInstance().log("ItemsFragment avoided setSelection() crash");
                }
                ((MainActivity) getActivity()).vibrateShort(false);
            }
        });

        // Same steps as the tools chip, using the consumable label.
        Chip consumableChip = root.findViewById(R.id.consumablesChips);
        consumableChip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchBar.setText(getResources().getString(R.string.item_consumable));
                searchBar.requestFocus();
                try {
                    searchBar.setSelection(getResources().getString(R.string.item_consumable).length());
                } catch (Exception ex) {
                    FirebaseCrashlytics.getInstance().log("ItemsFragment avoided setSelection() crash");
                }
                ((MainActivity) getActivity()).vibrateShort(false);
            }
        });

        // Same steps as the tools chip, using the trader label; showItemDialog compares against
        // this same string to switch into trade mode.
        Chip traderChip = root.findViewById(R.id.traderChips);
        traderChip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchBar.setText(getResources().getString(R.string.item_trader));
                searchBar.requestFocus();
                try {
                    searchBar.setSelection(getResources().getString(R.string.item_trader).length());
                } catch (Exception ex) {
                    FirebaseCrashlytics.getInstance().log("ItemsFragment avoided setSelection() crash");
                }
                ((MainActivity) getActivity()).vibrateShort(false);
            }
        });

        // A new list is built on every onCreateView, so recreating the view rereads and reparses
        // the whole resource.
        items = new ArrayList<>();

        // The raw resource is decoded as UTF-8 and read one line at a time; each line becomes one
        // Item.
        InputStream is = getResources().openRawResource(R.raw.items_database);
        BufferedReader reader = new BufferedReader(
                new InputStreamReader(is, Charset.forName("UTF-8"))
        );

        String line = "";
        try {
            // Every line must yield at least 21 tokens; String.split drops trailing empty strings,
            // so the last field must be non-empty or reading tokens[20] throws an
            // ArrayIndexOutOfBoundsException that the IOException handler does not catch.
            while ((line = reader.readLine()) != null) {
                // Split the line into different tokens (using the semicolon as a separator).
                String[] tokens = line.split(";");

                // Read the data
                Item item = new Item();
                // Field 0 is a resource key, not display text; it is looked up as a string for the
                // name and reused as the default drawable name. getIdentifier returns 0 for an
                // unknown key, and getString(0) throws Resources.NotFoundException.
                item.name = getString(getResources().getIdentifier(tokens[0],"string",getActivity().getPackageName()));
                // The ID is stored as raw text; the dialog treats the literal text "null" as
                // having no ID.
                item.id = tokens[1];
                // An empty image field falls back to a drawable named the same as the name key in
                // field 0.
                if (tokens[2].isEmpty()) {
                    item.imageRes = getResources().getIdentifier(tokens[0],"drawable",getActivity().getPackageName());
                } else {
                    item.imageRes = getResources().getIdentifier(tokens[2],"drawable",getActivity().getPackageName());
                }
                // The category is stored as localized text, the same kind of string the chips
                // write into the search bar.
                item.category = getString(getResources().getIdentifier(tokens[3],"string",getActivity().getPackageName()));
                if (!tokens[4].isEmpty()){
                    // An empty description field leaves description null, which the dialog later
                    // uses to hide the description card and to choose which sections start
                    // expanded.
                    item.description = getString(getResources().getIdentifier(tokens[4],"string",getActivity().getPackageName()));
                }
                if (!tokens[5].isEmpty()){
                    // Fields 5 to 8 are integers; an empty field leaves Item's default in place,
                    // and a non-numeric value throws NumberFormatException, which is not an
                    // IOException and so escapes the parsing loop.
                    item.weight = Integer.parseInt(tokens[5]);
                }
                if (!tokens[6].isEmpty()){
                    item.durability = Integer.parseInt(tokens[6]);
                }
                if (!tokens[7].isEmpty()){
                    item.friction = Integer.parseInt(tokens[7]);
                }
                if (!tokens[8].isEmpty()){
                    item.buoyancy = Integer.parseInt(tokens[8]);
                }
                // Boolean.parseBoolean is true only for "true" in any letter case; empty or any
                // other text gives false.
                item.flammable = Boolean.parseBoolean(tokens[9]);
                if (!tokens[10].isEmpty()){
                    // Ingredient fields keep resource keys rather than names; showItemDialog
                    // converts each key to its localized name and then searches items by that
                    // name.
                    item.ingredient1 = tokens[10];
                }
                if (!tokens[11].isEmpty()){
                    // Each amount is the per-craft count for the ingredient in the same slot; the
                    // dialog multiplies it by quantity.
                    item.ingredient1Amount = Integer.parseInt(tokens[11]);
                }
                if (!tokens[12].isEmpty()){
                    item.ingredient2 = tokens[12];
                }
                if (!tokens[13].isEmpty()){
                    item.ingredient2Amount = Integer.parseInt(tokens[13]);
                }
                if (!tokens[14].isEmpty()){
                    item.ingredient3 = tokens[14];
                }
                if (!tokens[15].isEmpty()){
                    item.ingredient3Amount = Integer.parseInt(tokens[15]);
                }
                if (!tokens[16].isEmpty()){
                    item.ingredient4 = tokens[16];
                }
                if (!tokens[17].isEmpty()){
                    item.ingredient4Amount = Integer.parseInt(tokens[17]);
                }
                if (!tokens[18].isEmpty()){
                    // Extra info is also a string resource key, resolved only when the dialog
                    // shows it.
                    item.extraInfo = tokens[18];
                }
                if (!tokens[19].isEmpty()){
                    // The number of items one craft produces; the dialog shows it only when it is
                    // above 1.
                    item.craftingAmount = Integer.parseInt(tokens[19]);
                }
                item.tradable = Boolean.parseBoolean(tokens[20]);

                //Add the object to the Arraylist
                items.add(item);

                // Logs each parsed name to debug output under the CSV_Reader tag.
                Log.d("CSV_Reader", "Output: "+ item.name);
            }
        } catch (IOException e1) {
            // An I/O error ends parsing early; items already added stay in the list and the screen
            // still builds.
            e1.printStackTrace();
        } finally {
            try {
                // Closing in finally releases the resource stream whether the loop finished or
                // failed.
                reader.close();
            } catch (IOException e2) {
                e2.printStackTrace();
            }
        }

        FirebaseCrashlytics.getInstance().log("Items Fragment added Items");




        recyclerView = root.findViewById(R.id.recylcerViewItems);
        // The RecyclerView's own size does not depend on how many rows the filter leaves.
        recyclerView.setHasFixedSize(true);

        // The adapter receives the full list and this fragment as its click listener.
        adapter = new ItemsAdapter(items, this, getContext());
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        recyclerView.setEdgeEffectFactory(new OverscrollEffectFactory());
        // Keeps scrollIdle in step with the list's scroll state so searches can be refused
        // mid-scroll.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener(){
            // Detects scroll state, and in case state is not "idle", the search is not allowed
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                boolean idle;
                // State 0 is RecyclerView.SCROLL_STATE_IDLE; dragging and settling both count as
                // not idle. The early returns skip writing a value the flag already holds, so the
                // net effect is scrollIdle = (newState == 0).
                if (newState == 0) {
                    if (scrollIdle) {
                        return;
                    }
                    idle = true;
                } else {
                    if (!scrollIdle) {
                        return;
                    }
                    idle = false;
                }
                scrollIdle = idle;
            }
            @Override
            public void onScrolled(RecyclerView param1RecyclerView, int param1Int1, int param1Int2) {}
        });

        // Kept in a field because the filter callback in afterTextChanged toggles it against the
        // list.
        missingItemLayout = root.findViewById(R.id.constraintLayoutMissingItem);

        final TextView buttonReportMissingItem = root.findViewById(R.id.textViewReportMissingItem);
        buttonReportMissingItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_SENDTO with a bare mailto: URI limits the choice to email apps; the
                // recipient comes from a string resource and the subject joins the missing-item
                // label with the app name.
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:"));
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{getString(R.string.EMAIL_ADRESS)});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.missing_item) + " - " + getString(R.string.app_name));
                // The chooser lets the user pick which email app handles the message.
                startActivity(Intent.createChooser(emailIntent, getString(R.string.SEND_EMAIL)));
            }
        });


        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports this screen to Analytics on every resume, using the class's simple name as both
        // the screen name and the class override.
        FirebaseAnalytics.getInstance(this.getContext()).setCurrentScreen(this.getActivity(), this.getClass().getSimpleName(), this.getClass().getSimpleName());

    }


    // Necessary to use TextWatcher
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    // Necessary to use TextWatcher
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}

    // Listen for changes in the text
    @Override
    public void afterTextChanged(Editable s) {
        // Logs the text to Crashlytics as a breadcrumb before doing anything else.
        FirebaseCrashlytics.getInstance().log("Searched " + s);
        // Jumps to the first row so new results are seen from the top, even when the search is
        // then refused.
        recyclerView.getLayoutManager().scrollToPosition(0);
        searchText = s.toString();
        // Filtering runs only while the list is idle; during a scroll the user gets a centred
        // toast and a long vibration, and the list keeps its previous filter although the search
        // bar now shows the new text.
        if (scrollIdle) {
            // The missing-item layout replaces the list once the filter has found no item.
            adapter.getFilter().filter(s, new Filter.FilterListener() {
                @Override
                public void onFilterComplete(int count) {
                    // Filter publishes its results back on the UI thread before this callback
                    // runs, so the adapter's count already reflects the new search; for example,
                    // text that matches nothing gives 0 rows, so the list is hidden and the
                    // missing-item layout shown.
                    boolean none = adapter.getItemCount() == 0;
                    recyclerView.setVisibility(none ? View.GONE : View.VISIBLE);
                    missingItemLayout.setVisibility(none ? View.VISIBLE : View.GONE);
                }
            });
        } else {
            Toast toast = Toast.makeText(getActivity(), getResources().getString(R.string.please_try_again), Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            ((MainActivity) getActivity()).vibrateLong();
        }
        // A second breadcrumb marks that the search handling has finished.
        FirebaseCrashlytics.getInstance().log("ItemsFragment searched " + s.toString());
    }







    /**
     * Builds and shows a full-screen detail dialog for itemIn. A non-null categoryName equal to
     * the trader label puts tradable items into trade mode; a null categoryName, as passed when an
     * ingredient is tapped, makes the equals call throw, which the catch turns into false. Opening
     * a dialog resets the shared quantity to 1.
     */
    public final void showItemDialog(Activity activity, final Item itemIn, String categoryName) {
        final Dialog dialog = new Dialog(activity);
        // Drops the title bar, allows dismissal by back or outside tap, and clears the window
        // background so only the layout's own drawing shows, stretched to full screen with the
        // PauseDialogAnimation style.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_item_info);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;

        // Close button
        ((ImageView) dialog.findViewById(R.id.itemDialog_ImageViewBackButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View param1View) {
                dialog.dismiss();
            }
        });

        // Item image
        ((ImageView) dialog.findViewById(R.id.itemDialog_ImageViewItemImage)).setImageResource(itemIn.imageRes);

        // Item name
        ((TextView) dialog.findViewById(R.id.itemDialog_TextViewItemName)).setText(itemIn.name);

        // Item Descrption
        TextView textViewDescription = (TextView) dialog.findViewById(R.id.itemDialog_TextViewDescription);
        CardView cardViewDescription = (CardView) dialog.findViewById(R.id.itemDialog_CardViewDescription);
        // A description that is null, or the literal text "null", hides the whole description
        // card.
        if (itemIn.description != null && !itemIn.description.equals("null")) {
            textViewDescription.setText(itemIn.description);
        } else {
            cardViewDescription.setVisibility(View.GONE);
        }


        // The crafting title can later be switched to the trading label, either by the crate check
        // below or by trade mode.
        TextView craftingTitle = dialog.findViewById(R.id.itemDialog_TextViewCraftingTitle);
        // Look up the crafting ingredients

        Item item1Holder = null;
        Item item2Holder = null;
        Item item3Holder = null;
        Item item4Holder = null;
        // Each ingredient key is turned into its localized name and then matched by name in items;
        // an unknown key makes getIdentifier return 0 and getString then throws.
        if (itemIn.ingredient1 != null) {
            item1Holder = (findItemByName(getString(getResources().getIdentifier(itemIn.ingredient1, "string", getActivity().getPackageName()))));
        }
        if (itemIn.ingredient2 != null) {
            item2Holder = findItemByName(getString(getResources().getIdentifier(itemIn.ingredient2, "string", getActivity().getPackageName())));
        }
        if (itemIn.ingredient3 != null) {
            item3Holder = findItemByName(getString(getResources().getIdentifier(itemIn.ingredient3, "string", getActivity().getPackageName())));
        }
        if (itemIn.ingredient4 != null) {
            item4Holder = findItemByName(getString(getResources().getIdentifier(itemIn.ingredient4, "string", getActivity().getPackageName())));
        }

        // Final copies let the anonymous listeners below capture the resolved ingredients.
        final Item item1 = item1Holder;
        final Item item2 = item2Holder;
        final Item item3 = item3Holder;
        final Item item4 = item4Holder;



        // When the first ingredient is a produce crate or the hideout dropoff, the section
        // describes a trade rather than a recipe, so only its title changes.
        if (item1 != null &&
                (item1.name.equals(getResources().getString(R.string.item_banana_crate))  ||
                item1.name.equals(getResources().getString(R.string.item_blueberry_crate)) ||
                item1.name.equals(getResources().getString(R.string.item_broccoli_crate)) ||
                item1.name.equals(getResources().getString(R.string.item_carrot_crate)) ||
                item1.name.equals(getResources().getString(R.string.item_orange_crate)) ||
                item1.name.equals(getResources().getString(R.string.item_pineapple_crate)) ||
                item1.name.equals(getResources().getString(R.string.item_redbeet_crate)) ||
                item1.name.equals(getResources().getString(R.string.item_tomato_crate)) ||
                item1.name.equals(getResources().getString(R.string.item_hideout_dropoff)))) {
            craftingTitle.setText(R.string.trading);
        }


        final ImageView craftExpandArrow = (ImageView) dialog.findViewById(R.id.itemDialog_TextViewCraftingExtendArrow);

        // With at least one ingredient, the crafting section starts expanded and its arrow points
        // up.
        if (item1 != null) {
            final ConstraintLayout constraintLayoutCraftExpandable = (ConstraintLayout) dialog.findViewById(R.id.itemDialog_ConstLayoutCraftingExpandable);
            craftExpandArrow.setBackgroundResource(R.drawable.ic_keyboard_arrow_up_black_24dp);
            constraintLayoutCraftExpandable.setVisibility(View.VISIBLE);
        }

        final TextView textViewCraftingAmountDot = dialog.findViewById(R.id.itemDialog_TextViewCraftingAmountMiddleDot);
        final TextView textViewCraftingAmount = dialog.findViewById(R.id.itemDialog_TextViewCraftingAmount);
        // An amount of 0 or 1 hides the amount and its separator dot; only amounts above 1 are
        // ever shown.
        if (itemIn.craftingAmount == 0 || itemIn.craftingAmount == 1) {
            textViewCraftingAmountDot.setVisibility(View.GONE);
            textViewCraftingAmount.setVisibility(View.GONE);
        }

        craftExpandArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // beginDelayedTransition must run before the visibility changes so AutoTransition
                // animates them inside the scroll view.
                final ScrollView itemInfoPage = dialog.findViewById(R.id.item_info_scrollView);
                final ConstraintLayout constraintLayoutCraftExpandable = (ConstraintLayout) dialog.findViewById(R.id.itemDialog_ConstLayoutCraftingExpandable);

                if (constraintLayoutCraftExpandable.getVisibility() == View.GONE) {
                    TransitionManager.beginDelayedTransition(itemInfoPage, (new AutoTransition()));
                    constraintLayoutCraftExpandable.setVisibility(View.VISIBLE);
                    // When expanding, the amount returns only for amounts above 1, matching the
                    // rule applied when the dialog opened.
                    if (itemIn.craftingAmount > 1) {
                        textViewCraftingAmountDot.setVisibility(View.VISIBLE);
                        textViewCraftingAmount.setVisibility(View.VISIBLE);
                    }
                    craftExpandArrow.setBackgroundResource(R.drawable.ic_keyboard_arrow_up_black_24dp);
                } else {
                    TransitionManager.beginDelayedTransition(itemInfoPage, (new AutoTransition()));
                    constraintLayoutCraftExpandable.setVisibility(View.GONE);
                    textViewCraftingAmountDot.setVisibility(View.GONE);
                    textViewCraftingAmount.setVisibility(View.GONE);
                    craftExpandArrow.setBackgroundResource(R.drawable.ic_keyboard_arrow_down_black_24dp);
                }
            }
        });


        // Crafting Preview
        ImageView craftingImage1 = (ImageView) dialog.findViewById(R.id.itemDialog_ImageViewCraftingItem1Image);
        ImageView craftingImage2 = (ImageView) dialog.findViewById(R.id.itemDialog_ImageViewCraftingItem2Image);
        ImageView craftingImage3 = (ImageView) dialog.findViewById(R.id.itemDialog_ImageViewCraftingItem3Image);
        ImageView craftingImage4 = (ImageView) dialog.findViewById(R.id.itemDialog_ImageViewCraftingItem4Image);
        final TextView craftingName1 = (TextView) dialog.findViewById(R.id.itemDialog_TextViewCraftingItem1Name);
        final TextView craftingName2 = (TextView) dialog.findViewById(R.id.itemDialog_TextViewCraftingItem2Name);
        final TextView craftingName3 = (TextView) dialog.findViewById(R.id.itemDialog_TextViewCraftingItem3Name);
        final TextView craftingName4 = (TextView) dialog.findViewById(R.id.itemDialog_TextViewCraftingItem4Name);
        // Set item images and names
        quantity = 1;
        // Slots fill in order and stop at the first missing ingredient, which hides its slot and
        // every later one; an item with ingredient3 but no ingredient2 shows only slot 1.
        if (item1 != null) {
            craftingImage1.setImageResource(item1.imageRes);
            craftingName1.setText(itemIn.ingredient1Amount * quantity + "x " + item1.name);

            if (item2 != null) {
                craftingImage2.setImageResource(item2.imageRes);
                craftingName2.setText(itemIn.ingredient2Amount * quantity + "x " + item1.name);

                if (item3 != null) {
                    craftingImage3.setImageResource(item3.imageRes);
                    craftingName3.setText(itemIn.ingredient3Amount * quantity + "x " + item1.name);

                    if (item4 != null) {
                        craftingImage4.setImageResource(item4.imageRes);
                        craftingName4.setText(itemIn.ingredient4Amount * quantity + "x " + item1.name);
                    } else {
                        craftingImage4.setVisibility(View.GONE);
                        craftingName4.setVisibility(View.GONE);
                    }
                } else {
                    craftingImage3.setVisibility(View.GONE);
                    craftingImage4.setVisibility(View.GONE);
                    craftingName3.setVisibility(View.GONE);
                    craftingName4.setVisibility(View.GONE);
                }

            } else {
                craftingImage2.setVisibility(View.GONE);
                craftingImage3.setVisibility(View.GONE);
                craftingImage4.setVisibility(View.GONE);
                craftingName2.setVisibility(View.GONE);
                craftingName3.setVisibility(View.GONE);
                craftingName4.setVisibility(View.GONE);
            }

        } else {
            // An item without a first ingredient hides the whole crafting card.
            CardView cardViewCreating = (CardView) dialog.findViewById(R.id.itemDialog_CardViewCrafting);
            cardViewCreating.setVisibility(View.GONE);
        }

        // Logs the quantity that was set, under the test tag.
        Log.i("test", "iteminfocalc SET " + quantity);
        final EditText editTextCalculateNumber = (EditText) dialog.findViewById(R.id.editTextNumber_itemInfo_Calculator);
        // Extra final copies for the calculator watcher; item4 is already final and is captured
        // directly.
        final Item item1Final = item1;
        final Item item2Final = item2;
        final Item item3Final = item3;

        editTextCalculateNumber.addTextChangedListener(new TextWatcher() {
            // When typing, set quantity to integer
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                try {
                    // Empty or non-numeric text falls back to 1; other numbers, including 0 or
                    // negatives, are used as typed.
                    quantity = Integer.parseInt(s.toString());
                } catch (Exception ex) {
                    quantity = 1;
                }
                // Example: with craftingAmount 4 and ingredient1Amount 2, typing 3 shows "12x" as
                // the output and "6x" before the first ingredient's name.
                textViewCraftingAmount.setText(itemIn.craftingAmount * quantity + "x");

                if (item1Final != null) {
                    craftingName1.setText(itemIn.ingredient1Amount * quantity + "x " + item1Final.name);
                }
                if (item2Final != null) {
                    craftingName2.setText(itemIn.ingredient2Amount * quantity + "x " + item2Final.name);
                }
                if (item3Final != null) {
                    craftingName3.setText(itemIn.ingredient3Amount * quantity + "x " + item3Final.name);
                }
                if (item4 != null) {
                    craftingName4.setText(itemIn.ingredient4Amount * quantity + "x " + item4.name);
                }

                Log.i("test", "iteminfocalc SET " + quantity);
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });
        // Setting the text fires onTextChanged once, which writes the output amount and every
        // present ingredient label for quantity 1.
        editTextCalculateNumber.setText(String.valueOf(quantity));


        ((ImageView) dialog.findViewById(R.id.imageView_ItemInfo_CalculateMinus)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Minus stops at 1 and plus stops at 999; each step writes the new value into the
                // text box, which reruns onTextChanged so the labels follow the buttons.
                if (quantity > 1) {
                    quantity--;
                    editTextCalculateNumber.setText(String.valueOf(quantity));
                    Log.i("test", "iteminfocalc MINUS " + quantity);
                }
            }
        });
        ((ImageView) dialog.findViewById(R.id.imageView_ItemInfo_CalculatePlus)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (quantity < 999) {
                    quantity++;
                    editTextCalculateNumber.setText(String.valueOf(quantity));
                    Log.i("test", "iteminfocalc PLUS " + quantity);
                }
            }
        });

        // Trade mode needs both a tradable item and the trader category; tradable items opened any
        // other way keep their crafting rows but get no clickable ingredients.
        if (itemIn.tradable) {
            boolean identical = false;
            // Stays false when categoryName is null, because the NullPointerException from equals
            // is caught.
            try {
                identical = categoryName.equals(getString(R.string.item_trader));
            } catch (Exception ex) {


            }
            if (identical) {
                // Trade mode hides the multiplier card and relabels the crafting section as
                // trading.
                final CardView cardViewMultiplierInfo = dialog.findViewById(R.id.multiplierCardView);
                cardViewMultiplierInfo.setVisibility(View.GONE);
                craftingTitle.setText(R.string.trading);

                // Four items have fixed trade costs in slot 1 with every other slot hidden: soil
                // bag shows 1x carrot crate with output 5x, fertilizer 1x redbeet crate with
                // output 10x, saw blade 4x tomato crates and drill 4x redbeet crates. Any other
                // tradable item keeps the rows built above.
                if (itemIn.name.equals(getResources().getString(R.string.item_soil_bag))) {

                    craftingImage1.setImageResource(R.drawable.item_carrot_crate);
                    craftingName1.setText(1 + "x " + getString(R.string.item_carrot_crate));

                    textViewCraftingAmountDot.setVisibility(View.VISIBLE);
                    textViewCraftingAmount.setVisibility(View.VISIBLE);
                    textViewCraftingAmount.setText("5x");
                    craftingImage2.setVisibility(View.GONE);
                    craftingImage3.setVisibility(View.GONE);
                    craftingImage4.setVisibility(View.GONE);
                    craftingName2.setVisibility(View.GONE);
                    craftingName3.setVisibility(View.GONE);
                    craftingName4.setVisibility(View.GONE);


                } else if (itemIn.name.equals(getResources().getString(R.string.item_fertilizer))) {

                    craftingImage1.setImageResource(R.drawable.item_redbeet_crate);
                    craftingName1.setText(1 + "x " + getString(R.string.item_redbeet_crate));

                    textViewCraftingAmountDot.setVisibility(View.VISIBLE);
                    textViewCraftingAmount.setVisibility(View.VISIBLE);
                    textViewCraftingAmount.setText("10x");

                    craftingImage2.setVisibility(View.GONE);
                    craftingImage3.setVisibility(View.GONE);
                    craftingImage4.setVisibility(View.GONE);
                    craftingName2.setVisibility(View.GONE);
                    craftingName3.setVisibility(View.GONE);
                    craftingName4.setVisibility(View.GONE);


                } else if (itemIn.name.equals(getResources().getString(R.string.item_saw_blade))) {

                    craftingImage1.setImageResource(R.drawable.item_tomato_crate);
                    craftingName1.setText(4 + "x " + getString(R.string.item_tomato_crate));

                    craftingImage2.setVisibility(View.GONE);
                    craftingImage3.setVisibility(View.GONE);
                    craftingImage4.setVisibility(View.GONE);
                    craftingName2.setVisibility(View.GONE);
                    craftingName3.setVisibility(View.GONE);
                    craftingName4.setVisibility(View.GONE);

                } else if (itemIn.name.equals(getResources().getString(R.string.item_drill))) {

                    craftingImage1.setImageResource(R.drawable.item_redbeet_crate);
                    craftingName1.setText(4 + "x " + getString(R.string.item_redbeet_crate));

                    craftingImage2.setVisibility(View.GONE);
                    craftingImage3.setVisibility(View.GONE);
                    craftingImage4.setVisibility(View.GONE);
                    craftingName2.setVisibility(View.GONE);
                    craftingName3.setVisibility(View.GONE);
                    craftingName4.setVisibility(View.GONE);

                }
            }
        } else {

            // Make CRAFTING ITEMS clickable
            craftingImage1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissing first keeps only one dialog open; the null category means the
                    // ingredient's dialog never opens in trade mode.
                    dialog.dismiss();
                    showItemDialog(getActivity(), item1, null);
                }
            });
            craftingImage2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    showItemDialog(getActivity(), item2, null);
                }
            });
            craftingImage3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    showItemDialog(getActivity(), item3, null);
                }
            });
            craftingImage4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    showItemDialog(getActivity(), item4, null);
                }
            });
            craftingName1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    showItemDialog(getActivity(), item1, null);
                }
            });
            craftingName2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    showItemDialog(getActivity(), item2, null);
                }
            });
            craftingName3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    showItemDialog(getActivity(), item3, null);
                }
            });
            craftingName4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    showItemDialog(getActivity(), item4, null);
                }
            });
        }



        // Properties Preview


        if (itemIn.weight == 0 && itemIn.durability == 0 && itemIn.friction == 0 && itemIn.buoyancy == 0 && !itemIn.flammable) {
            // The properties card is hidden only when all four numbers are 0 and the item is not
            // flammable.
            CardView cardViewProperties = (CardView) dialog.findViewById(R.id.itemDialog_CardViewProperties);
            cardViewProperties.setVisibility(View.GONE);
        }

        final ImageView propExpandArrow = (ImageView) dialog.findViewById(R.id.itemDialog_TextViewPropertiesExtendArrow);

        // Expand properties if description or crafting is missing
        if (itemIn.description == null || item1 == null) {
            // A null description or no first ingredient opens the properties section at start; a
            // description stored as the literal "null" hides its card but does not trigger this.
            ConstraintLayout constraintLayoutPropExpandable = (ConstraintLayout) dialog.findViewById(R.id.itemDialog_ConstLayoutPropertiesExpandable);
            constraintLayoutPropExpandable.setVisibility(View.VISIBLE);
            propExpandArrow.setBackgroundResource(R.drawable.ic_keyboard_arrow_up_black_24dp);
        }
        propExpandArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same expand and collapse toggle as the crafting section, animated inside the
                // scroll view.
                final ScrollView itemInfoPage = (ScrollView) dialog.findViewById(R.id.item_info_scrollView);
                final ConstraintLayout constraintLayoutPropExpandable = (ConstraintLayout) dialog.findViewById(R.id.itemDialog_ConstLayoutPropertiesExpandable);

                if (constraintLayoutPropExpandable.getVisibility() == View.GONE) {
                    TransitionManager.beginDelayedTransition(itemInfoPage, (new AutoTransition()));
                    constraintLayoutPropExpandable.setVisibility(View.VISIBLE);
                    propExpandArrow.setBackgroundResource(R.drawable.ic_keyboard_arrow_up_black_24dp);
                } else {
                    TransitionManager.beginDelayedTransition(itemInfoPage, (new AutoTransition()));
                    constraintLayoutPropExpandable.setVisibility(View.GONE);
                    propExpandArrow.setBackgroundResource(R.drawable.ic_keyboard_arrow_down_black_24dp);
                }
            }
        });

        ((ImageView) dialog.findViewById(R.id.itemDialog_ImageViewPropertyWeightNumber)).setImageResource(getPropertyDrawable(itemIn.weight));
        ((ImageView) dialog.findViewById(R.id.itemDialog_ImageViewPropertyDurabilityNumber)).setImageResource(getPropertyDrawable(itemIn.durability));
        ((ImageView) dialog.findViewById(R.id.itemDialog_ImageViewPropertyFrictionNumber)).setImageResource(getPropertyDrawable(itemIn.friction));
        ((ImageView) dialog.findViewById(R.id.itemDialog_ImageViewPropertyBuoyancyNumber)).setImageResource(getPropertyDrawable(itemIn.buoyancy));
        ((TextView) dialog.findViewById(R.id.itemDialog_TextViewPropertyFlammableBoolean)).setText((itemIn.flammable) ? R.string.yes : R.string.no);


        // Extra info

        final ImageView extraInfoExpandArrow = (ImageView) dialog.findViewById(R.id.itemDialog_TextViewExtraInfoExtendArrow);
        final ConstraintLayout extraInfoExpandable = (ConstraintLayout) dialog.findViewById(R.id.itemDialog_ConstLayoutExtraInfoExpandable);
        // Extra info is shown when the key is neither null nor "null", resolved as a string
        // resource by name.
        if (itemIn.extraInfo != null && !itemIn.extraInfo.equals("null")) {
            ((TextView) dialog.findViewById(R.id.itemDialog_TextViewExtraInfo)).setText(getString(getResources().getIdentifier(itemIn.extraInfo,"string",getActivity().getPackageName())));
        } else {
            CardView cardViewExtraInfo = (CardView) dialog.findViewById(R.id.itemDialog_CardViewExtraInfo);
            cardViewExtraInfo.setVisibility(View.GONE);
        }

        // Expand extra info if description and crafting are both missing
        if (itemIn.description == null  && item1 == null) {
            // Extra info starts expanded only when both the description and the crafting
            // ingredients are absent.
            extraInfoExpandArrow.setBackgroundResource(R.drawable.ic_keyboard_arrow_up_black_24dp);
            extraInfoExpandable.setVisibility(View.VISIBLE);
        }

        // Expanding effect
        extraInfoExpandArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View param1View) {
                // Expands or collapses extra info with the same animated toggle as the other
                // sections.
                final ScrollView itemInfoPage = (ScrollView) dialog.findViewById(R.id.item_info_scrollView);
                if (extraInfoExpandable.getVisibility() == View.GONE) {
                    TransitionManager.beginDelayedTransition(itemInfoPage, (new AutoTransition()));
                    extraInfoExpandable.setVisibility(View.VISIBLE);
                    extraInfoExpandArrow.setBackgroundResource(R.drawable.ic_keyboard_arrow_up_black_24dp);
                } else {
                    TransitionManager.beginDelayedTransition(itemInfoPage, (new AutoTransition()));
                    extraInfoExpandable.setVisibility(View.GONE);
                    extraInfoExpandArrow.setBackgroundResource(R.drawable.ic_keyboard_arrow_down_black_24dp);
                }
            }
        });


        // Item ID
        final TextView textViewItemID = dialog.findViewById(R.id.itemDialog_TextViewItemID);
        // An ID stored as the literal "null" hides the ID view; otherwise tapping the ID copies it
        // to the clipboard and confirms with a toast.
        if (itemIn.id.equals("null")) {
            textViewItemID.setVisibility(View.GONE);
        } else {
            textViewItemID.setText(itemIn.id);
            textViewItemID.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClipboardManager clipboard = (ClipboardManager)getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("label", itemIn.id);
                    clipboard.setPrimaryClip(clip);
                    Toast.makeText(getActivity(), getResources().getString(R.string.copied_id), Toast.LENGTH_SHORT).show();
                }
            });
        }


        // Finally show dialog
        dialog.show();
    }

    /**
     * Maps a property value to the drawable named item_property_ followed by that value; for
     * example, durability 3 looks up item_property_3. getIdentifier returns 0 when no such
     * drawable exists.
     */
    public int getPropertyDrawable(int image) {
        return this.getResources().getIdentifier("item_property_" + image,"drawable", this.getActivity().getPackageName());
    }

    /**
     * Matches names case-insensitively against every item with no early exit, so a duplicate name
     * resolves to the last match in file order. The result is a new Item with copied fields, so
     * changing it leaves the list untouched. When nothing matches, a fresh Item with only default
     * fields is returned rather than null.
     */
    public Item findItemByName(String name) {
        // Only the literal "null" and the empty string return null.
        if (name.equals("null") || name.isEmpty()) {
            return null;
        }
        Item item = new Item();
        for (Item itemTemp:items) {
            // Logs every comparison under the test tag, one line per item in the list.
            Log.i("test", itemTemp.name + " " + name);
            if (itemTemp.name.equalsIgnoreCase(name)) {
                Log.i("test", "MATCH FOUND");
                item.name = itemTemp.name;
                item.id = itemTemp.id;
                item.imageRes = itemTemp.imageRes;
                item.category = itemTemp.category;
                item.description = itemTemp.description;
                item.weight = itemTemp.weight;
                item.durability = itemTemp.durability;
                item.friction = itemTemp.friction;
                item.buoyancy = itemTemp.buoyancy;
                item.flammable = itemTemp.flammable;
                item.ingredient1 = itemTemp.ingredient1;
                item.ingredient1Amount = itemTemp.ingredient1Amount;
                item.ingredient2 = itemTemp.ingredient2;
                item.ingredient2Amount = itemTemp.ingredient2Amount;
                item.ingredient3 = itemTemp.ingredient3;
                item.ingredient3Amount = itemTemp.ingredient3Amount;
                item.ingredient4 = itemTemp.ingredient4;
                item.ingredient4Amount = itemTemp.ingredient4Amount;
                item.extraInfo = itemTemp.extraInfo;
                item.craftingAmount = itemTemp.craftingAmount;
                item.tradable = itemTemp.tradable;
            }
        }

        return item;
    }


}
