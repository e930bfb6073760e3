// Stand-in for Play Core's AppUpdateInfo: there is no Play Store here, so no update is ever available.
package com.google.android.play.core.appupdate;

import com.google.android.play.core.install.model.UpdateAvailability;

public class AppUpdateInfo {
    AppUpdateInfo() {
    }

    public int updateAvailability() {
        // Fixed; Play Core reports the Play Store's answer.
        return UpdateAvailability.UPDATE_NOT_AVAILABLE;
    }

    /** No update type is allowed, as there is no update. */
    public boolean isUpdateTypeAllowed(int updateType) {
        return false;
    }
}
