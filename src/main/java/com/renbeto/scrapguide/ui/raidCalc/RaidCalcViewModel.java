package com.renbeto.scrapguide.ui.raidCalc;

import f.o.y;

public class RaidCalcViewModel extends y {
}
