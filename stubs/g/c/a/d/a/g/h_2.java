// Stand-in for Play Core's review service (shrunk name g.c.a.d.a.g.h_2): there is no Play Store here, so it has no binding.
package g.c.a.d.a.g;

import android.content.Context;

import g.c.a.d.a.e.f_2;
import g.c.a.d.a.e.o;

public class h_2 {
    public static final f_2 a = new f_2("PlayCore");

    /** The Play Store binding: null, as there is no Play Store. */
    public final o b;
    /** The app's package name. */
    public final String c;

    public h_2(Context context) {
        b = null;
        c = context.getPackageName();
    }
}
