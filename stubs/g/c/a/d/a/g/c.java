// Stand-in for Play Core's ReviewManager (shrunk name g.c.a.d.a.g.c).
package g.c.a.d.a.g;

import android.os.Handler;
import android.os.Looper;

public class c {
    /** The review service. */
    public final h_2 a;
    /** The main-thread handler for the flow's result. */
    public final Handler b = new Handler(Looper.getMainLooper());

    public c(h_2 service) {
        a = service;
    }
}
