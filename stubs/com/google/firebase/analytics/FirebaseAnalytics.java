// Stand-in for Firebase Analytics: events and screens go to Logcat, and nothing is logged while collection is off.
package com.google.firebase.analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import g.c.a.b.e.c.g0;
import g.c.b.c;

public final class FirebaseAnalytics {
    private static final String TAG = "FirebaseAnalytics";
    private static FirebaseAnalytics instance;

    /** The measurement client; its collection switch decides whether anything is logged. */
    public final g0 b = new g0();
    private final c app;

    private FirebaseAnalytics(c app) {
        this.app = app;
    }

    /** One instance per application; also makes the application's context known to the other stand-ins. */
    public static synchronized FirebaseAnalytics getInstance(Context context) {
        c app = c.init(context);
        if (instance == null || instance.app != app) {
            instance = new FirebaseAnalytics(app);
        }
        return instance;
    }

    /** Logs an event. */
    public void a(String name, Bundle params) {
        if (b.collectionEnabled) {
            Log.i(TAG, "Event " + name + " " + params);
        }
    }

    public void setCurrentScreen(Activity activity, String screenName, String screenClassOverride) {
        if (b.collectionEnabled) {
            Log.i(TAG, "Screen " + screenName + " (" + screenClassOverride + ")");
        }
    }
}
