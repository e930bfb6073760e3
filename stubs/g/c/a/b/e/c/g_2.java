// Stand-in for the measurement task that switches analytics collection on or off (shrunk name g.c.a.b.e.c.g_2).
package g.c.a.b.e.c;

import android.util.Log;

public class g_2 implements Runnable {
    private final g0 measurement;
    private final Boolean enabled;

    public g_2(g0 measurement, Boolean enabled) {
        this.measurement = measurement;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        measurement.collectionEnabled = enabled == null || enabled;
        Log.i("FirebaseAnalytics", "Analytics collection " + (measurement.collectionEnabled ? "enabled" : "disabled"));
    }
}
