// Stand-in for Firebase Performance: nothing is measured here; it only reports its collection switch.
package com.google.firebase.perf;

import android.util.Log;

public final class FirebasePerformance {
    private static final FirebasePerformance instance = new FirebasePerformance();

    private FirebasePerformance() {
    }

    public static FirebasePerformance getInstance() {
        return instance;
    }

    public void setPerformanceCollectionEnabled(boolean enabled) {
        // Only logs; Firebase Performance stores and applies the switch.
        Log.i("FirebasePerformance", "Firebase Performance is " + (enabled ? "Enabled" : "Disabled"));
    }
}
