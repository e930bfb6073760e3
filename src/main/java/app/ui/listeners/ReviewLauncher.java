/*
 * Completion callback for a Play Core review-info request; on success it passes the returned
 * ReviewInfo and the stored activity to ReviewManager.launchReviewFlow.
 */
package app.ui.listeners;

import android.app.Activity;

import com.renbeto.scrapguide.MainActivity;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

import java.util.Objects;

/**
 * Launches the review flow once the request task has finished.
 */
public final class ReviewLauncher implements OnCompleteListener<ReviewInfo> {
    public final MainActivity activity;
    public final ReviewManager reviewManager;

    @Override
    public final void onComplete(Task<ReviewInfo> task) {
        Activity activity = this.activity;
        ReviewManager reviewManager = this.reviewManager;
        // Throws NullPointerException if built with a null activity. The manager is checked only
        // on the success path.
        Objects.requireNonNull(activity);
        // When the request failed, nothing happens and nothing is logged.
        if (task.isSuccessful()) {
            ReviewInfo reviewInfo = task.getResult();
            Objects.requireNonNull(reviewManager);
            // The task returned by launchReviewFlow is not observed, so the outcome of the flow
            // itself is ignored.
            reviewManager.launchReviewFlow(activity, reviewInfo);
        }
    }

    public ReviewLauncher(MainActivity activity, ReviewManager reviewManager) {
        this.activity = activity;
        this.reviewManager = reviewManager;
    }
}
