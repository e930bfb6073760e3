/*
 * Lists CreatureItem rows inside the chest dialog, reusing the item row layout. A row whose name
 * equals one of three localized rarity strings (common, uncommon, rare) is drawn as a section
 * header with an arrow background. Other rows show the creature's image. Holders are created with
 * a null listener, so taps do nothing.
 */
package app.loot;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.renbeto.scrapguide.R;

import app.util.AppUtils;

import java.util.ArrayList;

public class CreatureAdapter extends RecyclerView.Adapter<CreatureAdapter.CreatureViewHolder> {
    public ArrayList<CreatureItem> items;
    /**
     * Used only for resource string lookups while binding.
     */
    public Context context;

    public interface CreatureClickListener {
        void onItemClick(int pos);
    }

    public static class CreatureViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView name;

        public CreatureViewHolder(View itemView, CreatureClickListener listener) {
            super(itemView);

            image = itemView.findViewById(R.id.imageViewItem);
            name = itemView.findViewById(R.id.textViewItem);

            CardView cardView = itemView.findViewById(R.id.cardView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With a null listener, as onCreateViewHolder always passes, the tap is
                    // ignored.
                    if (listener != null) {
                        int position = getAdapterPosition();
                        if (position != RecyclerView.NO_POSITION) {
                            listener.onItemClick(position);
                        }
                    }
                }
            });
        }
    }

    public CreatureAdapter(ArrayList<CreatureItem> gridItems, Context context)
    {
        this.items = gridItems;
        this.context = context;
    }

    @NonNull
    @Override
    public CreatureViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = AppUtils.inflateLayout(parent, R.layout.adapter_item_layout, parent, false);

        // No click listener is given, so creature rows stay inert.
        return new CreatureViewHolder(v, null);
    }

    @Override
    public void onBindViewHolder(@NonNull CreatureViewHolder holder, int position) {
        CreatureItem item = items.get(position);

        // Headers are found by exact string equality with the localized resources. A creature
        // named the same as a header string would be drawn as a header.
        if (item.name.equals(context.getResources().getString(R.string.creatures_common)) ||
                item.name.equals(context.getResources().getString(R.string.creatures_rare)) ||
                item.name.equals(context.getResources().getString(R.string.creatures_uncommon)))
        {
            holder.name.setText(item.name);
            // Clearing the image resource and using the background instead shows only the arrow,
            // stretched by FIT_XY.
            holder.image.setImageResource(0);
            holder.image.setBackgroundResource(R.drawable.ic_keyboard_arrow_down_gray_12dp);
            holder.image.setScaleType(ImageView.ScaleType.FIT_XY);
            Log.i("testList", "added " + item.name + "   " + item.info);
        }
        else
        {
            // Holders are recycled between header and creature rows, so this branch resets the
            // background and scale type that the header branch changed.
            holder.image.setImageResource(item.imageRes);
            holder.image.setBackgroundResource(0);
            holder.image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            holder.name.setText(item.name);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
