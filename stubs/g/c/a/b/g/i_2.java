// Stand-in for Play services' TaskCompletionSource (shrunk name g.c.a.b.g.i_2): it only records its result.
package g.c.a.b.g;

public class i_2<T> {
    private boolean complete;
    private T result;

    /** Sets the result; only the first one counts. */
    public synchronized void b(T value) {
        if (!complete) {
            complete = true;
            result = value;
        }
    }
}
