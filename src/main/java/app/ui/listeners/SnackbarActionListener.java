package app.ui.listeners;

import android.view.View;

import com.renbeto.scrapguide.MainActivity;

/**
 * Snackbar action: a click calls completeUpdate() on the activity's appUpdateManager.
 */
public final class SnackbarActionListener
implements View.OnClickListener {
    public final MainActivity mainActivity;

    @Override
    public final void onClick(View v) {
        mainActivity.appUpdateManager.completeUpdate();
    }

    public SnackbarActionListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }
}
