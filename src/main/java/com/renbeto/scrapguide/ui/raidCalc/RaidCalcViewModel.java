/*
 * An empty ViewModel; the raid calculator screen keeps no state in it.
 */
package com.renbeto.scrapguide.ui.raidCalc;

import androidx.lifecycle.ViewModel;

public class RaidCalcViewModel extends ViewModel {
}
