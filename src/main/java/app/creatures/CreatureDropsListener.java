/*
 * Toggles the drops section of a creature dialog between hidden and shown. It animates the change
 * inside the dialog's scroll view and swaps the arrow icon between down and up.
 */
package app.creatures;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.renbeto.scrapguide.R;

/**
 * Expandable view listener for drop items
 */
public class CreatureDropsListener implements View.OnClickListener {
    public final Dialog dialog;
    public final ImageView arrow;

    public CreatureDropsListener(CreaturesFragment fm, Dialog dialog, ImageView arrow) {
        this.dialog = dialog;
        this.arrow = arrow;
    }

    @Override
    public void onClick(View view) {
        // The views are looked up on each click, so the dialog's content must already be set with
        // these ids.
        ConstraintLayout expanded = (ConstraintLayout) dialog.findViewById(R.id.creaturesDropsExpandable);
        ScrollView scrollView = dialog.findViewById(R.id.item_info_scrollView);

        // Any state other than GONE, including INVISIBLE, is treated as expanded and collapses.
        if (expanded.getVisibility() == View.GONE) {
            TransitionManager.beginDelayedTransition(scrollView, new AutoTransition());
            expanded.setVisibility(View.VISIBLE);
            arrow.setBackgroundResource(R.drawable.ic_keyboard_arrow_up_black_24dp);
        }
        else {
            TransitionManager.beginDelayedTransition(scrollView, new AutoTransition());
            expanded.setVisibility(View.GONE);
            arrow.setBackgroundResource(R.drawable.ic_keyboard_arrow_down_black_24dp);
        }
    }
}
