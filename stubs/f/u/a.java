// Stand-in for Room's DatabaseConfiguration (shrunk name f.u.a): the open-helper factory, context
// and database name handed to the generated createOpenHelper.
package f.u;

import android.content.Context;

public final class a {
    public final f.w.a.c.c_2 a;
    public final Context b;
    public final String c;

    public a(f.w.a.c.c_2 factory, Context context, String name) {
        this.a = factory;
        this.b = context;
        this.c = name;
    }
}
