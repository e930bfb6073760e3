/*
 * Starts the app's main screen. Before the layout is inflated it reads the saved language, theme
 * and usage-data settings, applies the locale, and styles the window. It then connects the bottom
 * navigation to the navigation host and follows a launcher shortcut if one was used. It also
 * starts an update check and counts app starts down to a review request. State lives in two
 * stores: the default preferences hold the user's settings, and the private "prefs" file holds the
 * first-start flag and the review counter. The settings screen calls back into applyLocale,
 * applyTheme, vibrateShort and the analytics field.
 */
package com.renbeto.scrapguide;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;
import androidx.preference.PreferenceManager;
import androidx.navigation.NavController;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.Task;
import com.google.android.play.core.tasks.TaskExecutors;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.perf.FirebasePerformance;

import app.ui.listeners.ReviewLauncher;
import app.ui.listeners.UpdateDownloadListener;
import app.ui.listeners.UpdateStartListener;

import java.util.Locale;
import java.util.concurrent.Executor;

//Main Activity, shows Home Screen
public class MainActivity extends AppCompatActivity {
    /**
     * Starting value of the review countdown. Starts 1 to 10 store 9 down to 0, so the review flow
     * first runs on start 11. After that the counter is reset to 5, which shows it again every
     * sixth start.
     */
    public int defaultRateStartups = 10;
    /**
     * Read once in onCreate; a change made in settings only takes effect on the next creation.
     */
    public boolean usageDataEnabled;
    public Vibrator vibrator;
    public String languageCode, themeMode;
    public FirebaseAnalytics analytics;
    public AppUpdateManager appUpdateManager;
    /**
     * onActivityResult only reacts to results carrying this request code.
     */
    public int updateRequestCode = 1234;
    /**
     * Private "prefs" file, separate from the default preferences; holds isFirstStart,
     * please_rate_startups and supress_rate_dialog.
     */
    public SharedPreferences prefs;
    /**
     * One editor field reused by onCreate, applyLocale and saveLanguagePreference; each caller
     * replaces it and applies it straight after its own puts.
     */
    public SharedPreferences.Editor prefsEditor;

