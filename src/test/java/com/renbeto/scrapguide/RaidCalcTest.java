/*
 * Drives the raid calculator, opened by starting MainActivity with "goto raid_calc". Crop counts
 * typed into its fields update a safety rating, a raid level text and twelve bot counts. enter
 * idles after each edit, so the recalculation triggered by the text change has run before any view
 * is read. The expected numbers trace the level rules: one level per 10 crop value up to 6, and
 * above that both crop value and a count of high crops.
 */
package com.renbeto.scrapguide;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RaidCalcTest {
    /**
     * Three counts per bot type in this order, so bots() reads as groups for totebot, haybot,
     * tapebot and farmbot.
     */
    private static final int[] BOTS = {
            R.id.textView_raidCalc_1_totebot, R.id.textView_raidCalc_2_totebot, R.id.textView_raidCalc_3_totebot,
            R.id.textView_raidCalc_1_haybot, R.id.textView_raidCalc_2_haybot, R.id.textView_raidCalc_3_haybot,
            R.id.textView_raidCalc_1_tapebot, R.id.textView_raidCalc_2_tapebot, R.id.textView_raidCalc_3_tapebot,
            R.id.textView_raidCalc_1_farmbot, R.id.textView_raidCalc_2_farmbot, R.id.textView_raidCalc_3_farmbot};

    private MainActivity activity;

    @Before
    public void setUp() {
        activity = AppTestSupport.startMain("goto raid_calc").get();
    }

    private void enter(int id, int count) {
        ((EditText) activity.findViewById(id)).setText(String.valueOf(count));
        AppTestSupport.idle();
    }

    private String show(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private String bots() {
        StringBuilder sb = new StringBuilder();
        for (int id : BOTS) {
            // Values are separated by spaces, with none after the last id.
            sb.append(show(id)).append(id == BOTS[BOTS.length - 1] ? "" : " ");
        }
        return sb.toString();
    }

    /** Level shown for carrots (weight 1) and pineapples (weight 3, counted as high crops). */
    private String level(int carrots, int pineapples) {
        // Both fields are overwritten on every call; other crop fields keep whatever earlier steps
        // entered.
        enter(R.id.editTextCarrot, carrots);
        enter(R.id.editTextPineapple, pineapples);
        return show(R.id.textView_raidCalc_raidLevel);
    }

    @Test
    public void fewCropsAreSafe() {
        // Five carrots stay below level 1, so the rating is safe, the level is hidden and no bots
        // are needed.
        enter(R.id.editTextCarrot, 5);
        assertEquals(activity.getString(R.string.farming_safe), show(R.id.textView_raidCalc_safetyRating));
        assertEquals(View.GONE, activity.findViewById(R.id.textView_raidCalc_raidLevel).getVisibility());
        assertEquals("0 0 0 0 0 0 0 0 0 0 0 0", bots());
    }

    @Test
    public void countsLongerThanAFieldHoldsAreCut() {
        ((EditText) activity.findViewById(R.id.editTextCotton)).setText("12345678901");
        AppTestSupport.idle();
        assertEquals("123456", show(R.id.editTextCotton));
        assertEquals("Lvl: 6", show(R.id.textView_raidCalc_raidLevel));
    }

    @Test
    public void levelsUpToSixFollowCropValueThresholds() {
        // With carrots alone each 10 of crop value adds a level: 9 gives 0, 10 gives 1, and from
        // 60 on the level stays 6, even at 400.
        assertEquals("Lvl: 0", level(9, 0));
        assertEquals(activity.getString(R.string.farming_safe), show(R.id.textView_raidCalc_safetyRating));
        assertEquals("Lvl: 1", level(10, 0));
        assertEquals(activity.getString(R.string.farming_not_safe), show(R.id.textView_raidCalc_safetyRating));
        assertEquals("3 4 3 0 0 1 0 0 0 0 0 0", bots());
        assertEquals("Lvl: 1", level(19, 0));
        assertEquals("Lvl: 2", level(20, 0));
        assertEquals("Lvl: 2", level(29, 0));
        assertEquals("Lvl: 3", level(30, 0));
        assertEquals("Lvl: 4", level(40, 0));
        assertEquals("4 4 4 3 5 7 0 0 0 0 0 0", bots());
        assertEquals("Lvl: 5", level(50, 0));
        assertEquals("Lvl: 6", level(60, 0));
        assertEquals("Lvl: 6", level(400, 0));
    }

    @Test
    public void levelsSevenToTenNeedCropValueAndHighCrops() {
        // Taking a pineapple as 3, (65, 5) is 80 value with 5 high crops and gives 7. (64, 5) is
        // only 79, and (68, 4) lacks a fifth high crop. Likewise 8 needs 110 and 10 high crops, 9
        // needs 150 and 20, and 10 needs more than 300 with 50. So (151, 50) at 301 gives 10,
        // (150, 50) at 300 gives 9, and (200, 15) reaches 245 but stops at 8.
        assertEquals("Lvl: 7", level(65, 5));
        assertEquals("Lvl: 6", level(64, 5));
        assertEquals("Lvl: 6", level(68, 4));
        assertEquals("Lvl: 8", level(80, 10));
        assertEquals("Lvl: 7", level(79, 10));
        assertEquals("Lvl: 9", level(90, 20));
        assertEquals("Lvl: 8", level(89, 20));
        assertEquals("Lvl: 8", level(200, 15));
        assertEquals("Lvl: 9", level(150, 50));
        assertEquals("Lvl: 10", level(151, 50));
        assertEquals("3 3 3 6 6 6 4 4 5 1 1 3", bots());
        assertEquals("Lvl: 9", level(300, 49));
    }
}
