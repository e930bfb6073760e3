/*
 * Estimates how large a raid a set of planted crops would draw, and fills a results table from
 * that estimate. Ten number fields feed calculate(), which onViewCreated wires to run after every
 * edit of any of them. calculate weights each count, sums the results, picks a level from fixed
 * thresholds, and writes the safety text, the level label and twelve per-bot, per-wave counts. All
 * view lookups go through findCachedView, whose map holds views of the current hierarchy and is
 * emptied in onDestroyView, so a recreated view is looked up afresh. Each result is also logged to
 * Crashlytics, to logcat and as an analytics event on the hosting MainActivity.
 */
package com.renbeto.scrapguide.ui.raidCalc;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.renbeto.scrapguide.MainActivity;
import com.renbeto.scrapguide.R;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.HashMap;

/**
 * Keeps no computed state between runs: every call to calculate rereads all ten fields, so the
 * outputs depend only on the current text and the weight fields.
 */
public final class RaidCalcFragment extends Fragment {
   /**
    * Weight per unit of each crop, multiplied by the entered count in calculate. These fields are
    * public and mutable and are read on every call, so a change takes effect at the next edit. The
    * level thresholds in calculate compare against sums built from these values.
    */
   public double carrotWeight = 1.0;
   public double tomatoWeight = 1.0;
   public double redbeetWeight = 1.0;
   public double bananaWeight = 2.0;
   public double blueberryWeight = 2.0;
   public double orangeWeight = 2.0;
   /**
    * Potato and cotton weigh 1.5, so an odd count adds half a unit; this is why cropValue is a
    * double, e.g. 3 potatoes give 4.5.
    */
   public double potatoWeight = 1.5;
   /**
    * Pineapple and broccoli carry the highest weight, 3.0, and are also counted unweighted into
    * highCropValue, so they raise both conditions of the upper levels at once.
    */
   public double pineappleWeight = 3.0;
   public double broccoliWeight = 3.0;
   public double cottonWeight = 1.5;
   /**
    * Maps a view id (boxed Integer key) to the View found for it. findCachedView creates it on
    * first use and onDestroyView clears it. It is a raw type, so each caller casts the result.
    */
   public HashMap viewCache;

