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

import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceScreen;

import app.ui.listeners.DialogDismissListener;
import app.ui.listeners.DismissDialogListener;
import app.ui.listeners.FeedbackTypeListener;
import app.ui.listeners.OpenAxolotlWebsiteListener;
import app.ui.listeners.OpenSteamListener;
import app.ui.listeners.OpenWebsiteListener;
import app.ui.listeners.OpenWikiListener;

import f.s.f_2;
import f.s.i_2;
import f.s.j_2;

import java.util.Locale;

/**
 * Acts as the preference listener for both interfaces; d handles clicks on the translate, bug
 * report and about entries.
 */
public class SettingsFragment extends f_2 implements Preference.d_2, Preference.e_2 {
    public boolean browserWarningShown = false;


    @Override
    public void A0(Bundle savedInstanceState, String rootKey) {
        // The preference theme must be set before the XML below is inflated.
        i().setTheme(R.style.preferenceTheme);
        //Inflate the preferences into the current preference screen
        j_2 preferenceManager = this.a0;
        // Inflation needs the preference manager, which only exists once the base onCreate has
        // run.
        if (preferenceManager == null) {
            throw new RuntimeException("This should be called after super.onCreate.");
        }
        Context context = m();
        PreferenceScreen currentScreen = this.a0.g;
        preferenceManager.e = true;
        i_2 inflater = new i_2(context, preferenceManager);
        XmlResourceParser parser = context.getResources().getXml(R.xml.preferences);
        Preference inflated;
        try {
            inflated = inflater.c(parser, currentScreen);
        } finally {
            // Closed in finally so the parser is released even when inflation throws.
            parser.close();
        }
        PreferenceScreen screen = (PreferenceScreen) inflated;
        screen.y(preferenceManager);
        // Flushes any pending edits made while defaults were applied during inflation.
        SharedPreferences.Editor editor = preferenceManager.d;
        if (editor != null) {
            editor.apply();
        }
        boolean screenChanged = false;
        preferenceManager.e = false;
        //Show the new screen if it replaced the previous one
        PreferenceGroup previousScreen = this.a0.g;
        // Only a different screen replaces the current one, and the old screen is released first.
        if (screen != previousScreen) {
            if (previousScreen != null) {
                previousScreen.C();
            }
            this.a0.g = screen;
            screenChanged = true;
        }
        if (screenChanged) {
            c0 = true;
            // Posts message 1 only if it is not already queued, so repeated calls cause a single
            // rebind.
            if (d0 && !f0.hasMessages(1)) {
                f0.obtainMessage(1).sendToTarget();
            }
        }

        // Value-change listeners go on i, and click listeners for the three keys handled in d go
        // on j.
        e("preference_language").i = this;
        e("preference_theme").i = this;
        e("preference_vibration_feedback").i = this;
        e("preference_about").j = this;
        e("preference_usage_data").i = this;

        e("preference_translate").j = this;

        e("preference_bug_report").j = this;

    }


    /**
     * With showExceptionLog false, the mail has only the address and subject. The version "V3.3"
     * is typed here and in the about dialog, so both must be changed together.
     */
    public void sendFeedbackEmail(String preferenceText, boolean showExceptionLog){
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
        emailIntent.setData(Uri.parse("mailto:"));
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{A(R.string.EMAIL_ADRESS)});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, preferenceText + " - " + A(R.string.app_name));
        if (showExceptionLog) {
            emailIntent.putExtra(Intent.EXTRA_TEXT, "App Version: V3.3\nAndroid Version: " + Build.VERSION.SDK_INT + "\nDeviceInfo: " + Build.MANUFACTURER + " " + Build.MODEL
                    + "\nDeviceLanguage: " + Resources.getSystem().getConfiguration().locale.getLanguage() + "\nSetLanguage: " + Locale.getDefault().toString() + "\n\nPlease describe your issue below this line.\n\n");
        }
        z0(Intent.createChooser(emailIntent, A(R.string.SEND_EMAIL)));
    }

    @Override
    public boolean d(Preference preference) {

        // Unmatched keys fall through, and the click is still reported as handled.
        switch (preference.p) {
            case "preference_translate":
                MainActivity mainActivity = (MainActivity) i();
                Bundle translationBundle = new Bundle();
                translationBundle.putString("contribute_to_translation", "true");
                mainActivity.analytics.a("contribute_to_translation", translationBundle);


                // Starting the intent throws if no app can open the link. The first failure shows
                // a short hint; the next one shows the exception and logs it.
                try {
                    z0(new Intent(Intent.ACTION_VIEW, Uri.parse(v().getString(R.string.TRANSLATION_LINK))));
                } catch (Exception e) {
                    if (!browserWarningShown) {
                        Toast toast = Toast.makeText(i(), "No Browser found\nTap again to see Error Log", Toast.LENGTH_SHORT);
                        toast.show();
                        browserWarningShown = true;
                    } else {
                        Toast toast = Toast.makeText(i(), "No Browser found\n\n" + e, Toast.LENGTH_LONG);
                        toast.show();
                        g.c.b.m.e_2.a().b("No Browser found");
                    }

                }
                break;
            case "preference_bug_report": {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(i());
                alertDialogBuilder.setTitle(A(R.string.settings_what_report));

                String strBug = A(R.string.settings_bug);
                String strTyp = A(R.string.settings_Typo);
                String strTran = A(R.string.settings_Translation);
                String strOther = A(R.string.settings_Other);
                String strSug = A(R.string.settings_suggestion);

                String[] report = new String[]{strBug, strTyp, strTran, strOther, strSug};
                alertDialogBuilder.setItems(report, new FeedbackTypeListener(this));

                alertDialogBuilder.setNegativeButton(A(R.string.close), new DialogDismissListener(this));
                AlertDialog dialog = alertDialogBuilder.create();
                dialog.show();

            break;

            }
            case "preference_about":
                final Dialog about = new Dialog(i());
                about.requestWindowFeature(Window.FEATURE_NO_TITLE);
                about.setCancelable(true);
                about.setContentView(R.layout.dialog_about);
                about.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                about.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                about.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;

                // Opening the about dialog resets the hint, so the next link failure again starts
                // with the short message.
                browserWarningShown = false;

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

                TextView textView_about_versions = about.findViewById(R.id.textView_about_verions);
                textView_about_versions.setText(A(R.string.app_version) + ": V3.3\n" + A(R.string.data_for_sm_version) + ": " + A(R.string.SM_VERSION));
        }
        // Returning true marks the click as handled for every preference routed here.
        return true;
    }
}
