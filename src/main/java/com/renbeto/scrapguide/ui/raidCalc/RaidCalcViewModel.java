package com.renbeto.scrapguide.ui.raidCalc;

import f.o.q;
import f.o.y;

public class RaidCalcViewModel extends y {

    public q<String> text;

    /**
     * Holds a fixed placeholder string that is set once at construction.
     */
    public RaidCalcViewModel() {
        text = new q<>();
        text.g("This is raid calculator fragment");
    }
}
