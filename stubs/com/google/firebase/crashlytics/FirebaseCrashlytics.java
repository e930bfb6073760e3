// Stand-in for Firebase Crashlytics: log lines go to Logcat, nothing is sent anywhere.
package com.google.firebase.crashlytics;

import android.util.Log;

public final class FirebaseCrashlytics {
    private static final String TAG = "FirebaseCrashlytics";
    private static final FirebaseCrashlytics instance = new FirebaseCrashlytics();

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return instance;
    }

    /** Adds a line to the crash log. */
    public void log(String message) {
        Log.i(TAG, message);
    }

    public void setCrashlyticsCollectionEnabled(boolean enabled) {
        // Only logs; Crashlytics itself stores the switch across runs.
        Log.i(TAG, "Crashlytics collection " + (enabled ? "enabled" : "disabled"));
    }
}
