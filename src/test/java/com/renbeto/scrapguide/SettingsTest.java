/*
 * Tests SettingsFragment as reached from the bottom bar: changing language, switching theme,
 * building feedback mails and showing the about dialog. openSettings takes the fragment as the
 * primary navigation fragment of the nav host's child manager. click finds a preference row by key
 * through the adapter's PreferencePositionCallback, so tests do not depend on row order. Locale
 * and night mode are process-wide, so both are captured when the test object is built and restored
 * after each test.
 */
package com.renbeto.scrapguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.preference.ListPreference;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private final Locale locale = Locale.getDefault();
    private final int nightMode = AppCompatDelegate.getDefaultNightMode();
    private MainActivity activity;
    private SettingsFragment settings;

    @Before
    public void openSettings() {
        activity = AppTestSupport.startMain(null).get();
        activity.findViewById(R.id.navigation_settings).performClick();
        AppTestSupport.idle();
        settings = (SettingsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @After
    public void restore() {
        Locale.setDefault(locale);
        AppCompatDelegate.setDefaultNightMode(nightMode);
    }

    private void click(String key) {
        RecyclerView list = settings.getListView();
        AppTestSupport.clickRow(list,
                ((PreferenceGroup.PreferencePositionCallback) list.getAdapter()).getPreferenceAdapterPosition(key));
    }

    /**
     * Picks item number type in the bug-report dialog. The app is expected to wrap its mail intent
     * in a chooser, so the inner intent is returned for checking.
     */
    private Intent reportMail(int type) {
        click("preference_bug_report");
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(type);
        AppTestSupport.idle();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void languageChangeRestartsInThatLanguage() {
        click("preference_language");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 3, 3);
        AppTestSupport.idle();
        assertEquals("de", PreferenceManager.getDefaultSharedPreferences(activity).getString("preference_language", null));
        assertEquals(activity.getString(R.string.changing_lang), ShadowToast.getTextOfLatestToast());
        // After the toast the activity finishes and starts a new one, built here to confirm its
        // configuration uses the chosen locale.
        assertTrue(activity.isFinishing());
        MainActivity again = Robolectric.buildActivity(MainActivity.class, shadowOf(activity).getNextStartedActivity())
                .setup().get();
        assertEquals("de", again.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void darkThemeSwitchesNightMode() {
        ListPreference theme = settings.findPreference("preference_theme");
        // callChangeListener returns true when the listener accepts the value, and the night mode
        // is applied at once, without a restart.
        assertTrue(theme.callChangeListener("dark"));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void bugReportSendsEmail() {
        // Item 0 is the bug report, whose body must include the app version.
        Intent mail = reportMail(0);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // ACTION_SENDTO with a bare mailto: URI limits the chooser to apps that handle email.
        assertEquals("mailto:", mail.getDataString());
        assertEquals(activity.getString(R.string.EMAIL_ADRESS), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("Bug - " + activity.getString(R.string.app_name), mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("App Version: V3.3"));
    }

    @Test
    public void feedbackTypesGiveSubjectAndLogOnlyForProblems() {
        String[] types = {"Typo", "Translation", "Other", "Suggestion"};
        for (int i = 0; i < types.length; i++) {
            // Dialog items 1 to 4 map to these types in order; only Suggestion is sent without a
            // body.
            Intent mail = reportMail(i + 1);
            assertEquals(types[i] + " - " + activity.getString(R.string.app_name), mail.getStringExtra(Intent.EXTRA_SUBJECT));
            assertEquals(types[i], !types[i].equals("Suggestion"), mail.hasExtra(Intent.EXTRA_TEXT));
        }
    }

    @Test
    public void aboutShowsVersion() {
        click("preference_about");
        TextView versions = ShadowDialog.getLatestDialog().findViewById(R.id.textView_about_verions);
        // The about dialog shows the same version text that bug-report bodies carry.
        assertTrue(versions.getText().toString().contains("V3.3"));
    }
}
