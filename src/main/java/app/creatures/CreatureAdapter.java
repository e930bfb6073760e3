/*
 * Binds a list of creatures to RecyclerView rows showing an image, a name, and health and damage
 * chips. Row clicks go through the CreatureClickListener in the listener field. Each view holder
 * captures that listener when it is created and reports the clicked row's adapter position to it.
 */
package app.creatures;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renbeto.scrapguide.R;
import com.google.android.material.chip.Chip;

import java.util.ArrayList;

public class CreatureAdapter extends RecyclerView.Adapter<CreatureAdapter.CreatureViewHolder> {

    public Context context;
    public ArrayList<Creature> creatures;
    /**
     * Read only in onCreateViewHolder, so it must be set before rows are created; a holder built
     * while it is null ignores clicks.
     */
    public CreatureClickListener listener;

    public CreatureAdapter(ArrayList<Creature> creatures, Context context) {
        this.creatures = creatures;
        this.context = context;

    }

    public static class CreatureViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView name;
        public Chip healthChip;
        public Chip damageChip;

        public CreatureViewHolder(@NonNull View itemView, final CreatureClickListener clickListener) {
            super(itemView);

            image = itemView.findViewById(R.id.imageViewCreatures);
            name = itemView.findViewById(R.id.textViewCreatures);
            healthChip = itemView.findViewById(R.id.healthChip);
            damageChip = itemView.findViewById(R.id.damageChip);


            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        // NO_POSITION means the row has no current place in the adapter, for
                        // example after removal or during a pending data update; such clicks are
                        // dropped.
                        int pos = getAdapterPosition();
                        if (pos != RecyclerView.NO_POSITION) {
                            clickListener.onCreatureClick(pos);
                        }
                    }
                }
            });
        }
    }

    @NonNull
    @Override
    public CreatureViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_creatures_layout, viewGroup, false);
        return new CreatureViewHolder(v, listener);
    }

    @Override
    public void onBindViewHolder(@NonNull CreatureViewHolder holder, int i) {
        Creature curItem = creatures.get(i);

        holder.image.setImageResource(curItem.imageResId);
        holder.name.setText(curItem.name);
        // Chip text is the localized label, a colon and a space, then the value, so a value of 15
        // shows as the label followed by ": 15".
        holder.healthChip.setText(context.getResources().getString(R.string.creatures_health) + ": " + curItem.health);
        holder.damageChip.setText(context.getResources().getString(R.string.creatures_damage) + ": " + curItem.damage);


    }

    @Override
    public int getItemCount() {
        return creatures.size();
    }


    /**
     * Receives the adapter position of the clicked row, which indexes the same list the adapter
     * was built with.
     */
    public interface CreatureClickListener {
        void onCreatureClick(int position);
    }
}
