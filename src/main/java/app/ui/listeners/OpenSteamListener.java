/*
 * Opens the Steam page URL, read from string resources, in an outside app when a view is tapped,
 * first logging an analytics event on the host MainActivity. If starting the activity throws, the
 * fragment's browserWarningShown flag decides which toast appears, and only the second branch also
 * writes a Crashlytics log line.
 */
package app.ui.listeners;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.renbeto.scrapguide.MainActivity;
import com.renbeto.scrapguide.R;
import com.renbeto.scrapguide.SettingsFragment;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Objects;

public class OpenSteamListener
implements View.OnClickListener {
    public final SettingsFragment settingsFragment;

    @Override
    public void onClick(View v) {
        MainActivity mainActivity = (MainActivity) settingsFragment.getActivity();
        // Throws NullPointerException if getActivity() returned null, before any event is logged.
        Objects.requireNonNull(mainActivity);
        Bundle bundle = new Bundle();
        bundle.putString("about_sm_on_steam_tapped", "true");
        // The event is logged before the launch, so it is recorded even when no app can open the
        // link.
        mainActivity.analytics.logEvent("about_sm_on_steam_tapped", bundle);
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(settingsFragment.getResources().getString(R.string.sm_steam_url)));
            this.settingsFragment.startActivity(intent);
        } catch (Exception exception) {
            SettingsFragment settingsFragment = this.settingsFragment;
            // The first failure shows a hint; later ones show the exception and report to Crashlytics. The
            // flag is shared with the fragment's other link listeners.
            if (!settingsFragment.browserWarningShown) {
                Toast.makeText(settingsFragment.getActivity(), "No Browser found\nTap again to see Error Log", Toast.LENGTH_SHORT).show();
                // Nothing here ever clears the flag, so once it is set, every later failure from
                // any of the fragment's link listeners takes the else branch.
                settingsFragment.browserWarningShown = true;
            } else {
                Toast.makeText(settingsFragment.getActivity(), "No Browser found\n\n" + exception, Toast.LENGTH_LONG).show();
                FirebaseCrashlytics.getInstance().log("No Browser found");
            }
        }
    }

    public OpenSteamListener(SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }
}
