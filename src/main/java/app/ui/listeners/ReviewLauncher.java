package app.ui.listeners;

import android.app.Activity;
import android.content.Intent;

import com.renbeto.scrapguide.MainActivity;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.review.ReviewInfo;

import g.c.a.d.a.i.m;
import g.c.a.d.a.i.q;

import java.util.Objects;

/**
 * Opens the review dialog through PlayCoreDialogWrapperActivity once the request task has
 * finished.
 */
public final class ReviewLauncher implements g.c.a.d.a.i.a {
    public final MainActivity activity;
    public final g.c.a.d.a.g.c reviewManager;

    public final void launchReviewFlow(q task) {
        Activity activity = this.activity;
        g.c.a.d.a.g.c reviewManager = this.reviewManager;
        Objects.requireNonNull(activity);
        // When f() is false, nothing happens and nothing is logged.
        if (task.f()) {
            ReviewInfo reviewInfo = (ReviewInfo) task.e();
            Objects.requireNonNull(reviewManager);
            Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
            intent.putExtra("confirmation_intent", reviewInfo.a());
            // Hands over the current system UI visibility flags.
            intent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());
            // Only the result receiver holds this completion source; nothing here waits on it.
            m taskCompletionSource = new m<>();
            intent.putExtra("result_receiver", new g.c.a.d.a.g.b(reviewManager.b, taskCompletionSource));
            activity.startActivity(intent);
        }
    }

    public ReviewLauncher(MainActivity activity, g.c.a.d.a.g.c reviewManager) {
        this.activity = activity;
        this.reviewManager = reviewManager;
    }
}
