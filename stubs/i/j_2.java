// Stand-in for Kotlin's Unit (shrunk name i.j_2).
package i;

public final class j_2 {
    public static final j_2 a = new j_2();

    private j_2() {
    }
}
