// Stand-in for Play Core's InstallStateUpdatedListener (shrunk name g.c.a.d.a.f.a).
package g.c.a.d.a.f;

public interface a {
    /** Receives an InstallState. */
    void a(Object state);
}
