/*
 * Persists a clothing item's owned flag when its checkbox changes and restyles that item's card to
 * match, using the same colours and gradients ClothingAdapter picks at bind time. One instance is
 * made per bind. It holds the adapter for its context and editor field, the item whose name is the
 * preference key, and the holder whose views it restyles.
 */
package app.clothing;

import android.widget.CompoundButton;

import app.clothing.ClothingAdapter.ClothingViewHolder;

import com.renbeto.scrapguide.R;

import androidx.preference.PreferenceManager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * Listener for CheckBoxes of clothing items
 */
public class ClothingCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final ClothingAdapter adapter;
    public final ClothingItem item;
    public final ClothingViewHolder holder;

    public ClothingCheckListener(ClothingAdapter adapter, ClothingItem item, ClothingViewHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        adapter.editor = PreferenceManager.getDefaultSharedPreferences(adapter.context).edit();
        adapter.editor.putBoolean(item.name, isChecked);
        // apply writes to disk asynchronously, but the in-memory preferences update at once, so a
        // later isOwned already sees the new value.
        adapter.editor.apply();

        // The Crashlytics breadcrumb reads like "ClothingFragment Hat true" when an item named Hat
        // is checked.
        FirebaseCrashlytics.getInstance().log("ClothingFragment " + item.name + " " + isChecked);
        if (isChecked) {
            holder.name.setTextColor(adapter.context.getResources().getColor(R.color.colorTextSecondary));
            // Rarity 0 and unknown values keep their current background, which for rarity 0 is the
            // solid one set at bind.
            switch (item.rarity) {
                case 1:
                    holder.card.setBackground(adapter.context.getResources().getDrawable(R.drawable.clothing_common_owned_gradient));
                    break;
                case 2:
                    holder.card.setBackground(adapter.context.getResources().getDrawable(R.drawable.clothing_rare_owned_gradient));
                    break;
                case 3:
                    holder.card.setBackground(adapter.context.getResources().getDrawable(R.drawable.clothing_epic_owned_gradient));
                    break;
            }
        } else {
            holder.name.setTextColor(adapter.context.getResources().getColor(R.color.colorText));
            switch (item.rarity) {
                case 1:
                    holder.card.setBackground(adapter.context.getResources().getDrawable(R.drawable.clothing_common_gradient));
                    break;
                case 2:
                    holder.card.setBackground(adapter.context.getResources().getDrawable(R.drawable.clothing_rare_gradient));
                    break;
                case 3:
                    holder.card.setBackground(adapter.context.getResources().getDrawable(R.drawable.clothing_epic_gradient));
                    break;
            }
        }
    }
}
