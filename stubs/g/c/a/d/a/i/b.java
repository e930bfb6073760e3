// Stand-in for Play Core's OnSuccessListener (shrunk name g.c.a.d.a.i.b).
package g.c.a.d.a.i;

public interface b {
    /** Receives the task's result. */
    void b(Object result);
}
