/*
 * Checks MainActivity's in-app update handling: the install state listener it registers must show
 * the downloaded message only for DOWNLOADED and call completeUpdate from the snackbar action, and
 * a cancelled update request result must toast.
 */
package com.renbeto.scrapguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.model.InstallStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class UpdateTest {

    @Test
    public void downloadedUpdateOffersInstall() {
        MainActivity activity = AppTestSupport.startMain(null).get();
        View screen = activity.getWindow().getDecorView();
        String downloaded = activity.getString(R.string.update_downloaded);
        // The update manager here never calls its listener, so the test calls it directly, first
        // with a non-DOWNLOADED status, which must show nothing.
        activity.appUpdateManager.listener.onStateUpdate(new InstallState(2));
        AppTestSupport.idle();
        assertFalse(AppTestSupport.texts(screen).contains(downloaded));
        activity.appUpdateManager.listener.onStateUpdate(new InstallState(InstallStatus.DOWNLOADED));
        AppTestSupport.idle();
        assertTrue(AppTestSupport.texts(screen).contains(downloaded));
        screen.findViewById(R.id.snackbar_action).performClick();
        // Advances the main looper two seconds so work delayed by the click has run before the
        // checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // completeUpdate logs this line, proving the action called it.
        assertTrue(ShadowLog.getLogsForTag("PlayCore").stream().anyMatch(l -> l.msg.contains("No downloaded update")));
        assertFalse(AppTestSupport.texts(screen).contains(downloaded));
    }

    @Test
    public void failedUpdateShowsToast() {
        MainActivity activity = AppTestSupport.startMain(null).get();
        // RESULT_OK must not toast; RESULT_CANCELED must.
        activity.onActivityResult(activity.updateRequestCode, Activity.RESULT_OK, null);
        assertNull(ShadowToast.getLatestToast());
        activity.onActivityResult(activity.updateRequestCode, Activity.RESULT_CANCELED, null);
        assertEquals("App Update Failed", ShadowToast.getTextOfLatestToast());
    }
}
