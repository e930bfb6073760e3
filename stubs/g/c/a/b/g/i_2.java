// Stand-in for Play services' TaskCompletionSource (shrunk name g.c.a.b.g.i_2): nothing here waits on its task.
package g.c.a.b.g;

public class i_2<T> {
    /** Sets the result, which nothing reads here. */
    public void b(T value) {
    }
}
