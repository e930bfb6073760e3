// Stand-in for FirebaseApp (shrunk name g.c.b.c): the default app is just the application's context and its components.
package g.c.b;

import android.content.Context;

public class c {
    private static c defaultApp;

    /** The application context. */
    public final Context d;
    /** The app's components. */
    public final Components g_4 = new Components();

    private c(Context context) {
        d = context;
    }

    /** Makes (or, for another application, remakes) the default app; FirebaseAnalytics.getInstance calls this. */
    public static synchronized c init(Context context) {
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (defaultApp == null || defaultApp.d != appContext) {
            defaultApp = new c(appContext);
        }
        return defaultApp;
    }

    /** The default app. */
    public static synchronized c b() {
        if (defaultApp == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process");
        }
        return defaultApp;
    }

    /** Checks the app is not deleted; an app here is never deleted. */
    public void a() {
    }

    /** The app's component container; the only component asked for is Performance. */
    public static final class Components {
        private final g.c.b.v.c performance = new g.c.b.v.c();

        public <T> T a(Class<T> type) {
            return type.isInstance(performance) ? type.cast(performance) : null;
        }
    }
}
