/*
 * Handles a choice from a dialog list of feedback types. The chosen index picks a label, which is
 * logged through the host MainActivity and then passed to the fragment's sendFeedbackEmail.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.renbeto.scrapguide.MainActivity;
import com.renbeto.scrapguide.SettingsFragment;

public class FeedbackTypeListener
implements DialogInterface.OnClickListener {
    public final SettingsFragment settingsFragment;

    public FeedbackTypeListener(SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int n) {
        // Index 0 is Bug, 1 Typo, 2 Translation, 3 Other and 4 Suggestion; any other index returns
        // without logging or sending.
        if (n != 0) {
            if (n != 1) {
                if (n != 2) {
                    if (n != 3) {
                        if (n != 4) {
                            return;
                        }
                        ((MainActivity) settingsFragment.getActivity()).logReportType("Suggestion");
                        // Suggestion is the only choice that passes false as the second argument.
                        settingsFragment.sendFeedbackEmail("Suggestion", false);
                        return;
                    }
                    ((MainActivity) settingsFragment.getActivity()).logReportType("Other");
                    settingsFragment.sendFeedbackEmail("Other", true);
                    return;
                }
                ((MainActivity) settingsFragment.getActivity()).logReportType("Translation");
                settingsFragment.sendFeedbackEmail("Translation", true);
                return;
            }
            ((MainActivity) settingsFragment.getActivity()).logReportType("Typo");
            settingsFragment.sendFeedbackEmail("Typo", true);
            return;
        }
        ((MainActivity) settingsFragment.getActivity()).logReportType("Bug");
        settingsFragment.sendFeedbackEmail("Bug", true);
    }
}
