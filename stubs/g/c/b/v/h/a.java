// Stand-in for Firebase Performance's logger (shrunk name g.c.b.v.h.a).
package g.c.b.v.h;

public class a {
    /** Whether Performance's messages go to Logcat. */
    public boolean c = true;
}