    /**
     * prefs must be assigned before applyLocale runs, because applyLocale reads isFirstStart from
     * it. Locale and theme are set before super.onCreate and setContentView so the inflated views
     * use them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        //Get languageCode, themeMode, usageData
        final SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Fallbacks when nothing is saved yet: "en", "system" and usage data on. On first start
        // applyLocale ignores this language and uses the system locale.
        languageCode = sharedPreferences.getString("preference_language", "en");
        themeMode = sharedPreferences.getString("preference_theme", "system");
        usageDataEnabled = sharedPreferences.getBoolean("preference_usage_data", true);
        //Get Shared Prefs for First Start info
        prefs = getApplicationContext().getSharedPreferences("prefs", Context.MODE_PRIVATE);
        //Setup languages, correctly
        applyLocale(languageCode, false);

        //Set AppTheme
        setTheme(R.style.AppTheme);

        //get window screen and define bg
        Window window = this.getWindow();
        Drawable background = this.getResources().getDrawable(R.drawable.home_background_gradient);
        //make status bar transparent
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // The status bar colour is only drawn when FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set, so
        // the flag comes first.
        window.setStatusBarColor(this.getResources().getColor(android.R.color.transparent));
        //make color bg on back gesture
        if (Build.VERSION.SDK_INT >= 29) {
            // Only on API 29 and up; older devices keep the theme's navigation bar colour.
            window.setNavigationBarColor(this.getResources().getColor(R.color.colorBackroundBright));
        }
        //Set Background Gradient
        window.setBackgroundDrawable(background);

        // Used by vibrateLong and vibrateShort, so neither may be called before onCreate.
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

        //Get the shared app update manager, created on first use
        appUpdateManager = AppUpdateManagerFactory.create(this);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        BottomNavigationView navView = findViewById(R.id.nav_view);

        AppBarConfiguration appBarConfiguration = new AppBarConfiguration.Builder(
                R.id.navigation_home,
                R.id.navigation_items,
                R.id.navigation_raid_calculator,
                R.id.navigation_more,
                R.id.navigation_settings).build();
        // Looks up the controller of the host fragment in activity_main, so this must follow
        // setContentView.
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        //Sync the bottom navigation with the current destination, now and on every later change
        NavigationUI.setupWithNavController(navView, navController);
        // Obtain the FirebaseAnalytics instance.
        analytics = FirebaseAnalytics.getInstance(this);

        //Stop Firebase Analytics on user request
        String analyticsInfo;
        // Turns off Crashlytics, Analytics and Performance collection. When the setting is on, the
        // collection flags are left as they are.
        if(!usageDataEnabled) {

            //Disable Crashlytics collection
            FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(false);

            //Disable Analytics collection
            FirebaseAnalytics.getInstance(this).setAnalyticsCollectionEnabled(false);

            //Disable Performance collection
            FirebasePerformance.getInstance().setPerformanceCollectionEnabled(false);
            analyticsInfo = "Analytics off";
        }
        else {analyticsInfo = "Analytics on";}
        Log.i("Analytics", analyticsInfo);



        // Shortcut data is compared as a whole string. Any other value matches neither case and
        // logs nothing. Both navigate actions start from the home destination.
        Uri url = getIntent().getData();
        FirebaseCrashlytics logger;
        String logInfo;
        if (url != null) {
            // A recreated activity keeps the screen it restores, so the shortcut is not applied again.
            if (savedInstanceState == null) switch (url.toString()) {
                case "goto items":
                    Navigation.findNavController(this, R.id.nav_host_fragment).navigate(R.id.action_nav_home_to_nav_Items, null, null);
                    logger = FirebaseCrashlytics.getInstance();
                    logInfo = "Used Items Shortcut";
                    logger.log(logInfo);
                    break;
                case "goto raid_calc":
                    Navigation.findNavController(this, R.id.nav_host_fragment).navigate(R.id.action_nav_home_to_nav_raidCalc, null, null);
                    logger = FirebaseCrashlytics.getInstance();
                    logInfo = "Used RaidCalc Shortcut";
                    logger.log(logInfo);
                    break;
            }
        } else { logger = FirebaseCrashlytics.getInstance();
            logInfo = "No Shortcut Used";
            logger.log(logInfo);}

        // The listener receives this activity and is attached to the same update manager that runs
        // the check below.
        UpdateDownloadListener updateDownloadListener = new UpdateDownloadListener(this);
        appUpdateManager.registerListener(updateDownloadListener);

        // Sets the app-wide night mode. applyTheme only logs the choice, and needs analytics,
        // which was assigned above. An unknown value leaves the night mode unchanged and logs
        // nothing.
        switch (themeMode) {
            case "system":
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                applyTheme("system");
                break;
            case "dark":
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                applyTheme("dark");
                break;
            case "light":
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                applyTheme("light");
                break;
        }
        //Get and log current UiMode
        switch (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) {
                // uiMode is masked to its night bits. An undefined night mode matches neither case
                // and sends no event.
                case Configuration.UI_MODE_NIGHT_YES:
                    analytics.logEvent("actualTheme", singleStringBundle("actualTheme", "dark"));
                    break;
                case Configuration.UI_MODE_NIGHT_NO:
                    analytics.logEvent("actualTheme", singleStringBundle("actualTheme", "light"));
                    break;
        }
        //Check for an available update asynchronously
        Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
        // The success listener runs on the main thread with the fetched update info; failures have
        // no listener here.
        final UpdateStartListener startListener = new UpdateStartListener(this);
        Executor mainExecutor = TaskExecutors.MAIN_THREAD;
        appUpdateInfoTask.addOnSuccessListener(mainExecutor, startListener);

        //Request rating of app after some app starts
        int success = prefs.getInt("please_rate_startups", defaultRateStartups);
        // While this flag is true, the countdown is frozen and nothing is written.
        boolean supress = prefs.getBoolean("supress_rate_dialog", false);

        if (!supress) {
            // Example: a stored value of 3 becomes 2 on this start. A stored 0 starts the review
            // request and resets the counter to 5.
            if (success == 0) {

                analytics.logEvent("please_rate_shown", singleStringBundle("please_rate_shown", "true"));

                ReviewManager manager = ReviewManagerFactory.create(this);
                //Request the review flow
                Task<ReviewInfo> request = manager.requestReviewFlow();
                ReviewLauncher reviewLauncher = new ReviewLauncher(this, manager);
                // The launcher is given the manager so it can continue once the review info
                // request completes.
                request.addOnCompleteListener(mainExecutor, reviewLauncher);
                prefsEditor = prefs.edit();
                prefsEditor.putInt("please_rate_startups", 5);

            } else {
                prefsEditor = prefs.edit();
                prefsEditor.putInt("please_rate_startups", success - 1);

            }
            // Only reached when not suppressed; both branches have just created the editor it
            // applies.
            prefsEditor.apply();
        }


    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before the restart; otherwise every resume of the new instance would
        // restart it again. The new instance gets the same intent, including any shortcut data.
        if(PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getBoolean("changed_item_order", false)){
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            SharedPreferences.Editor preferencesEditor = sharedPreferences.edit();
            preferencesEditor.putBoolean("changed_item_order", false);
            preferencesEditor.apply();
            finish();
            startActivity(getIntent());
            }
    }

    /**
     * Needs prefs to be set. On first start the system locale is used and the detected language is
     * saved. Later starts use languageCode. With restart true, the activity is recreated so its
     * views are inflated again in the new language.
     */
    public void applyLocale(String languageCode, boolean restart) {
        //Get Locale:
        final Configuration configuration = getApplicationContext().getResources().getConfiguration();
        // Defaults to true, so a fresh install takes the first-start branch once. The flag is then
        // written false before the language is detected.
        final boolean firstStart = prefs.getBoolean("isFirstStart", true);
        //try to set locale according to system language
        if (firstStart) {
            configuration.setLocale(Locale.getDefault());
            configuration.setLayoutDirection(Locale.getDefault());
            //If first start, determine if system lang is supported, if not set to EN
            prefsEditor = prefs.edit();
            prefsEditor.putBoolean("isFirstStart", false);
            prefsEditor.apply();
            // Substring checks on the locale's toString, tested in the order ru, pl, de, fr, ro,
            // pt. For example "de_DE" saves "de", and "pt_BR" saves "pt"; anything unmatched saves
            // "en".
            if (Locale.getDefault().toString().contains("ru")) {
                saveLanguagePreference("ru", 1);
            } else if (Locale.getDefault().toString().contains("pl")) {saveLanguagePreference("pl", 1);}
              else if (Locale.getDefault().toString().contains("de")) {saveLanguagePreference("de", 1);}
                else if (Locale.getDefault().toString().contains("fr")) {saveLanguagePreference("fr", 1);}
                    else if (Locale.getDefault().toString().contains("ro")) {saveLanguagePreference("ro", 1);}
                        else if (Locale.getDefault().toString().contains("pt")) {saveLanguagePreference("pt", 1);}
                            else saveLanguagePreference("en", 1);
            //get normally selected locale on later app starts
        } else {
            //Set locale and layoutdirection (for RTL)
            configuration.setLocale(new Locale(languageCode));
            configuration.setLayoutDirection(new Locale(languageCode));
        }

        // The configuration object comes from the application context and is changed in place,
        // then pushed to this activity's resources.
        getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());

