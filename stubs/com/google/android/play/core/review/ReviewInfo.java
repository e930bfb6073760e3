// Stand-in for Play Core's ReviewInfo: never made here, since there is no Play Store to ask for one.
package com.google.android.play.core.review;

import android.app.PendingIntent;

public class ReviewInfo {
    /** The review flow's PendingIntent: none without a Play Store. */
    public PendingIntent a() {
        return null;
    }
}
