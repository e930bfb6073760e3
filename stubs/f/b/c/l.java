// Stand-in for AppCompatDelegate (shrunk name f.b.c.l): y is setDefaultNightMode.
package f.b.c;

import androidx.appcompat.app.AppCompatDelegate;

public final class l {
    private l() {
    }

    public static void y(int mode) {
        AppCompatDelegate.setDefaultNightMode(mode);
    }
}
