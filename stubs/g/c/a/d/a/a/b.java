// Stand-in for Play Core's AppUpdateManager (shrunk name g.c.a.d.a.a.b): there is no Play Store here, so no update is ever available.
package g.c.a.d.a.a;

import android.app.Activity;
import android.content.IntentSender;
import android.util.Log;

import g.c.a.d.a.i.q;

public class b {
    private static final String TAG = "PlayCore";

    /** The install-state listener last registered with b(...); no install ever reports to it here. */
    public volatile g.c.a.d.a.f.a listener;

    /** The update info, as an already-successful task. */
    public q<a> a() {
        q<a> task = new q<>();
        task.g(new a());
        return task;
    }

    /** Registers the install-state listener. */
    public void b(g.c.a.d.a.f.a listener) {
        this.listener = listener;
    }

    /** Starts the update flow: there is no update, so nothing starts. */
    public void c(a info, int updateType, Activity activity, int requestCode) throws IntentSender.SendIntentException {
        Log.i(TAG, "No update available; update flow not started");
    }

    /** Completes a downloaded update: there is none. */
    public void d() {
        Log.i(TAG, "No downloaded update to install");
    }
}
