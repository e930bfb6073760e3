// Stand-in for androidx.navigation.ui's AppBarConfiguration (shrunk name f.r.v.a), built from the
// top-level destination ids.
package f.r.v;

import androidx.navigation.ui.AppBarConfiguration;

public class a {
    public final AppBarConfiguration configuration;

    public a(int... topLevelDestinationIds) {
        configuration = new AppBarConfiguration.Builder(topLevelDestinationIds).build();
    }
}
