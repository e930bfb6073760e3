// Stand-in for Play Core's AppUpdateInfo (shrunk name g.c.a.d.a.a.a): there is no Play Store here, so no update is ever available.
package g.c.a.d.a.a;

import android.app.PendingIntent;

public class a {
    /** Update availability: 1, no update available. */
    public int o() {
        return 1;
    }

    /** The update flow's intent for the options: none, as there is no update. */
    public PendingIntent j(c options) {
        return null;
    }
}