        // Passed true only from the settings screen. The new instance reads the language again in
        // onCreate.
        if (restart) {
            Toast.makeText(this, R.string.changing_lang, Toast.LENGTH_SHORT).show();
            finish();
            startActivity(getIntent());
        }

    }

    /**
     * Long pulse of 75 ms; skipped when vibration feedback is off, which it is not by default.
     */
    public void vibrateLong() {
        boolean vibrationEnabled = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("preference_vibration_feedback", true);
        if (vibrationEnabled) {
            vibrator.vibrate(75);
            Log.i("Vibrator", "Vibrate");
        }
    }

    /**
     * Short pulse of 5 ms. ignorePreferences lets a caller buzz even while the stored setting
     * still reads off.
     */
    public void vibrateShort(boolean ignorePreferences) {
        boolean vibrationEnabled = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("preference_vibration_feedback", true);
        if (vibrationEnabled || ignorePreferences) {
            vibrator.vibrate(5);
            Log.i("Vibrator", "Vibrate");
        }
    }

    /**
     * Writes the language only when the int argument is 1; any other value applies an empty edit.
     */
    public void saveLanguagePreference(String languagePref, int languageCode) {
        prefsEditor = PreferenceManager.getDefaultSharedPreferences(this).edit();
        if (languageCode == 1) prefsEditor.putString("preference_language", languagePref);
        prefsEditor.apply();
    }

    /**
     * Builds a bundle holding one string. Every caller here uses the same string as the event name
     * and the bundle key.
     */
    private Bundle singleStringBundle(String key, String value){
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result other than RESULT_OK for the update request shows the failure toast,
        // including the user cancelling it.
        if (requestCode == updateRequestCode) {
            if (resultCode != RESULT_OK) {
                Toast.makeText(MainActivity.this, "App Update Failed",
                        Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Does not change the theme; it only records the chosen mode as an analytics event.
     */
    public void applyTheme(String theme){
        analytics.logEvent("setTheme", singleStringBundle("setTheme", theme));
    }
    /**
     * Sends the report type as a "report_type" analytics event.
     */
    public void logReportType(String reportType){
        analytics.logEvent("report_type", singleStringBundle("report_type", reportType));
    }


}
