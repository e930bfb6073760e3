package com.renbeto.scrapguide;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void starts() {
        MainActivity activity = AppTestSupport.startMain(null).get();
        assertTrue(AppTestSupport.texts(activity.getWindow().getDecorView()).contains("Items"));
    }
}
