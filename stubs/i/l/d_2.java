// Stand-in for Kotlin's Continuation (shrunk name i.l.d_2): what a coroutine block completes.
package i.l;

public interface d_2<T> {
}
