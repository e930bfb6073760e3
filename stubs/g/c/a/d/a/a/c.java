// Stand-in for Play Core's AppUpdateOptions (shrunk name g.c.a.d.a.a.c): with no update here, the
// options carry nothing the flow reads.
package g.c.a.d.a.a;

public class c {
    /** Options for the given update type (0 flexible, 1 immediate). */
    public static c c(int updateType) {
        return new c();
    }
}
