// Stand-in for ContextCompat (shrunk name f.h.c.a): a is getColor.
package f.h.c;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class a {
    private a() {
    }

    public static int a(Context context, int colorId) {
        return ContextCompat.getColor(context, colorId);
    }
}
