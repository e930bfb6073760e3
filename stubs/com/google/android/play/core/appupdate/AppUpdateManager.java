// Stand-in for Play Core's AppUpdateManager: there is no Play Store here, so no update is ever available.
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.IntentSender;
import android.util.Log;

import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.tasks.Task;

public class AppUpdateManager {
    private static final String TAG = "PlayCore";

    /** The install-state listener last registered; no install ever reports to it here. */
    public volatile InstallStateUpdatedListener listener;

    AppUpdateManager() {
    }

    /** The update info, as an already-successful task. */
    public Task<AppUpdateInfo> getAppUpdateInfo() {
        // Complete at once; Play Core queries the Play Store first.
        return Task.forResult(new AppUpdateInfo());
    }

    public void registerListener(InstallStateUpdatedListener listener) {
        // Replaces any earlier listener; Play Core keeps every registered listener until
        // unregistered.
        this.listener = listener;
    }

    /** There is no update, so no flow starts. */
    public boolean startUpdateFlowForResult(AppUpdateInfo info, int updateType, Activity activity, int requestCode)
            throws IntentSender.SendIntentException {
        Log.i(TAG, "No update available; update flow not started");
        return false;
    }

    /** There is no downloaded update to install. */
    public Task<Void> completeUpdate() {
        Log.i(TAG, "No downloaded update to install");
        return Task.forResult(null);
    }
}
