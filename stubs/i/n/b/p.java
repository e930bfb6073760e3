// Stand-in for Kotlin's Function2 (shrunk name i.n.b.p): e is invoke.
package i.n.b;

public interface p {
    Object e(Object first, Object second);
}