   /**
    * Reads all ten inputs and computes the weighted total and the high-crop count. It then updates
    * visibility, the twelve bot counts and the level label, in that order. It must run only while
    * the view exists, since every lookup goes through findCachedView, which returns null when
    * there is no view.
    */
   public final void calculate() {
      FirebaseCrashlytics.getInstance().log("Called calculate");
      // An empty field counts as zero, so clearing an input still recalculates; any other text is
      // parsed with Integer.valueOf. The same pattern repeats for the other nine crops: each view
      // is looked up once for the empty check and again, now from the cache, for parsing.
      EditText input = (EditText)this.findCachedView(R.id.editTextCarrot);
      int carrot = (input.getText().toString().length() == 0 ? 1 : 0) != 0 ? 0 : Integer.valueOf(((EditText)this.findCachedView(R.id.editTextCarrot)).getText().toString());
      input = (EditText)this.findCachedView(R.id.editTextTomato);
      int tomato = (input.getText().toString().length() == 0 ? 1 : 0) != 0 ? 0 : Integer.valueOf(((EditText)this.findCachedView(R.id.editTextTomato)).getText().toString());
      input = (EditText)this.findCachedView(R.id.editTextRedbeet);
      int redbeet = (input.getText().toString().length() == 0 ? 1 : 0) != 0 ? 0 : Integer.valueOf(((EditText)this.findCachedView(R.id.editTextRedbeet)).getText().toString());
      input = (EditText)this.findCachedView(R.id.editTextBanana);
      int banana = (input.getText().toString().length() == 0 ? 1 : 0) != 0 ? 0 : Integer.valueOf(((EditText)this.findCachedView(R.id.editTextBanana)).getText().toString());
      input = (EditText)this.findCachedView(R.id.editTextBlueberry);
      int blueberry = (input.getText().toString().length() == 0 ? 1 : 0) != 0 ? 0 : Integer.valueOf(((EditText)this.findCachedView(R.id.editTextBlueberry)).getText().toString());
      input = (EditText)this.findCachedView(R.id.editTextOrange);
      int orange = (input.getText().toString().length() == 0 ? 1 : 0) != 0 ? 0 : Integer.valueOf(((EditText)this.findCachedView(R.id.editTextOrange)).getText().toString());
      input = (EditText)this.findCachedView(R.id.editTextPotato);
      int potato = (input.getText().toString().length() == 0 ? 1 : 0) != 0 ? 0 : Integer.valueOf(((EditText)this.findCachedView(R.id.editTextPotato)).getText().toString());
      input = (EditText)this.findCachedView(R.id.editTextPineapple);
      int pineapple = (input.getText().toString().length() == 0 ? 1 : 0) != 0 ? 0 : Integer.valueOf(((EditText)this.findCachedView(R.id.editTextPineapple)).getText().toString());
      input = (EditText)this.findCachedView(R.id.editTextBroccoli);
      int broccoli = (input.getText().toString().length() == 0 ? 1 : 0) != 0 ? 0 : Integer.valueOf(((EditText)this.findCachedView(R.id.editTextBroccoli)).getText().toString());
      input = (EditText)this.findCachedView(R.id.editTextCotton);
      int cotton = (input.getText().toString().length() == 0 ? 1 : 0) != 0 ? 0 : Integer.valueOf(((EditText)this.findCachedView(R.id.editTextCotton)).getText().toString());
      // Weighted sum, e.g. 4 carrots, 2 bananas and 3 potatoes give 4*1.0 + 2*2.0 + 3*1.5 = 12.5.
      // The int counts are widened to double before multiplying, so half weights are kept.
      double cropValue = (double)carrot * this.carrotWeight + (double)tomato * this.tomatoWeight + (double)redbeet * this.redbeetWeight + (double)banana * this.bananaWeight + (double)blueberry * this.blueberryWeight + (double)orange * this.orangeWeight + (double)potato * this.potatoWeight + (double)cotton * this.cottonWeight + (double)broccoli * this.broccoliWeight + (double)pineapple * this.pineappleWeight;
      // Plain count of broccoli plus pineapple, not weighted: 5 broccoli and 3 pineapple give 8
      // here while adding 24 to cropValue.
      double highCropValue = broccoli + pineapple;
      String message = "Called setRaidOutput with Values ---- cropValue: " + cropValue + " highCropValue: " + highCropValue;
      FirebaseCrashlytics.getInstance().log(message);
      // Double.compare gives a non-negative result exactly when cropValue is at least 10, the
      // single boundary between the safe and not-safe texts; e.g. 9.5 is safe and 10.0 is not.
      int safetyRating = Double.compare(cropValue, (double)10);
      // Starting the delayed transition before any visibility or text change lets the scroll view
      // animate the expandable table and the level label appearing or vanishing. Changes made
      // before this call would be applied without animation.
      TransitionManager.beginDelayedTransition((ScrollView)this.findCachedView(R.id.scrollView_raidCalc), new AutoTransition());

      // The safe or not-safe text depends on the sign of safetyRating alone, not on the raid level
      // chosen below.
      TextView safetyText = (TextView)this.findCachedView(R.id.textView_raidCalc_safetyRating);
      ViewGroup expandable;
      int expandableVisibility;
      if (safetyRating >= 0) {
         safetyText.setText(this.getString(R.string.farming_not_safe));
         TextView levelText = (TextView)this.findCachedView(R.id.textView_raidCalc_raidLevel);
         // The level text and the expandable bot table are shown only when the result is not
         // safe.
         levelText.setVisibility(View.VISIBLE);
         // Both branches select the same container and differ only in the visibility value they
         // store; the single setVisibility call after the if applies it.
         expandable = (ConstraintLayout)this.findCachedView(R.id.constraintLayout_raidCalc_expandable);
         expandableVisibility = View.VISIBLE;
      } else {
         safetyText.setText(this.getString(R.string.farming_safe));
         TextView levelText = (TextView)this.findCachedView(R.id.textView_raidCalc_raidLevel);
         levelText.setVisibility(View.GONE);
         expandable = (ConstraintLayout)this.findCachedView(R.id.constraintLayout_raidCalc_expandable);
         expandableVisibility = View.GONE;
      }
      expandable.setVisibility(expandableVisibility);

      // Raid level and the expected bot counts per wave follow from the crop value thresholds
      int raidLevel;
      // Branches are tested from highest to lowest and the first match wins, so a lower level is
      // reached only when every higher test failed. Only this top level uses a strict
      // greater-than: a cropValue of exactly 300 with 50 high crops lands on level 9. The upper
      // four levels also need a minimum highCropValue, so a large total of cheap crops skips them,
      // e.g. 120 carrots (cropValue 120, highCropValue 0) fail levels 8 and 7 and land on level 6.
      if (cropValue > 300.0D && highCropValue >= 50.0D) {
         ((TextView)this.findCachedView(R.id.textView_raidCalc_1_totebot)).setText("3");
         ((TextView)this.findCachedView(R.id.textView_raidCalc_2_totebot)).setText("3");
         ((TextView)this.findCachedView(R.id.textView_raidCalc_3_totebot)).setText("3");
         ((TextView)this.findCachedView(R.id.textView_raidCalc_1_haybot)).setText("6");
         ((TextView)this.findCachedView(R.id.textView_raidCalc_2_haybot)).setText("6");
         ((TextView)this.findCachedView(R.id.textView_raidCalc_3_haybot)).setText("6");
         ((TextView)this.findCachedView(R.id.textView_raidCalc_1_tapebot)).setText("4");
         ((TextView)this.findCachedView(R.id.textView_raidCalc_2_tapebot)).setText("4");
         ((TextView)this.findCachedView(R.id.textView_raidCalc_3_tapebot)).setText("5");
         ((TextView)this.findCachedView(R.id.textView_raidCalc_1_farmbot)).setText("1");
         ((TextView)this.findCachedView(R.id.textView_raidCalc_2_farmbot)).setText("1");
         ((TextView)this.findCachedView(R.id.textView_raidCalc_3_farmbot)).setText("3");
         // Every branch, this one included, writes all twelve count cells before setting the
         // level, so no number from an earlier run remains in the table.
         raidLevel = 10;
      } else if (cropValue >= 150.0D && highCropValue >= 20.0D) {
         ((TextView)this.findCachedView(R.id.textView_raidCalc_1_totebot)).setText("3");
         ((TextView)this.findCachedView(R.id.textView_raidCalc_2_totebot)).setText("3");
         ((TextView)this.findCachedView(R.id.textView_raidCalc_3_totebot)).setText("3");
         ((TextView)this.findCachedView(R.id.textView_raidCalc_1_haybot)).setText("6");
         ((TextView)this.findCachedView(R.id.textView_raidCalc_2_haybot)).setText("8");
         ((TextView)this.findCachedView(R.id.textView_raidCalc_3_haybot)).setText("10");
         ((TextView)this.findCachedView(R.id.textView_raidCalc_1_tapebot)).setText("3");
         ((TextView)this.findCachedView(R.id.textView_raidCalc_2_tapebot)).setText("3");
         ((TextView)this.findCachedView(R.id.textView_raidCalc_3_tapebot)).setText("4");
         ((TextView)this.findCachedView(R.id.textView_raidCalc_1_farmbot)).setText("1");
         ((TextView)this.findCachedView(R.id.textView_raidCalc_2_farmbot)).setText("0");
         ((TextView)this.findCachedView(R.id.textView_raidCalc_3_farmbot)).setText("0");
         // Level 9 example: 40 broccoli and 20 carrots give cropValue 140, below 150, so despite
         // highCropValue 40 the check falls through to level 8.
         raidLevel = 9;
      } else if (cropValue >= 110.0D && highCropValue >= (double)10) {
         ((TextView)this.findCachedView(R.id.textView_raidCalc_1_totebot)).setText("3");
         ((TextView)this.findCachedView(R.id.textView_raidCalc_2_totebot)).setText("3");
         ((TextView)this.findCachedView(R.id.textView_raidCalc_3_totebot)).setText("3");
         ((TextView)this.findCachedView(R.id.textView_raidCalc_1_haybot)).setText("6");
         ((TextView)this.findCachedView(R.id.textView_raidCalc_2_haybot)).setText("8");
         ((TextView)this.findCachedView(R.id.textView_raidCalc_3_haybot)).setText("10");
         ((TextView)this.findCachedView(R.id.textView_raidCalc_1_tapebot)).setText("2");
         ((TextView)this.findCachedView(R.id.textView_raidCalc_2_tapebot)).setText("2");
         ((TextView)this.findCachedView(R.id.textView_raidCalc_3_tapebot)).setText("3");
         ((TextView)this.findCachedView(R.id.textView_raidCalc_1_farmbot)).setText("0");
         ((TextView)this.findCachedView(R.id.textView_raidCalc_2_farmbot)).setText("0");
         ((TextView)this.findCachedView(R.id.textView_raidCalc_3_farmbot)).setText("0");
         // Levels 8 and 9 share the totebot and haybot counts and differ only in the tapebot and
         // farmbot columns.
         raidLevel = 8;
      } else if (cropValue >= (double)80 && highCropValue >= (double)5) {
         ((TextView)this.findCachedView(R.id.textView_raidCalc_1_totebot)).setText("3");
         ((TextView)this.findCachedView(R.id.textView_raidCalc_2_totebot)).setText("3");
         ((TextView)this.findCachedView(R.id.textView_raidCalc_3_totebot)).setText("3");
         ((TextView)this.findCachedView(R.id.textView_raidCalc_1_haybot)).setText("6");
         ((TextView)this.findCachedView(R.id.textView_raidCalc_2_haybot)).setText("8");
         ((TextView)this.findCachedView(R.id.textView_raidCalc_3_haybot)).setText("10");
         ((TextView)this.findCachedView(R.id.textView_raidCalc_1_tapebot)).setText("1");
         ((TextView)this.findCachedView(R.id.textView_raidCalc_2_tapebot)).setText("1");
         ((TextView)this.findCachedView(R.id.textView_raidCalc_3_tapebot)).setText("2");
         ((TextView)this.findCachedView(R.id.textView_raidCalc_1_farmbot)).setText("0");
         ((TextView)this.findCachedView(R.id.textView_raidCalc_2_farmbot)).setText("0");
         ((TextView)this.findCachedView(R.id.textView_raidCalc_3_farmbot)).setText("0");
         // Level 7 example: 20 pineapple and 30 carrots give cropValue 90 and highCropValue 20; 90
         // misses 110 for level 8 but meets 80 with at least 5 high crops.
         raidLevel = 7;
      } else if (cropValue >= (double)60) {
         ((TextView)this.findCachedView(R.id.textView_raidCalc_1_totebot)).setText("4");
         ((TextView)this.findCachedView(R.id.textView_raidCalc_2_totebot)).setText("4");
         ((TextView)this.findCachedView(R.id.textView_raidCalc_3_totebot)).setText("4");
         ((TextView)this.findCachedView(R.id.textView_raidCalc_1_haybot)).setText("6");
         ((TextView)this.findCachedView(R.id.textView_raidCalc_2_haybot)).setText("8");
         ((TextView)this.findCachedView(R.id.textView_raidCalc_3_haybot)).setText("10");
         ((TextView)this.findCachedView(R.id.textView_raidCalc_1_tapebot)).setText("0");
         ((TextView)this.findCachedView(R.id.textView_raidCalc_2_tapebot)).setText("0");
         ((TextView)this.findCachedView(R.id.textView_raidCalc_3_tapebot)).setText("0");
         ((TextView)this.findCachedView(R.id.textView_raidCalc_1_farmbot)).setText("0");
         ((TextView)this.findCachedView(R.id.textView_raidCalc_2_farmbot)).setText("0");
         ((TextView)this.findCachedView(R.id.textView_raidCalc_3_farmbot)).setText("0");
         // Level 6 and every level below it test cropValue alone, so high crops no longer matter.
         // From here down, the tapebot and farmbot counts are zero.
         raidLevel = 6;
      } else if (cropValue >= (double)50) {
         ((TextView)this.findCachedView(R.id.textView_raidCalc_1_totebot)).setText("4");
         ((TextView)this.findCachedView(R.id.textView_raidCalc_2_totebot)).setText("4");
         ((TextView)this.findCachedView(R.id.textView_raidCalc_3_totebot)).setText("4");
         ((TextView)this.findCachedView(R.id.textView_raidCalc_1_haybot)).setText("4");
         ((TextView)this.findCachedView(R.id.textView_raidCalc_2_haybot)).setText("6");
         ((TextView)this.findCachedView(R.id.textView_raidCalc_3_haybot)).setText("8");
         ((TextView)this.findCachedView(R.id.textView_raidCalc_1_tapebot)).setText("0");
         ((TextView)this.findCachedView(R.id.textView_raidCalc_2_tapebot)).setText("0");
         ((TextView)this.findCachedView(R.id.textView_raidCalc_3_tapebot)).setText("0");
         ((TextView)this.findCachedView(R.id.textView_raidCalc_1_farmbot)).setText("0");
         ((TextView)this.findCachedView(R.id.textView_raidCalc_2_farmbot)).setText("0");
         ((TextView)this.findCachedView(R.id.textView_raidCalc_3_farmbot)).setText("0");
         raidLevel = 5;
      } else if (cropValue >= (double)40) {
         ((TextView)this.findCachedView(R.id.textView_raidCalc_1_totebot)).setText("4");
         ((TextView)this.findCachedView(R.id.textView_raidCalc_2_totebot)).setText("4");
         ((TextView)this.findCachedView(R.id.textView_raidCalc_3_totebot)).setText("4");
         ((TextView)this.findCachedView(R.id.textView_raidCalc_1_haybot)).setText("3");
         ((TextView)this.findCachedView(R.id.textView_raidCalc_2_haybot)).setText("5");
         ((TextView)this.findCachedView(R.id.textView_raidCalc_3_haybot)).setText("7");
         ((TextView)this.findCachedView(R.id.textView_raidCalc_1_tapebot)).setText("0");
         ((TextView)this.findCachedView(R.id.textView_raidCalc_2_tapebot)).setText("0");
         ((TextView)this.findCachedView(R.id.textView_raidCalc_3_tapebot)).setText("0");
         ((TextView)this.findCachedView(R.id.textView_raidCalc_1_farmbot)).setText("0");
         ((TextView)this.findCachedView(R.id.textView_raidCalc_2_farmbot)).setText("0");
         ((TextView)this.findCachedView(R.id.textView_raidCalc_3_farmbot)).setText("0");
         // Between levels 6 and 2 only the haybot counts change from step to step, while totebot
         // stays at 4 in each wave.
         raidLevel = 4;
      } else if (cropValue >= (double)30) {
         ((TextView)this.findCachedView(R.id.textView_raidCalc_1_totebot)).setText("4");
         ((TextView)this.findCachedView(R.id.textView_raidCalc_2_totebot)).setText("4");
         ((TextView)this.findCachedView(R.id.textView_raidCalc_3_totebot)).setText("4");
         ((TextView)this.findCachedView(R.id.textView_raidCalc_1_haybot)).setText("2");
         ((TextView)this.findCachedView(R.id.textView_raidCalc_2_haybot)).setText("3");
         ((TextView)this.findCachedView(R.id.textView_raidCalc_3_haybot)).setText("5");
         ((TextView)this.findCachedView(R.id.textView_raidCalc_1_tapebot)).setText("0");
         ((TextView)this.findCachedView(R.id.textView_raidCalc_2_tapebot)).setText("0");
         ((TextView)this.findCachedView(R.id.textView_raidCalc_3_tapebot)).setText("0");
         ((TextView)this.findCachedView(R.id.textView_raidCalc_1_farmbot)).setText("0");
         ((TextView)this.findCachedView(R.id.textView_raidCalc_2_farmbot)).setText("0");
         ((TextView)this.findCachedView(R.id.textView_raidCalc_3_farmbot)).setText("0");
         raidLevel = 3;
      } else if (cropValue >= (double)20) {
         ((TextView)this.findCachedView(R.id.textView_raidCalc_1_totebot)).setText("4");
         ((TextView)this.findCachedView(R.id.textView_raidCalc_2_totebot)).setText("4");
         ((TextView)this.findCachedView(R.id.textView_raidCalc_3_totebot)).setText("4");
         ((TextView)this.findCachedView(R.id.textView_raidCalc_1_haybot)).setText("1");
         ((TextView)this.findCachedView(R.id.textView_raidCalc_2_haybot)).setText("2");
         ((TextView)this.findCachedView(R.id.textView_raidCalc_3_haybot)).setText("3");
         ((TextView)this.findCachedView(R.id.textView_raidCalc_1_tapebot)).setText("0");
         ((TextView)this.findCachedView(R.id.textView_raidCalc_2_tapebot)).setText("0");
         ((TextView)this.findCachedView(R.id.textView_raidCalc_3_tapebot)).setText("0");
         ((TextView)this.findCachedView(R.id.textView_raidCalc_1_farmbot)).setText("0");
         ((TextView)this.findCachedView(R.id.textView_raidCalc_2_farmbot)).setText("0");
         ((TextView)this.findCachedView(R.id.textView_raidCalc_3_farmbot)).setText("0");
         // Level 2 covers 20 up to just below 30, e.g. 10 bananas give exactly 20.0 and land here.
         raidLevel = 2;
      } else {
         // Below 20 the result splits on the earlier safety comparison rather than on a new
         // threshold: cropValue from 10 up to 20 gives level 1, and below 10 gives level 0.
         TextView totebot1 = (TextView)this.findCachedView(R.id.textView_raidCalc_1_totebot);
         // Reusing safetyRating makes level 1 line up exactly with the not-safe text and level 0
         // with the safe text; e.g. 12 carrots (12.0) give level 1 and 9 carrots give level 0.
         if (safetyRating >= 0) {
            totebot1.setText("3");
            ((TextView)this.findCachedView(R.id.textView_raidCalc_2_totebot)).setText("4");
            ((TextView)this.findCachedView(R.id.textView_raidCalc_3_totebot)).setText("3");
            ((TextView)this.findCachedView(R.id.textView_raidCalc_1_haybot)).setText("0");
            ((TextView)this.findCachedView(R.id.textView_raidCalc_2_haybot)).setText("0");
            ((TextView)this.findCachedView(R.id.textView_raidCalc_3_haybot)).setText("1");
            ((TextView)this.findCachedView(R.id.textView_raidCalc_1_tapebot)).setText("0");
            ((TextView)this.findCachedView(R.id.textView_raidCalc_2_tapebot)).setText("0");
            ((TextView)this.findCachedView(R.id.textView_raidCalc_3_tapebot)).setText("0");
            ((TextView)this.findCachedView(R.id.textView_raidCalc_1_farmbot)).setText("0");
            ((TextView)this.findCachedView(R.id.textView_raidCalc_2_farmbot)).setText("0");
            ((TextView)this.findCachedView(R.id.textView_raidCalc_3_farmbot)).setText("0");
            raidLevel = 1;
         } else {
            // Level 0 zeroes every cell. In this case the table has already been hidden above, but
            // the cells are still reset.
            totebot1.setText("0");
            ((TextView)this.findCachedView(R.id.textView_raidCalc_2_totebot)).setText("0");
            ((TextView)this.findCachedView(R.id.textView_raidCalc_3_totebot)).setText("0");
            ((TextView)this.findCachedView(R.id.textView_raidCalc_1_haybot)).setText("0");
            ((TextView)this.findCachedView(R.id.textView_raidCalc_2_haybot)).setText("0");
            ((TextView)this.findCachedView(R.id.textView_raidCalc_3_haybot)).setText("0");
            ((TextView)this.findCachedView(R.id.textView_raidCalc_1_tapebot)).setText("0");
            ((TextView)this.findCachedView(R.id.textView_raidCalc_2_tapebot)).setText("0");
            ((TextView)this.findCachedView(R.id.textView_raidCalc_3_tapebot)).setText("0");
            ((TextView)this.findCachedView(R.id.textView_raidCalc_1_farmbot)).setText("0");
            ((TextView)this.findCachedView(R.id.textView_raidCalc_2_farmbot)).setText("0");
            ((TextView)this.findCachedView(R.id.textView_raidCalc_3_farmbot)).setText("0");
            raidLevel = 0;
         }
      }

      // The label is written on every run, including safe results where it is hidden, so its text
      // always matches the latest inputs.
      TextView levelText = (TextView)this.findCachedView(R.id.textView_raidCalc_raidLevel);
      levelText.setText("Lvl: " + raidLevel);
      // Writes the total, the high-crop count and the level to logcat under the tag "test".
      Log.i("test", String.valueOf(cropValue) + "  " + highCropValue + "  " + raidLevel);
      // Requires the host to be MainActivity, whose analytics field is read below; with any other
      // host activity the cast throws ClassCastException.
      MainActivity activity = (MainActivity)this.getActivity();
      Bundle bundle = new Bundle();
      // The level is sent as an int parameter whose key matches the event name, and the bundle is
      // handed to the activity's analytics object.
      bundle.putInt("raidCalc_raid_level", raidLevel);
      activity.analytics.logEvent("raidCalc_raid_level", bundle);
   }

