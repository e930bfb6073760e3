// Stand-in for a shrunk helper class (g.c.a.c.a): Play Core's update-component holder, a not-null
// check, the ReviewManager factory and a failed task.
package g.c.a.c;

import android.content.Context;

import g.c.a.d.a.a.u;
import g.c.a.d.a.g.c;
import g.c.a.d.a.g.h_2;
import g.c.a.d.a.i.q;

public class a {
    /** The shared update component, made on first use by MainActivity. */
    public static u a_4;

    public static void N(Object value, Class<?> type) {
        if (value == null) {
            throw new NullPointerException(type.getCanonicalName() + " must be set");
        }
    }

    /** Makes a ReviewManager. */
    public static c o(Context context) {
        return new c(new h_2(context));
    }

    /** A task that has already failed with the given error. */
    public static <T> q<T> e(Exception error) {
        q<T> task = new q<>();
        task.h(error);
        return task;
    }
}
