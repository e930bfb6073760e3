// Stand-in for Play Core's AppUpdateInfo: there is no Play Store here, so no update is ever available.
package com.google.android.play.core.appupdate;

public class AppUpdateInfo {
    AppUpdateInfo() {
    }

    /** Update availability: 1, no update available. */
    public int updateAvailability() {
        return 1;
    }

    /** No update type is allowed, as there is no update. */
    public boolean isUpdateTypeAllowed(int updateType) {
        return false;
    }
}
