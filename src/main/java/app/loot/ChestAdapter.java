/*
 * Lists ChestItem rows, each with an image and a name. A tap opens a full-screen dialog that lists
 * that chest's creatures through a new CreatureAdapter. The holder expects its listener to be a
 * ChestLootClickListener, which supplies the fragment and the chest list. The dialog's layout
 * manager and adapter are stored on that fragment, so each tap replaces the previous ones.
 */
package app.loot;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renbeto.scrapguide.MainActivity;
import com.renbeto.scrapguide.R;

import app.util.AppUtils;

import java.util.ArrayList;

public class ChestAdapter extends RecyclerView.Adapter<ChestAdapter.ChestViewHolder> {
    public ArrayList<ChestItem> items;
    public ChestClickListener listener;

    /**
     * Declares no methods; the holder casts it to ChestLootClickListener to reach the fragment and
     * the list.
     */
    public interface ChestClickListener { }

    public static class ChestViewHolder extends RecyclerView.ViewHolder   {
        public ImageView image;
        public TextView name;

        /**
         * The click handler captures listener; when it is null, taps do nothing.
         */
        public ChestViewHolder(View itemView, ChestClickListener listener) {
            super(itemView);

            image = itemView.findViewById(R.id.imageViewChest);
            name = itemView.findViewById(R.id.textViewChestName);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        int position = getAdapterPosition();
                        if (position != RecyclerView.NO_POSITION) {
                            // The position indexes clickListener.items, not this adapter's items.
                            // Both lists must have the same order, or the dialog shows a different
                            // chest than the tapped row.
                            ChestLootClickListener clickListener = (ChestLootClickListener) listener;
                            Log.i("test", clickListener.items.get(position).name);
                            ChestLootFragment fragment = clickListener.fragment;
                            ArrayList<ChestItem> list = clickListener.items;

                            // Full-screen dialog listing the creatures of the clicked chest
                            Dialog dialog = new Dialog(fragment.getActivity());
                            // Android requires window features to be requested before
                            // setContentView.
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.setCancelable(true);
                            dialog.setContentView(R.layout.dialog_chest_info);
                            // A transparent window background lets the layout's own background
                            // show, and MATCH_PARENT on both axes fills the screen.
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                            dialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
                            ((ImageView) dialog.findViewById(R.id.chestDialog_ImageViewBackButton))
                                    .setOnClickListener(new ChestDialogCloseListener(fragment, dialog));
                            ((TextView) dialog.findViewById(R.id.chestDialog_TextViewChestName))
                                    .setText(list.get(position).name);
                            RecyclerView recyclerView = dialog.findViewById(R.id.recyclerViewChest);
                            RecyclerView creatureList = dialog.findViewById(R.id.recyclerViewChest);
                            creatureList.setHasFixedSize(true);
                            // Both objects are kept on the fragment, overwriting those from any
                            // earlier tap.
                            fragment.layoutManager = new LinearLayoutManager(fragment.getActivity());
                            // The value of fragment.getContext() becomes the Context that CreatureAdapter
                            // uses for its header-name lookups.
                            fragment.creatureAdapter = new CreatureAdapter(list.get(position).creatures, fragment.getContext());
                            creatureList.setLayoutManager(fragment.layoutManager);
                            creatureList.setAdapter(fragment.creatureAdapter);
                            // Shown only after the list and its adapter are attached.
                            dialog.show();

                            ((MainActivity) clickListener.fragment.getActivity()).vibrateShort(false);
                        }
                    }
                }
            });
        }
    }

    /**
     * Only the list is stored, by reference; the context argument is not kept.
     */
    public ChestAdapter(ArrayList<ChestItem> items, Context context)
    {
        this.items = items;
    }

    @NonNull
    @Override
    public ChestViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each holder receives the current listener field, which decides whether its taps work.
        View v = AppUtils.inflateLayout(parent, R.layout.adapter_chest_layout, parent, false);

        return new ChestViewHolder(v, listener);
    }

    @Override
    public void onBindViewHolder(@NonNull ChestViewHolder holder, int position) {
        ChestItem chestItem = items.get(position);
        holder.image.setImageResource(chestItem.imageRes);
        holder.name.setText(chestItem.name);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
