// Stand-in for Play Core's dialog activity: never started here, since no review flow runs without a Play Store.
package com.google.android.play.core.common;

import android.app.Activity;

public class PlayCoreDialogWrapperActivity extends Activity {
}
