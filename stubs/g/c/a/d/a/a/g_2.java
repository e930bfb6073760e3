// Stand-in for Play Core's app-update module (shrunk name g.c.a.d.a.a.g_2): it holds the context.
package g.c.a.d.a.a;

import android.content.Context;

public class g_2 {
    final Context context;

    public g_2(Context context) {
        this.context = context;
    }
}
