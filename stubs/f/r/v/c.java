// Stand-in for NavigationUI's destination listener (shrunk name f.r.v.c): checks the bottom-bar
// item of the destination shown, and stops listening once the bar is gone.
package f.r.v;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.lang.ref.WeakReference;

public class c implements NavController.OnDestinationChangedListener {
    private final WeakReference<BottomNavigationView> viewReference;
    private final NavController navController;

    public c(WeakReference<BottomNavigationView> viewReference, NavController navController) {
        this.viewReference = viewReference;
        this.navController = navController;
    }

    @Override
    public void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        BottomNavigationView view = viewReference.get();
        if (view == null) {
            navController.removeOnDestinationChangedListener(this);
            return;
        }
        Menu menu = view.getMenu();
        for (int index = 0; index < menu.size(); index++) {
            MenuItem item = menu.getItem(index);
            for (NavDestination node = destination; node != null; node = node.getParent()) {
                if (node.getId() == item.getItemId()) {
                    item.setChecked(true);
                }
            }
        }
    }
}
