// Stand-in for Firebase Performance (shrunk name g.c.b.v.c): it only keeps its enabled flag.
package g.c.b.v;

public class c {
    public static final g.c.b.v.h.a a_4 = new g.c.b.v.h.a();

    public final Config c = new Config();
    /** Whether performance collection is enabled; null until set. */
    public Boolean e;

    /** Performance's configuration: never permanently disabled, remembers the enabled setting. */
    public static final class Config {
        private Boolean enabled;

        /** Whether Performance is permanently disabled. */
        public boolean f() {
            return false;
        }

        /** The enabled setting, or null if not set. */
        public Boolean g() {
            return enabled;
        }

        public void s(Boolean enabled) {
            this.enabled = enabled;
        }
    }
}
