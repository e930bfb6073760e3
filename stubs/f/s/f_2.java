// Stand-in for PreferenceFragmentCompat (shrunk name f.s.f_2): A0 is onCreatePreferences.
package f.s;

import android.os.Bundle;

import androidx.preference.PreferenceFragmentCompat;

public abstract class f_2 extends PreferenceFragmentCompat {
    public abstract void A0(Bundle savedInstanceState, String rootKey);

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        A0(savedInstanceState, rootKey);
    }
}
