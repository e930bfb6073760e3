// Stand-in for Play Core's app-update component (shrunk name g.c.a.d.a.a.u): it provides the one AppUpdateManager.
package g.c.a.d.a.a;

public class u {
    public final Provider f = new Provider();

    public u(g_2 module) {
    }

    public static final class Provider {
        private final b manager = new b();

        public b a() {
            return manager;
        }
    }
}
