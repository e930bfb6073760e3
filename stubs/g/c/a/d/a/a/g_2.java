// Stand-in for Play Core's app-update module (shrunk name g.c.a.d.a.a.g_2): made from the context, it holds nothing here.
package g.c.a.d.a.a;

import android.content.Context;

public class g_2 {
    public g_2(Context context) {
    }
}
