// Stand-in for Room's InvalidationTracker (shrunk name f.u.f_2). Nothing here registers an
// observer, so there are never triggers to sync.
package f.u;

import java.util.Map;
import java.util.Set;

public final class f_2 {
    public f_2(g_2 database, Map<String, String> shadowTables, Map<String, Set<String>> viewTables, String... tableNames) {
    }

    /** syncTriggers: no observers, so no triggers to create or drop. */
    public void d(f.w.a.b database) {
    }
}
