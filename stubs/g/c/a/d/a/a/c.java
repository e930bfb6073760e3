// Stand-in for Play Core's AppUpdateOptions (shrunk name g.c.a.d.a.a.c).
package g.c.a.d.a.a;

public class c {
    private final int updateType;

    private c(int updateType) {
        this.updateType = updateType;
    }

    /** Options for the given update type (0 flexible, 1 immediate). */
    public static c c(int updateType) {
        return new c(updateType);
    }
}
