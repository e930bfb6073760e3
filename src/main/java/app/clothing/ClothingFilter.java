/*
 * Narrows the clothing adapter's list by a case-insensitive name search and by two preference
 * toggles for owned and not-owned items. It then hands the result back to the adapter as the list
 * to display.
 */
package app.clothing;

import android.widget.Filter;

import androidx.preference.PreferenceManager;

import java.util.ArrayList;

/**
 * Filter for the clothing list by name and owned state
 */
public class ClothingFilter extends Filter {

    public final ClothingAdapter adapter;

    public ClothingFilter(ClothingAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence charSequence) {
        String searchText = charSequence.toString();
        boolean showOwned = PreferenceManager.getDefaultSharedPreferences(adapter.context).getBoolean("clothing_showOwned", true);
        boolean showNotOwned = PreferenceManager.getDefaultSharedPreferences(adapter.context).getBoolean("clothing_showNotOwned", true);

        ArrayList<ClothingItem> filtered;
        // With no search text and both toggles on, the full items list is reused as is, without
        // copying.
        if (searchText.isEmpty() && (showOwned && showNotOwned)) {
            filtered = adapter.items;
        } else {
            ArrayList<ClothingItem> testList = new ArrayList<>();
            for (ClothingItem item : adapter.items) { //įdedam į listą items iš array listo
                // With only owned shown, it keeps owned items whose lowercased name contains the
                // lowercased text; with only not-owned shown, it keeps unowned matches. With both
                // toggles on or both off, it keeps every name match. For example, owned only with
                // text "HAT" keeps an owned "Red hat".
                if ((showOwned && !showNotOwned && adapter.isOwned(item.name) && item.name.toLowerCase().contains(searchText.toLowerCase()))
                        || (!showOwned && showNotOwned && !adapter.isOwned(item.name) && item.name.toLowerCase().contains(searchText.toLowerCase()))
                        || ((showOwned && showNotOwned) || (!showOwned && !showNotOwned)) && item.name.toLowerCase().contains(searchText.toLowerCase())) {

                    testList.add(item);
                }
            }
            filtered = testList;
        }
        FilterResults filterResults = new FilterResults();
        filterResults.values = filtered;
        return filterResults;
    }

    @Override
    public void publishResults(CharSequence charSequence, FilterResults filterResults) {
        // This becomes the list that onBindViewHolder and getItemCount read.
        adapter.filteredItems = (ArrayList<ClothingItem>) filterResults.values;
        if (new ClothingFragment().idle)
            adapter.notifyDataSetChanged();
    }
}
