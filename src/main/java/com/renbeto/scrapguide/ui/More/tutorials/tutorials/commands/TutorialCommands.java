/*
 * Shows the chat commands tutorial. onCreate first applies the saved language and the window
 * colours. Only then does it call super.onCreate and inflate the layout. It reads every command
 * from a raw text resource and hands the list to CommandListSetter together with this activity as
 * the click listener. A tap on a row reaches onCommandClick, which copies the command text and
 * shows a toast.
 */
package com.renbeto.scrapguide.ui.More.tutorials.tutorials.commands;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.renbeto.scrapguide.R;

import app.commands.list.Command;
import app.commands.list.CommandAdapter;
import app.commands.list.CommandListSetter;
import app.commands.list.mode.GameMode;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Tutorial screen listing the game's chat commands. A tap on a command copies it to the clipboard.
 */
public class TutorialCommands extends AppCompatActivity implements CommandAdapter.CommandClickListener {

    public String language;
    public HashMap<Integer, View> viewCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Falls back to "en" when no language has been saved.
        language = sharedPreferences.getString("preference_language", "en");

        // The locale and window setup come before super.onCreate and setContentView, as in the
        // other tutorial screens.
        Locale locale = new Locale(language);
        Configuration config = this.getApplicationContext().getResources().getConfiguration();
        config.setLocale(locale);
        config.setLayoutDirection(locale);
        // The configuration is updated before setContentView, so the layout and its strings
        // resolve in the chosen locale.
        this.getResources().updateConfiguration(config, this.getResources().getDisplayMetrics());

        Window window = getWindow();
        Drawable background = this.getResources().getDrawable(R.drawable.home_background_gradient);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(this.getResources().getColor(android.R.color.transparent));
        // The navigation bar colour is only set on API 29 and above; older devices keep their
        // default.
        if (android.os.Build.VERSION.SDK_INT >= 29) {
            window.setNavigationBarColor(this.getResources().getColor(R.color.colorBackgroundDark));
        }
        window.setBackgroundDrawable(background);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_tutorial_commands);
        FirebaseCrashlytics.getInstance().log("Started TutorialCommands");

        TextView titleView = findViewById(R.id.textView_title);
        // The title joins two strings, e.g. "<commands> - <tutorial>", in the current locale.
        titleView.setText(getResources().getString(R.string.tutorial_commands) + " - " + getResources().getString(R.string.title_tutorial));

        ImageView backButton = findViewById(R.id.imageView_backButton);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // readCommands runs right here, on the calling thread, before the setter is posted; since
        // onCreate already runs on the UI thread, runOnUiThread runs the setter at once.
        runOnUiThread(new CommandListSetter(this, readCommands(), this));
    }

    /**
     * Reads the command list, one "MODE;/command;description" line each.
     */
    public List<Command> readCommands() {
        // The list keeps the file's line order, and duplicate lines give duplicate entries.
        List<Command> commands = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                getResources().openRawResource(R.raw.commands), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // A line such as "X;/cmd;text" gives mode X, command "/cmd" and description
                // "text". A description holding a further ';' is cut at that point. A line with
                // fewer than three parts, or an unknown mode name, throws an exception that the
                // IOException catch does not handle.
                String[] tokens = line.split(";");
                commands.add(new Command(GameMode.valueOf(tokens[0]), tokens[1], tokens[2]));
            }
        } catch (IOException e) {
            // A read error is only logged, so the caller gets whatever lines were parsed before
            // it, possibly none.
            FirebaseCrashlytics.getInstance().log("TutorialCommands could not read the commands: " + e);
        }
        return commands;
    }

    @Override
    public void onCommandClick(Command command) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // Only command.chatCommand goes on the clipboard, not the description.
        clipboard.setPrimaryClip(ClipData.newPlainText("label", command.chatCommand));
        Toast.makeText(this, getResources().getString(R.string.copied_command), Toast.LENGTH_SHORT).show();
    }

    /**
     * Looks a view up once and keeps it, keyed by id.
     */
    public View findCachedViewById(int id) {
        // The cache is created on first use.
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            // A lookup that finds nothing stores null, which fails the null check next time, so a
            // missing id is searched again on every call.
            viewCache.put(id, view);
        }
        return view;
    }
}
