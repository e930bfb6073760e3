// Stand-in for Play Core's ReviewManager: there is no Play Store here, so every review request fails.
package com.google.android.play.core.review;

import android.app.Activity;
import android.util.Log;

import com.google.android.play.core.tasks.Task;

public class ReviewManager {
    private static final String TAG = "PlayCore";
    private static final String NO_PLAY_STORE = "Play Store app is either not installed or not the official version";

    private final String packageName;

    ReviewManager(String packageName) {
        this.packageName = packageName;
    }

    /** A task that has already failed, as there is no Play Store to ask. */
    public Task<ReviewInfo> requestReviewFlow() {
        Log.i(TAG, "requestInAppReview (" + packageName + ")");
        Log.e(TAG, NO_PLAY_STORE);
        return Task.forError(new Exception(NO_PLAY_STORE));
    }

    /** Without a Play Store no review flow runs; the task completes at once. */
    public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
        // Ignores both arguments; Play Core may show a review dialog over the activity.
        return Task.forResult(null);
    }
}
