/*
 * Interactive logic-gate demo. onCreate applies the saved language and window styling, inflates
 * the layout, and wires the gate spinner and two input checkboxes so every change calls
 * evaluateGate. evaluateGate reads both inputs, applies the truth table for the gate name shown in
 * the spinner, and writes the result into the output checkbox. The spinner field is assigned
 * before the checkbox listeners, because those listeners read its current selection.
 */
package com.renbeto.scrapguide.ui.More.tutorials.tutorials;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.renbeto.scrapguide.R;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Locale;

public class TutorialLogicGate extends AppCompatActivity {

    /**
     * Language code from the default shared preferences; "en" when unset.
     */
    public String language;
    public Spinner gateSpinner;
    public CheckBox input1CheckBox;
    public CheckBox input2CheckBox;
    /**
     * Written only by evaluateGate. No listener is attached to it here, so checking it by hand
     * triggers no evaluation.
     */
    public CheckBox outputCheckBox;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        language = sharedPreferences.getString("preference_language", "en");
        String theme = sharedPreferences.getString("preference_theme", "system");

        SharedPreferences prefs = getApplicationContext().getSharedPreferences("prefs", Context.MODE_PRIVATE);

        // The locale goes into the resource configuration before super.onCreate and
        // setContentView, so the layout and strings below resolve in the chosen language.
        String languageToLoad = language;
        Locale locale = new Locale(languageToLoad);
        Configuration config = this.getApplicationContext().getResources().getConfiguration();
        config.setLocale(locale);
        config.setLayoutDirection(locale);
        this.getResources().updateConfiguration(config, this.getResources().getDisplayMetrics());

        Window window = getWindow();
        Drawable background = this.getResources().getDrawable(R.drawable.home_background_gradient);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(this.getResources().getColor(android.R.color.transparent));
        // The navigation bar colour is set only on API 29 and above; older versions keep their
        // default bar colour.
        if(android.os.Build.VERSION.SDK_INT >= 29){
            window.setNavigationBarColor(this.getResources().getColor(R.color.colorBackgroundDark));
        }
        window.setBackgroundDrawable(background);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_tutorial_logic_gate);
        FirebaseCrashlytics.getInstance().log("Started TutorialLogicGate");

        TextView titleView = findViewById(R.id.textView_title);
        // The title is the logic gate label, a dash, then the tutorial label, both resolved in the
        // locale applied above.
        titleView.setText(getResources().getString(R.string.item_logic_gate) + " - " + getResources().getString(R.string.title_tutorial));

        ImageView backButton = findViewById(R.id.imageView_backButton);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes this activity, returning to the screen that started it.
                finish();
            }
        });

        gateSpinner = findViewById(R.id.tutorial_spinner);
        gateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Passes the selected entry's text, so spinner entries must match the case labels
                // exactly, for example "XOR".
                evaluateGate(adapterView.getSelectedItem().toString());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        input1CheckBox = findViewById(R.id.checkBox_input1);
        input1CheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Toggling an input re-evaluates whichever gate is currently selected, so the
                // output follows both checkboxes.
                evaluateGate(gateSpinner.getSelectedItem().toString());
            }
        });

        input2CheckBox = findViewById(R.id.checkBox_input2);
        input2CheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Same re-evaluation for the second input, using the gate the spinner shows at
                // that moment.
                evaluateGate(gateSpinner.getSelectedItem().toString());
            }
        });

        outputCheckBox = findViewById(R.id.checkBox_output);
    }

    /**
     * Gate names are matched case-sensitively; a name with no matching case leaves the output
     * checkbox unchanged. With input1 checked and input2 unchecked the results are OR true, AND
     * false, NOR false, XOR true, NAND true and XNOR false.
     */
    public void evaluateGate(String gate){
        switch (gate){
            case "OR":
                if(input1CheckBox.isChecked() || input2CheckBox.isChecked()){
                    outputCheckBox.setChecked(true);
                } else {
                    outputCheckBox.setChecked(false);
                }
                break;
            case "AND":
                // Output is checked only when both inputs are checked.
                if(input1CheckBox.isChecked() && input2CheckBox.isChecked()){
                    outputCheckBox.setChecked(true);
                } else {
                    outputCheckBox.setChecked(false);
                }
                break;
            case "NOR":
                // NOR inverts OR: the output is checked only when neither input is checked.
                if(input1CheckBox.isChecked() || input2CheckBox.isChecked()){
                    outputCheckBox.setChecked(false);
                } else {
                    outputCheckBox.setChecked(true);
                }
                break;
            case "XOR":
                // True when exactly one input is checked; both checked or both unchecked give
                // false.
                if((input1CheckBox.isChecked() && !input2CheckBox.isChecked()) || (!input1CheckBox.isChecked() && input2CheckBox.isChecked())){
                    outputCheckBox.setChecked(true);
                } else {
                    outputCheckBox.setChecked(false);
                }
                break;
            case "NAND":
                // NAND inverts AND: the output is false only when both inputs are checked.
                if((input1CheckBox.isChecked() && input2CheckBox.isChecked())){
                    outputCheckBox.setChecked(false);
                } else {
                    outputCheckBox.setChecked(true);
                }
                break;
            case "XNOR":
                // True when the two inputs agree, both checked or both unchecked; this is XOR
                // inverted.
                if((input1CheckBox.isChecked() && input2CheckBox.isChecked()) || (!input1CheckBox.isChecked() && !input2CheckBox.isChecked())){
                    outputCheckBox.setChecked(true);
                } else {
                    outputCheckBox.setChecked(false);
                }
                break;

        }
    }
}