   /**
    * The cached views belong to the hierarchy being torn down. Clearing them stops a later
    * recreated view (e.g. when the fragment returns from the back stack) from having calculate
    * write into detached views. The map object is kept and refilled on the next lookup.
    */
   @Override
   public void onDestroyView() {
      super.onDestroyView();
      HashMap cache = this.viewCache;
      if (cache != null) {
         cache.clear();
      }
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // Creates or retrieves the RaidCalcViewModel scoped to this fragment through
      // ViewModelProvider.
      ViewModel viewModel = (new ViewModelProvider(this)).get(RaidCalcViewModel.class);
      RaidCalcViewModel raidCalcViewModel = (RaidCalcViewModel)viewModel;
      // attachToRoot is false because the fragment manager adds the returned view to the container
      // itself.
      View root = inflater.inflate(R.layout.fragment_raid_calc, container, false);
      return root;
   }

   /**
    * Runs after onCreateView, when getView() already returns the inflated root, so findCachedView
    * can resolve the inputs here. calculate is not called here, so the result views show their
    * layout defaults until the first edit.
    */
   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      // Declared as TextView, the supertype of EditText, so each crop field can be reassigned to
      // this variable in turn and get its own watcher.
      TextView input = (EditText)this.findCachedView(R.id.editTextCarrot);
      // Only afterTextChanged does any work, and it recalculates from all ten fields, not just the
      // edited one. One handler per field is therefore enough, and the order of edits doesn't
      // matter. The nine watchers below are identical.
      input.addTextChangedListener(new TextWatcher() {
         @Override
         public void afterTextChanged(Editable s) {
            // Runs on every change, including a deletion that empties the field, which calculate
            // reads as zero.
            RaidCalcFragment.this.calculate();
         }

         // Required by the TextWatcher interface; nothing has to happen before or during the
         // change.
         @Override
         public void beforeTextChanged(CharSequence s, int start, int count, int after) {
         }

         @Override
         public void onTextChanged(CharSequence s, int start, int before, int count) {
         }
      });
      input = (EditText)this.findCachedView(R.id.editTextTomato);
      input.addTextChangedListener(new TextWatcher() {
         @Override
         public void afterTextChanged(Editable s) {
            RaidCalcFragment.this.calculate();
         }

         @Override
         public void beforeTextChanged(CharSequence s, int start, int count, int after) {
         }

         @Override
         public void onTextChanged(CharSequence s, int start, int before, int count) {
         }
      });
      input = (EditText)this.findCachedView(R.id.editTextRedbeet);
      input.addTextChangedListener(new TextWatcher() {
         @Override
         public void afterTextChanged(Editable s) {
            RaidCalcFragment.this.calculate();
         }

         @Override
         public void beforeTextChanged(CharSequence s, int start, int count, int after) {
         }

         @Override
         public void onTextChanged(CharSequence s, int start, int before, int count) {
         }
      });
      input = (EditText)this.findCachedView(R.id.editTextBanana);
      input.addTextChangedListener(new TextWatcher() {
         @Override
         public void afterTextChanged(Editable s) {
            RaidCalcFragment.this.calculate();
         }

         @Override
         public void beforeTextChanged(CharSequence s, int start, int count, int after) {
         }

         @Override
         public void onTextChanged(CharSequence s, int start, int before, int count) {
         }
      });
      input = (EditText)this.findCachedView(R.id.editTextBlueberry);
      input.addTextChangedListener(new TextWatcher() {
         @Override
         public void afterTextChanged(Editable s) {
            RaidCalcFragment.this.calculate();
         }

         @Override
         public void beforeTextChanged(CharSequence s, int start, int count, int after) {
         }

         @Override
         public void onTextChanged(CharSequence s, int start, int before, int count) {
         }
      });
      input = (EditText)this.findCachedView(R.id.editTextOrange);
      input.addTextChangedListener(new TextWatcher() {
         @Override
         public void afterTextChanged(Editable s) {
            RaidCalcFragment.this.calculate();
         }

         @Override
         public void beforeTextChanged(CharSequence s, int start, int count, int after) {
         }

         @Override
         public void onTextChanged(CharSequence s, int start, int before, int count) {
         }
      });
      input = (EditText)this.findCachedView(R.id.editTextPotato);
      input.addTextChangedListener(new TextWatcher() {
         @Override
         public void afterTextChanged(Editable s) {
            RaidCalcFragment.this.calculate();
         }

         @Override
         public void beforeTextChanged(CharSequence s, int start, int count, int after) {
         }

         @Override
         public void onTextChanged(CharSequence s, int start, int before, int count) {
         }
      });
      input = (EditText)this.findCachedView(R.id.editTextPineapple);
      input.addTextChangedListener(new TextWatcher() {
         @Override
         public void afterTextChanged(Editable s) {
            RaidCalcFragment.this.calculate();
         }

         @Override
         public void beforeTextChanged(CharSequence s, int start, int count, int after) {
         }

         @Override
         public void onTextChanged(CharSequence s, int start, int before, int count) {
         }
      });
      input = (EditText)this.findCachedView(R.id.editTextBroccoli);
      input.addTextChangedListener(new TextWatcher() {
         @Override
         public void afterTextChanged(Editable s) {
            RaidCalcFragment.this.calculate();
         }

         @Override
         public void beforeTextChanged(CharSequence s, int start, int count, int after) {
         }

         @Override
         public void onTextChanged(CharSequence s, int start, int before, int count) {
         }
      });
      input = (EditText)this.findCachedView(R.id.editTextCotton);
      input.addTextChangedListener(new TextWatcher() {
         @Override
         public void afterTextChanged(Editable s) {
            RaidCalcFragment.this.calculate();
         }

         @Override
         public void beforeTextChanged(CharSequence s, int start, int count, int after) {
         }

         @Override
         public void onTextChanged(CharSequence s, int start, int before, int count) {
         }
      });
   }

   /**
    * Returns the view with the given id under this fragment's root, remembered in viewCache. While
    * getView() is null, that is before the view exists or after it is destroyed, it returns null
    * and caches nothing.
    */
   public View findCachedView(int id) {
      // The map is created on first use, so a fragment that never looks up a view allocates none.
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      // A missing key and a stored null both read as null here, so an id that findViewById did not
      // find is searched again on the next call.
      View cached = (View)this.viewCache.get(id);
      if (cached == null) {
         View root = this.getView();
         if (root == null) {
            return null;
         }

         cached = root.findViewById(id);
         // Stores whatever findViewById returned, a View or null, under the boxed id.
         this.viewCache.put(id, cached);
      }

      return cached;
   }
}
