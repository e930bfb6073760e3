// Stand-in for Firebase Crashlytics (shrunk name g.c.b.m.e_2): log lines go to Logcat, nothing is sent anywhere.
package g.c.b.m;

import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import g.c.b.c;
import g.c.b.m.f.g.v;

public class e_2 {
    private static FirebaseCrashlytics instance;

    /** The core; set once the default app exists (after FirebaseAnalytics.getInstance), and renewed for a new app. */
    public v a;

    protected e_2() {
    }

    /** The single instance, the same object as FirebaseCrashlytics.getInstance(). */
    public static synchronized e_2 a() {
        if (instance == null) {
            instance = new FirebaseCrashlytics();
        }
        c app;
        try {
            app = c.b();
        } catch (IllegalStateException e) {
            app = null;
        }
        if (app != null && (instance.a == null || instance.a.b_3.b_3 != app)) {
            instance.a = new v(app);
        }
        return instance;
    }

    /** Adds a line to the crash log. */
    public void b(String message) {
        Log.i("FirebaseCrashlytics", message);
    }
}
