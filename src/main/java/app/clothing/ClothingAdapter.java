/*
 * Shows clothing items as RecyclerView cards with an image, a name and an ownership checkbox.
 * Ownership is kept in the default SharedPreferences under each item's name. isOwned reads it, and
 * the ClothingCheckListener attached at bind time writes it. The name colour follows the owned
 * state, and the card background follows rarity and, for rarities 1 to 3, ownership. The Filter
 * from getFilter replaces filteredItems, the list that binding and item count read, while items
 * keeps the full set.
 */
package app.clothing;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renbeto.scrapguide.R;

import java.util.ArrayList;

public class ClothingAdapter extends RecyclerView.Adapter<ClothingAdapter.ClothingViewHolder> implements Filterable {

    public Context context;
    /**
     * Shared with ClothingCheckListener, which stores a fresh editor here on each checkbox change.
     */
    public SharedPreferences.Editor editor;

    // 0 = standard solid , 1 = common , 2 = rare , 3 = epic

    public ArrayList<ClothingItem> items;
    /**
     * Starts as the same list object as items; ClothingFilter swaps it for a subset or back to
     * items.
     */
    public ArrayList<ClothingItem> filteredItems;


    public static class ClothingViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView name;
        public CheckBox checkBox;
        public CardView card;

        public ClothingViewHolder(View itemView) {
            super(itemView);

            image = itemView.findViewById(R.id.imageViewClothing);
            name = itemView.findViewById(R.id.textViewClothing);
            checkBox = itemView.findViewById(R.id.checkBoxClothing);
            card = itemView.findViewById(R.id.clothingCardView);
        }
    }

    public ClothingAdapter(ArrayList<ClothingItem> items, Context context) {
        this.items = items;
        this.filteredItems = items;
        this.context = context;
    }

    @NonNull
    @Override
    public ClothingViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_clothing_layout, viewGroup, false);
        return new ClothingViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ClothingViewHolder holder, final int i) {
        // The position indexes filteredItems, so after a search it is a position in the filtered
        // list, not in items.
        final ClothingItem item = filteredItems.get(i);

        holder.name.setText(item.name);
        holder.image.setImageResource(item.imageResId);

        // The new listener goes on before setChecked. On a recycled holder, setChecked can fire
        // the listener, and if the previous item's listener were still attached it would write
        // this item's state under the previous item's name. With this order, a fire only writes
        // the stored value back.
        holder.checkBox.setOnCheckedChangeListener(new ClothingCheckListener(this, item, holder));

        boolean owned = isOwned(item.name);
        holder.checkBox.setChecked(owned);

        if (owned) {
            holder.name.setTextColor(context.getResources().getColor(R.color.colorTextSecondary));
        } else {
            holder.name.setTextColor(context.getResources().getColor(R.color.colorText));
        }


        // Rarity 0 always gets the solid background. Rarities 1 to 3 get their owned gradient when
        // owned and the plain gradient otherwise, so an owned rarity 2 item gets
        // clothing_rare_owned_gradient. Other values leave the holder's previous background in
        // place.
        switch (item.rarity) {
            case 0:
                holder.card.setBackground(context.getResources().getDrawable(R.drawable.clothing_standard_solid));
                break;
            case 1:
                if (isOwned(item.name))
                    holder.card.setBackground(context.getResources().getDrawable(R.drawable.clothing_common_owned_gradient));
                if (isOwned(item.name)) break;
                holder.card.setBackground(context.getResources().getDrawable(R.drawable.clothing_common_gradient));
                break;
            case 2:
                if (isOwned(item.name))
                    holder.card.setBackground(context.getResources().getDrawable(R.drawable.clothing_rare_owned_gradient));
                if (isOwned(item.name)) break;
                holder.card.setBackground(context.getResources().getDrawable(R.drawable.clothing_rare_gradient));
                break;
            case 3:
                if (isOwned(item.name))
                    holder.card.setBackground(context.getResources().getDrawable(R.drawable.clothing_epic_owned_gradient));
                if (isOwned(item.name)) break;
                holder.card.setBackground(context.getResources().getDrawable(R.drawable.clothing_epic_gradient));
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        return filteredItems.size();
    }

    /**
     * A missing key counts as not owned, and items sharing a name share one flag.
     */
    public boolean isOwned(String item) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(item, false);
    }

    @Override
    public Filter getFilter() {
        // Returns a new filter on each call; it reads this adapter's items and writes its
        // filteredItems.
        return new ClothingFilter(this);
    }
}
