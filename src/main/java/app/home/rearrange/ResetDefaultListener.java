/*
 * Handles the reset dialog button. It wipes every stored tile setting, resets the visible list,
 * then finishes the rearrange screen and relaunches it with the same intent so it is rebuilt from
 * defaults.
 */
package app.home.rearrange;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.renbeto.scrapguide.ui.home.rearrange.HomeRearrangeActivity;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class ResetDefaultListener implements DialogInterface.OnClickListener{

    public final HomeRearrangeActivity activity;

    public ResetDefaultListener(HomeRearrangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SharedPreferences tilePrefs = activity.getSharedPreferences("homeTiles", Context.MODE_PRIVATE);
        activity.prefsEditor = tilePrefs.edit();
        activity.prefsEditor.clear();
        // commit writes before returning, so the relaunched screen reads an empty file, where each
        // tile's visibility falls back to true.
        activity.prefsEditor.commit();
        activity.visibleTiles = activity.tiles;
        FirebaseCrashlytics.getInstance().log("Home Rearrange Activity restored Default");
        activity.finish();
        activity.startActivity(activity.getIntent());
    }
}
