// Stand-in for androidx.preference's PreferenceManager (shrunk name f.s.j_2): a is
// getDefaultSharedPreferences.
package f.s;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

public final class j_2 {
    private j_2() {
    }

    public static SharedPreferences a(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }
}
