// Stand-in for Play Core's "Play Store not found" review error (shrunk name g.c.a.d.a.g.e_2).
package g.c.a.d.a.g;

public class e_2 extends Exception {
    public e_2() {
        super("Play Store app is either not installed or not the official version");
    }
}
