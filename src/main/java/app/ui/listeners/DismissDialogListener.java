/*
 * View click handler that dismisses the dialog given at construction; the fragment argument is
 * ignored and only the dialog is kept.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import com.renbeto.scrapguide.SettingsFragment;

public class DismissDialogListener
implements View.OnClickListener {
    public final Dialog dialog;

    public DismissDialogListener(SettingsFragment settingsFragment, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
