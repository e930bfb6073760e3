// Stand-in for Play Core's ReviewInfo: never made here, since there is no Play Store to ask for one.
package com.google.android.play.core.review;

import android.app.PendingIntent;

public class ReviewInfo {
    private final PendingIntent intent;

    public ReviewInfo(PendingIntent intent) {
        this.intent = intent;
    }

    /** The review flow's PendingIntent. */
    public PendingIntent a() {
        return intent;
    }
}
