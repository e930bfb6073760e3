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

/**
 * Logs a tap event, then opens the website string resource with ACTION_VIEW.
 */
public class OpenAxolotlWebsiteListener
implements View.OnClickListener {

    public final SettingsFragment settingsFragment;

    @Override
    public void onClick(View v) {
        MainActivity activity = (MainActivity) settingsFragment.getActivity();
        // Throws NullPointerException if getActivity() returned null, before any event is logged.
        Objects.requireNonNull(activity);
        Bundle bundle = new Bundle();
        bundle.putString("about_axolot_website_tapped", "true");
        activity.analytics.logEvent("about_axolot_website_tapped", bundle);
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse((settingsFragment.getResources().getString(R.string.website_axolot_url))));
            settingsFragment.startActivity(intent);
        } catch (Exception exception) {
            SettingsFragment settingsFragment = this.settingsFragment;
            // The first failure shows a short hint; later ones show the exception and report to
            // Crashlytics. The flag lives on the fragment, so all its link listeners share it.
            if (!settingsFragment.browserWarningShown) {
                Toast.makeText(settingsFragment.getActivity(), "No Browser found\nTap again to see Error Log", Toast.LENGTH_SHORT).show();
                settingsFragment.browserWarningShown = true;
            } else {
                Toast.makeText(settingsFragment.getActivity(), "No Browser found\n\n" + exception, Toast.LENGTH_LONG).show();
                FirebaseCrashlytics.getInstance().log("No Browser found");
            }
        }
    }

    public OpenAxolotlWebsiteListener(SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }
}
