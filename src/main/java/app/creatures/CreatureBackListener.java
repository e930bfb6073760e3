/*
 * Click handler for the creature dialog's back button; each click dismisses the dialog passed to
 * the constructor.
 */
package app.creatures;

import android.app.Dialog;
import android.view.View;

public class CreatureBackListener implements View.OnClickListener {

    public final Dialog dialog;

    public CreatureBackListener(CreaturesFragment fm, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
