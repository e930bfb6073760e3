/*
 * Closes the dialog it was built with when its view is tapped; the fragment argument is accepted
 * but not stored.
 */
package app.loot;

import android.app.Dialog;
import android.view.View;

public class ChestDialogCloseListener implements View.OnClickListener
{
    public final Dialog dialog;

    public ChestDialogCloseListener(ChestLootFragment fragment, Dialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
