// Stand-in for Firebase Crashlytics under its real name: the same single object as g.c.b.m.e_2, so the same crash log.
package com.google.firebase.crashlytics;

import g.c.b.m.e_2;

public final class FirebaseCrashlytics extends e_2 {
    public static FirebaseCrashlytics getInstance() {
        return (FirebaseCrashlytics) e_2.a();
    }

    public void log(String message) {
        b(message);
    }
}
