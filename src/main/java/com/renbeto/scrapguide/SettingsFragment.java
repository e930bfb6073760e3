/*
 * Shows the app's settings, inflated from the preferences resource. The fragment registers itself
 * as change listener for language, theme, vibration and usage data, and as click listener for
 * about, translate and bug report. It must be hosted by MainActivity: changes are passed to that
 * activity's applyLocale, applyTheme and vibrateShort, and clicks log through its analytics.
 * Clicks open a browser link, a report-type dialog or the about dialog. The browserWarningShown
 * field links the translate link's error handling to the about dialog, which resets it.
 */
package com.renbeto.scrapguide;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceManager;
import androidx.preference.PreferenceScreen;

import app.ui.listeners.DialogDismissListener;
import app.ui.listeners.DismissDialogListener;
import app.ui.listeners.FeedbackTypeListener;
import app.ui.listeners.OpenAxolotlWebsiteListener;
import app.ui.listeners.OpenSteamListener;
import app.ui.listeners.OpenWebsiteListener;
import app.ui.listeners.OpenWikiListener;

import java.util.Locale;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * Acts as the preference listener for both interfaces; onPreferenceClick handles clicks on the translate, bug
 * report and about entries.
 */
public class SettingsFragment extends PreferenceFragmentCompat implements Preference.OnPreferenceClickListener, Preference.OnPreferenceChangeListener {
    /**
     * Two-tap state for a failed browser launch. The first failure shows a short hint; the next
     * one shows the exception and logs it. Opening the about dialog resets it to false.
     */
    public boolean browserWarningShown = false;


    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // Styles the host activity before the preferences are inflated.
        getActivity().setTheme(R.style.preferenceTheme);
        //Inflate the preferences into the current preference screen
        addPreferencesFromResource(R.xml.preferences);

        // Value-change listeners for the four settings, and click listeners for the three keys
        // handled in onPreferenceClick.
        findPreference("preference_language").setOnPreferenceChangeListener(this);
        // Each key must exist in the preferences resource; findPreference returns null for an
        // unknown key, and the call would then throw.
        findPreference("preference_theme").setOnPreferenceChangeListener(this);
        findPreference("preference_vibration_feedback").setOnPreferenceChangeListener(this);
        findPreference("preference_about").setOnPreferenceClickListener(this);
        findPreference("preference_usage_data").setOnPreferenceChangeListener(this);

        findPreference("preference_translate").setOnPreferenceClickListener(this);

