/*
 * Reacts to Play Core install-state updates for the host MainActivity, but only to the DOWNLOADED
 * state; all other states do nothing. On that state it records an analytics event, then shows a
 * snackbar whose action is a SnackbarActionListener, which asks the activity's appUpdateManager to
 * complete the update.
 */
package app.ui.listeners;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.renbeto.scrapguide.MainActivity;
import com.renbeto.scrapguide.R;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;

import app.util.AppUtils;

import java.util.Objects;

/**
 * Install state listener. When installStatus() reports DOWNLOADED, it logs an event and shows an indefinite snackbar
 * offering to install.
 */
public final class UpdateDownloadListener
implements InstallStateUpdatedListener {
    public final MainActivity activity;

    @Override
    public final void onStateUpdate(InstallState installState) {
        MainActivity mainActivity = activity;
        // Throws if built with a null activity, even for states that are then ignored.
        Objects.requireNonNull(mainActivity);
        if (installState.installStatus() == InstallStatus.DOWNLOADED) {
            Bundle bundle = AppUtils.singleStringBundle("update_flow_install", "true");
            mainActivity.analytics.logEvent("update_flow_install", bundle);
            // Snackbar.make searches upward from this view for a suitable parent, so the nav host
            // view must be present in the activity's current layout.
            View v = mainActivity.findViewById(R.id.nav_host_fragment);
            CharSequence text = mainActivity.getResources().getString(R.string.update_downloaded);
            CharSequence resources = mainActivity.getResources().getString(R.string.update_install);
            SnackbarActionListener listener = new SnackbarActionListener(mainActivity);
            // Resources.getColor(int) is called without a theme; the action text takes the app's
            // bright background color.
            int textColor = mainActivity.getResources().getColor(R.color.colorBackroundBright);
            // The snackbar stays until its install action is tapped.
            Snackbar.make(v, text, Snackbar.LENGTH_INDEFINITE)
                    .setAction(resources, listener)
                    .setActionTextColor(textColor)
                    .show();
        }
    }

    public UpdateDownloadListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
