// Stand-in for androidx.navigation's Navigation (shrunk name f.h.b.f_2): r is findNavController.
package f.h.b;

import android.app.Activity;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

public final class f_2 {
    private f_2() {
    }

    public static NavController r(Activity activity, int viewId) {
        return Navigation.findNavController(activity, viewId);
    }
}
