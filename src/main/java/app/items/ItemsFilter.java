/*
 * Filters ItemsAdapter.items for a search constraint. performFiltering builds the result list off
 * the UI thread. An empty pattern returns the full list itself. Otherwise it returns a new list of
 * matching items in their original order. publishResults then swaps that list into
 * adapter.filteredItems, which the adapter binds and counts from.
 */
package app.items;

import android.widget.Filter;

import com.renbeto.scrapguide.R;
import com.renbeto.scrapguide.ui.Items.ItemsFragment;

import java.util.ArrayList;

public class ItemsFilter extends Filter {
    /**
     * Gives access to items, to context for the trader string, and to filteredItems as the output.
     */
    public final ItemsAdapter adapter;

    public ItemsFilter(ItemsAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        String filterPattern = constraint.toString();

        ArrayList<Item> filtered;
        // An empty query makes filteredItems the same list object as items again.
        if (filterPattern.isEmpty()) {
            filtered = adapter.items;
        } else {
            ArrayList<Item> filteredList = new ArrayList<>();
            for (Item item : adapter.items) {
                // Case-insensitive substring match on name or category. Trader items also
                // match when the pattern contains the localized trader word, so such a query lists
                // every trader item.
                if (item.name
                        .toLowerCase()
                        .contains(filterPattern.toLowerCase()) ||
                        item.category
                                .toLowerCase()
                                .contains(filterPattern.toLowerCase()) ||
                        (item.tradable && filterPattern.toLowerCase()
                                .contains(adapter.context.getResources().getString(R.string.item_trader).toLowerCase())) ||
                        item.category
                                .toLowerCase()
                                .contains(filterPattern.toLowerCase())) {
                    filteredList.add(item);
                }
            }
            // The adapter's list is left to publishResults, on the UI thread.
            filtered = filteredList;
        }

        FilterResults results = new FilterResults();
        results.values = filtered;
        return results;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        // The cast holds because performFiltering always stores an ArrayList<Item> in values.
        adapter.filteredItems = (ArrayList<Item>) results.values;
        // The adapter is told to redraw only when the scrollIdle flag read here is true.
        if (new ItemsFragment().scrollIdle)
            adapter.notifyDataSetChanged();
    }
}
