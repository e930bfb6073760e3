// Stand-in for Crashlytics' data-collection switch (shrunk name g.c.b.m.f.g.b0): the choice is kept in a private prefs file of the app.
package g.c.b.m.f.g;

import android.content.Context;
import android.content.SharedPreferences;

import g.c.a.b.g.i_2;
import g.c.b.c;

public class b0 {
    private static final String KEY = "firebase_crashlytics_collection_enabled";

    public final SharedPreferences a;
    public final c b_3;
    /** Lock for d and e. */
    public final Object c = new Object();
    /** Completed while collection is on. */
    public i_2<Void> d = new i_2<>();
    /** Whether d is completed. */
    public boolean e;
    /** Whether the value came from the manifest. */
    public boolean f;
    /** The chosen value; null means not chosen (on). */
    public Boolean g_4;

    public b0(c app) {
        b_3 = app;
        a = app.d.getSharedPreferences("com.google.firebase.crashlytics", Context.MODE_PRIVATE);
        g_4 = a.contains(KEY) ? a.getBoolean(KEY, true) : null;
        if (b()) {
            d.b(null);
            e = true;
        }
    }

    /** The value set in the app's manifest: none here. */
    public Boolean a(Context context) {
        return null;
    }

    /** Whether crash data may be collected. */
    public boolean b() {
        return g_4 == null || g_4;
    }
}
