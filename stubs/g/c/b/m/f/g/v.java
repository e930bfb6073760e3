// Stand-in for the Crashlytics core (shrunk name g.c.b.m.f.g.v): it only holds the data-collection switch.
package g.c.b.m.f.g;

import g.c.b.c;

public class v {
    public final b0 b_3;

    public v(c app) {
        b_3 = new b0(app);
    }
}
