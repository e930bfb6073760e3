/*
 * Dialog button handler that dismisses the dialog whichever button was pressed; the fragment
 * passed to the constructor is not kept.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.renbeto.scrapguide.SettingsFragment;

public class DialogDismissListener
implements DialogInterface.OnClickListener {
    public DialogDismissListener(SettingsFragment settingsFragment) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int n) {
        dialogInterface.dismiss();
    }
}
