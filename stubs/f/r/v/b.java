// Stand-in for NavigationUI's bottom-bar item listener (shrunk name f.r.v.b): a tapped item
// navigates to the destination of the same id.
package f.r.v;

import android.view.MenuItem;

import androidx.navigation.NavController;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public class b implements BottomNavigationView.OnNavigationItemSelectedListener {
    private final NavController navController;

    public b(NavController navController) {
        this.navController = navController;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        return NavigationUI.onNavDestinationSelected(item, navController);
    }
}
