// Stand-in for Play Core's TaskCompletionSource (shrunk name g.c.a.d.a.i.m).
package g.c.a.d.a.i;

public class m<T> {
    /** The task it completes. */
    public final q<T> a = new q<>();
}
