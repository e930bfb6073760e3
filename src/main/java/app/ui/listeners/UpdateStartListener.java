package app.ui.listeners;

import android.content.IntentSender;
import android.os.Bundle;

import com.renbeto.scrapguide.MainActivity;

import java.util.Objects;

/**
 * Starts the update flow only when o() returns 2 and j() yields a non-null result for c(0).
 */
public final class UpdateStartListener implements g.c.a.d.a.i.b {
    public final MainActivity activity;

    @Override
    public final void b(Object obj) {
        MainActivity mainActivity = activity;
        g.c.a.d.a.a.a appUpdateInfo = (g.c.a.d.a.a.a) obj;
        Objects.requireNonNull(mainActivity);
        if (appUpdateInfo.o() == 2 &&
                appUpdateInfo.j(g.c.a.d.a.a.c.c(0)) != null) {
            try {
                Bundle bundle = new Bundle();
                bundle.putString("update_flow_started", "true");
                mainActivity.analytics.logEvent("update_flow_started", bundle);
                // The analytics event is already logged, so a failed intent send leaves only the
                // printed stack trace.
                mainActivity.appUpdateManager.c(appUpdateInfo, 0, mainActivity, mainActivity.updateRequestCode);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }

    public UpdateStartListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