        findPreference("preference_bug_report").setOnPreferenceClickListener(this);

    }


    /**
     * Builds an email intent; the mailto: data with ACTION_SENDTO keeps the chooser to mail apps.
     * For example, a "Bug" text gives the subject "Bug - " plus the app name. With
     * showExceptionLog true, the body is pre-filled with device details.
     */
    public void sendFeedbackEmail(String preferenceText, boolean showExceptionLog){
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
        emailIntent.setData(Uri.parse("mailto:"));
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{getString(R.string.EMAIL_ADRESS)});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, preferenceText + " - " + getString(R.string.app_name));
        if (showExceptionLog) {
            // The version text is written by hand and must be kept equal to the one in the about
            // dialog. The device language comes from the system resources, and SetLanguage is the
            // process default locale.
            emailIntent.putExtra(Intent.EXTRA_TEXT, "App Version: V3.3\nAndroid Version: " + Build.VERSION.SDK_INT + "\nDeviceInfo: " + Build.MANUFACTURER + " " + Build.MODEL
                    + "\nDeviceLanguage: " + Resources.getSystem().getConfiguration().locale.getLanguage() + "\nSetLanguage: " + Locale.getDefault().toString() + "\n\nPlease describe your issue below this line.\n\n");
        }
        startActivity(Intent.createChooser(emailIntent, getString(R.string.SEND_EMAIL)));
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {

        // Keys without a case do nothing but are still reported as handled.
        switch (preference.getKey()) {
            case "preference_translate":
                // This cast fails unless the fragment sits in MainActivity.
                MainActivity mainActivity = (MainActivity) getActivity();
                Bundle translationBundle = new Bundle();
                translationBundle.putString("contribute_to_translation", "true");
                mainActivity.analytics.logEvent("contribute_to_translation", translationBundle);


                try {
                    // Throws when no app can open the link, which the catch below handles.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.TRANSLATION_LINK))));
                } catch (Exception e) {
                    // The first failure shows a short toast and sets the flag. Each later failure
                    // shows the exception text and writes a Crashlytics log line, until the about
                    // dialog resets the flag.
                    if (!browserWarningShown) {
                        Toast toast = Toast.makeText(getActivity(), "No Browser found\nTap again to see Error Log", Toast.LENGTH_SHORT);
                        toast.show();
                        browserWarningShown = true;
                    } else {
                        Toast toast = Toast.makeText(getActivity(), "No Browser found\n\n" + e, Toast.LENGTH_LONG);
                        toast.show();
                        FirebaseCrashlytics.getInstance().log("No Browser found");
                    }

                }
                break;
            case "preference_bug_report": {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
                alertDialogBuilder.setTitle(getString(R.string.settings_what_report));

                String strBug = getString(R.string.settings_bug);
                String strTyp = getString(R.string.settings_Typo);
                String strTran = getString(R.string.settings_Translation);
                String strOther = getString(R.string.settings_Other);
                String strSug = getString(R.string.settings_suggestion);

                // The array order sets the index that each label passes to the list listener: bug
                // 0, typo 1, translation 2, other 3, suggestion 4. Reordering it changes what each
                // index means.
                String[] report = new String[]{strBug, strTyp, strTran, strOther, strSug};
                alertDialogBuilder.setItems(report, new FeedbackTypeListener(this));

                alertDialogBuilder.setNegativeButton(getString(R.string.close), new DialogDismissListener(this));
                AlertDialog dialog = alertDialogBuilder.create();
                dialog.show();

            break;

            }
            case "preference_about":
                // Full-screen, untitled, cancelable dialog. The transparent window lets the
                // layout's own background show, and it uses a custom animation.
                final Dialog about = new Dialog(getActivity());
                about.requestWindowFeature(Window.FEATURE_NO_TITLE);
                about.setCancelable(true);
                about.setContentView(R.layout.dialog_about);
                about.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                about.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                about.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;

                // Opening the about dialog rearms the short first-failure browser hint.
                browserWarningShown = false;

                // Each button listener gets this fragment; the close button also gets the dialog
                // so it can dismiss it.
                Button button_visit_axolot = about.findViewById(R.id.button_about_visit_axolot);
                button_visit_axolot.setOnClickListener(new OpenAxolotlWebsiteListener(this));
                Button button_buy_sm = about.findViewById(R.id.button_about_buy_sm);
                button_buy_sm.setOnClickListener(new OpenSteamListener(this));
                Button button_visit_sm_wiki = about.findViewById(R.id.button_about_visit_sm_wiki);
                button_visit_sm_wiki.setOnClickListener(new OpenWikiListener(this));
                Button button_visit_website = about.findViewById(R.id.button_about_visit_my_website);
                button_visit_website.setOnClickListener(new OpenWebsiteListener(this));
                Button button_close = about.findViewById(R.id.button_about_close);
                button_close.setOnClickListener(new DismissDialogListener(this, about));

                about.show();

                // Filled after show; the lookup works because setContentView above already
                // attached the layout.
                TextView textView_about_versions = about.findViewById(R.id.textView_about_verions);
                textView_about_versions.setText(getString(R.string.app_version) + ": V3.3\n" + getString(R.string.data_for_sm_version) + ": " + getString(R.string.SM_VERSION));
        }
        // Marks every click as handled.
        return true;
    }

    /**
     * Applies a changed setting at once where it can: language restarts the screen in the new
     * language, theme switches the night mode, and switching vibration on gives a short buzz.
     * Usage data is read at the next start. Returning true keeps the new value.
     */
    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        // Same cast rule as for clicks: the host must be MainActivity.
        MainActivity mainActivity = (MainActivity) getActivity();
        switch (preference.getKey()) {
            case "preference_language":
                // Passing true makes the activity finish and restart in the chosen language.
                mainActivity.applyLocale((String) newValue, true);
                break;
            case "preference_theme":
                // An unexpected value leaves the night mode unchanged, but it is still logged by
                // applyTheme.
                switch ((String) newValue) {
                    case "system":
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                        break;
                    case "dark":
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                        break;
                    case "light":
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                        break;
                }
                mainActivity.applyTheme((String) newValue);
                break;
            case "preference_vibration_feedback":
                // The change listener runs before the new value is stored, so the stored setting
                // still reads off here. Passing true makes the test buzz happen anyway.
                if ((Boolean) newValue) {
                    mainActivity.vibrateShort(true);
                }
                break;
        }
        return true;
    }
}
