/*
 * Checks that the text given to MainActivity at launch chooses its first screen: known shortcut
 * targets open their destination, an unknown target falls back to home, and the chosen screen is
 * still shown after the activity is recreated.
 */
package com.renbeto.scrapguide;

import static org.junit.Assert.assertEquals;

import androidx.navigation.Navigation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ShortcutTest {

    /**
     * Launches MainActivity with the given data through AppTestSupport and returns the id of the
     * nav host's current destination, the screen the launch ended on.
     */
    private static int landsOn(String data) {
        MainActivity activity = AppTestSupport.startMain(data).get();
        return Navigation.findNavController(activity, R.id.nav_host_fragment).getCurrentDestination().getId();
    }

    @Test
    public void shortcutsOpenTheirScreen() {
        assertEquals(R.id.navigation_items, landsOn("goto items"));
        assertEquals(R.id.navigation_raid_calculator, landsOn("goto raid_calc"));
        assertEquals(R.id.navigation_home, landsOn("goto nowhere"));
    }

    @Test
    public void shortcutScreenStaysOpenWhenRecreated() {
        ActivityController<MainActivity> controller = AppTestSupport.startMain("goto items");
        controller.recreate();
        AppTestSupport.idle();
        assertEquals(R.id.navigation_items, Navigation.findNavController(controller.get(), R.id.nav_host_fragment)
                .getCurrentDestination().getId());
    }
}
