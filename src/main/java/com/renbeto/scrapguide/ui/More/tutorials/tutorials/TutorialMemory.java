/*
 * Shows the memory tutorial as three animated images loaded into WebViews, after applying the
 * saved language and window styling before the layout is inflated. A data preference decides
 * whether loading may happen. With the "wifi" setting and no Wi-Fi connection, the image scroll
 * view is hidden and a no-internet layout is shown; otherwise all three images are fetched.
 */
package com.renbeto.scrapguide.ui.More.tutorials.tutorials;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.renbeto.scrapguide.R;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Locale;

public class TutorialMemory extends AppCompatActivity {

    public String language;
    /**
     * Network usage setting, default "wifi"; only that exact value restricts image loading.
     */
    public String dataPreference;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        language = sharedPreferences.getString("preference_language", "en");
        String theme = sharedPreferences.getString("preference_theme", "system");
        dataPreference = sharedPreferences.getString("preference_data", "wifi");

        SharedPreferences prefs = getApplicationContext().getSharedPreferences("prefs", Context.MODE_PRIVATE);

        String languageToLoad = language;
        Locale locale = new Locale(languageToLoad);
        // Applied to the configuration before super.onCreate, so inflated views use the stored
        // language.
        Configuration config = this.getApplicationContext().getResources().getConfiguration();
        config.setLocale(locale);
        config.setLayoutDirection(locale);
        this.getResources().updateConfiguration(config, this.getResources().getDisplayMetrics());

        Window window = getWindow();
        Drawable background = this.getResources().getDrawable(R.drawable.home_background_gradient);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(this.getResources().getColor(android.R.color.transparent));
        if(android.os.Build.VERSION.SDK_INT >= 29){
            // Changes the navigation bar colour only on API 29 or newer.
            window.setNavigationBarColor(this.getResources().getColor(R.color.colorBackgroundDark));
        }
        window.setBackgroundDrawable(background);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_tutorial_memory);
        // Leaves a Crashlytics breadcrumb so crash reports show this screen was opened.
        FirebaseCrashlytics.getInstance().log("Started MemoryTutorial");

        TextView titleView = findViewById(R.id.textView_title);
        titleView.setText(getResources().getString(R.string.tutorial_memory) + " - " + getResources().getString(R.string.title_tutorial));

        ImageView backButton = findViewById(R.id.imageView_backButton);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ends the activity and goes back.
                finish();
            }
        });

        // Only the Wi-Fi network's state is queried; a mobile data connection does not count as
        // connected here.
        ConnectivityManager connManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // Example: with the preference "wifi" and only mobile data active, Wi-Fi reports
        // disconnected and the no-internet layout appears. With any other preference value the
        // images load on whatever connection exists.
        NetworkInfo mWifi = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

        //data restricted to wifi but no wifi connection: show the no-internet layout
        if(dataPreference.equals("wifi") && !mWifi.isConnected()) {
            ((ScrollView) findViewById(R.id.scrollView)).setVisibility(View.GONE);
            ((ConstraintLayout) findViewById(R.id.constraintLayout_NoInternet)).setVisibility(View.VISIBLE);

        } else { //load the tutorial images
            WebView web_image1 = findViewById(R.id.webView1);
            // Overview mode with a wide viewport zooms the page out so the full image width fits
            // the view.
            web_image1.getSettings().setLoadWithOverviewMode(true);
            web_image1.getSettings().setUseWideViewPort(true);
            web_image1.loadUrl("https://guide-assets.example/wp-content/uploads/2021/01/memory1.gif");

            WebView web_image2 = findViewById(R.id.webView2);
            // The second image view gets the same fit-to-width settings before its load starts.
            web_image2.getSettings().setLoadWithOverviewMode(true);
            web_image2.getSettings().setUseWideViewPort(true);
            web_image2.loadUrl("https://guide-assets.example/wp-content/uploads/2021/01/memory2.gif");

            WebView web_image3 = findViewById(R.id.webView3);
            // Same settings for the third image, so all three render at the view's width.
            web_image3.getSettings().setLoadWithOverviewMode(true);
            web_image3.getSettings().setUseWideViewPort(true);
            web_image3.loadUrl("https://guide-assets.example/wp-content/uploads/2021/01/memory3.gif");
        }
    }
}
