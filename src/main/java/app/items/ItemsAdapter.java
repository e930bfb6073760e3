/*
 * RecyclerView adapter that shows Item rows as an image and a name, and supports search through
 * ItemsFilter. The full list (items) and the shown list (filteredItems) start as the same list.
 * ItemsFilter later replaces filteredItems and notifies. Binding picks a bitmap size from a share
 * of free heap per item, measured once when the adapter is built. Clicks treat the listener as an
 * ItemsFragment, open its item dialog for the clicked row, then vibrate through MainActivity.
 */
package app.items;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renbeto.scrapguide.MainActivity;
import com.renbeto.scrapguide.R;
import com.renbeto.scrapguide.ui.Items.ItemsFragment;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.util.AppUtils;

import java.util.ArrayList;

public class ItemsAdapter extends RecyclerView.Adapter<ItemsAdapter.ItemViewHolder> implements Filterable {

    /**
     * Complete list; it is the source for filtering and the divisor in the memory share.
     */
    public ArrayList<Item> items;
    /**
     * List the rows are bound from; every adapter position indexes this list, not items.
     */
    public ArrayList<Item> filteredItems;

    public Context context;
    public ItemClickListener listener;
    public final Runtime runtime = Runtime.getRuntime();
    /**
     * The memory figures are field initializers, so they are read once per adapter and in whole
     * MiB (integer division truncates). For example, maxMemory 256 and usedMemory 56 give
     * freeMemory 200, and these values are never refreshed.
     */
    public final long usedMemory = (runtime.totalMemory() - runtime.freeMemory()) / (1024 * 1024);
    public final long maxMemory = runtime.maxMemory() / (1024 * 1024); // Maximum available VM memory
    public final long freeMemory = maxMemory - usedMemory;
    /**
     * Keeps the low-memory toast to at most one showing per adapter instance.
     */
    public boolean toastShown = false;

    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ItemClickListener listener;
        public ImageView image;
        public TextView name;

        public ItemViewHolder(View itemView, ItemClickListener listener) {
            super(itemView);

            this.listener = listener;

            image = itemView.findViewById(R.id.imageViewItem);
            name = itemView.findViewById(R.id.textViewItem);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Indexes filteredItems so the click matches the row that onBindViewHolder showed.
            // A row without an adapter position (being removed or rebound) takes no click.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            Item item = filteredItems.get(getAdapterPosition());
            // The listener must be an ItemsFragment, or this cast throws ClassCastException.
            ItemsFragment fragment = (ItemsFragment) listener;
            FirebaseCrashlytics.getInstance().log(AppUtils.newStringBuilder("Clicked ").append(item.name).append(" ").append(item.category).append(" ").append(item.category).toString());
            fragment.showItemDialog(fragment.getActivity(), item, fragment.searchText);
            ((MainActivity) fragment.getActivity()).vibrateShort(false);
        }
    }

    /**
     * Both fields point to the same list until a filter publishes a new one.
     */
    public ItemsAdapter(ArrayList<Item> items, ItemClickListener listener, Context context) {
        this.items = items;
        this.filteredItems = items;
        this.context = context;

        this.listener = listener;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = AppUtils.inflateLayout(parent, R.layout.adapter_item_layout, parent, false);

        return new ItemViewHolder(v, listener);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        Item item = filteredItems.get(position);

        String freeItemSize = "";
        // Division over the full list, not the filtered one, e.g. 120 MiB free over 300 items
        // gives 0.4.
        double itemSize = (double) freeMemory /items.size();
        // Rows come from filteredItems, which is drawn from items, so items is non-empty whenever
        // a row is bound.
        if (itemSize <= 0.01 && !toastShown)
        {
            Toast.makeText(context, context.getString(R.string.images_diabled_ram), Toast.LENGTH_SHORT).show();
            toastShown = true;
        }
        freeItemSize = "" + itemSize;
        Log.i("size", freeItemSize);

        // itemSize is a share in MiB. Above 0.4 gives 100 x 100 px, smaller shares smaller images,
        // and 0.01 or less falls through to hiding the image.
        if (itemSize > 0.4)
        {
            holder.image.setImageBitmap(loadScaledBitmap(item.imageRes, 100, 100));
            freeItemSize = "100%";
        }
        else if (itemSize > 0.3)
        {
            holder.image.setImageBitmap(loadScaledBitmap(item.imageRes, 75, 75));
            freeItemSize = "75%";
        }
        else if (itemSize > 0.1)
        {
            holder.image.setImageBitmap(loadScaledBitmap(item.imageRes, 50, 50));
            freeItemSize = "50%";
        }
        else if (itemSize > 0.01)
        {
            holder.image.setImageBitmap(loadScaledBitmap(item.imageRes, 10, 10));
            freeItemSize = "10%";
        }
        else
        {
            // Shares of 0.01 MiB or less load no bitmap at all.
            holder.image.setVisibility(View.GONE);
            freeItemSize = "disabled";
        }
        Log.i("size", freeItemSize);
        holder.name.setText(item.name);
    }

    @Override
    public int getItemCount() {
        return filteredItems.size();
    }

    /**
     * Decodes the resource at full size, then scales it to exactly reqWidth by reqHeight with
     * bilinear filtering, so the aspect ratio is not kept. Every bind decodes again, with no
     * caching.
     */
    public Bitmap loadScaledBitmap(int resource, int reqWidth, int reqHeight) {
        Bitmap bm = BitmapFactory.decodeResource(context.getResources(), resource);
        new BitmapFactory.Options();
        return Bitmap.createScaledBitmap(bm, reqWidth, reqHeight, true);
    }

    @Override
    public Filter getFilter() {
        // Each call builds a new filter bound to this adapter.
        return new ItemsFilter(ItemsAdapter.this);
    }

    /**
     * Declares no methods; click handling casts the listener to ItemsFragment instead.
     */
    public interface ItemClickListener {
    }
}
