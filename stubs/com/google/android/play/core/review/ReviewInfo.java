// Stand-in for Play Core's ReviewInfo: never made here, since there is no Play Store to ask for one.
package com.google.android.play.core.review;

public class ReviewInfo {
    ReviewInfo() {
    }
}
