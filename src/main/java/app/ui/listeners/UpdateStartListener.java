/*
 * Success callback for an app-update-info request. When the info reports UPDATE_AVAILABLE and the
 * FLEXIBLE type is allowed, it logs an analytics event and asks the activity's appUpdateManager to
 * start a flexible update flow.
 */
package app.ui.listeners;

import android.content.IntentSender;
import android.os.Bundle;

import com.renbeto.scrapguide.MainActivity;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.OnSuccessListener;

import java.util.Objects;

/**
 * Starts the update flow only when an update is available and the flexible type is allowed.
 */
public final class UpdateStartListener implements OnSuccessListener<AppUpdateInfo> {
    public final MainActivity activity;

    @Override
    public final void onSuccess(AppUpdateInfo appUpdateInfo) {
        MainActivity mainActivity = activity;
        Objects.requireNonNull(mainActivity);
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
            try {
                Bundle bundle = new Bundle();
                bundle.putString("update_flow_started", "true");
                mainActivity.analytics.logEvent("update_flow_started", bundle);
                // The flow's result returns to the activity under updateRequestCode, so the
                // activity's result handling must check for that same code.
                mainActivity.appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.FLEXIBLE, mainActivity, mainActivity.updateRequestCode);
            } catch (IntentSender.SendIntentException e) {
                // A failure to send the flow's intent is only printed; the analytics event has
                // already been logged by then.
                e.printStackTrace();
            }
        }
    }

    public UpdateStartListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
