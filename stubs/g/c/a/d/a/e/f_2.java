// Stand-in for Play Core's logger (shrunk name g.c.a.d.a.e.f_2).
package g.c.a.d.a.e;

import android.util.Log;

import java.util.Locale;

public class f_2 {
    private final String tag;

    public f_2(String tag) {
        this.tag = tag;
    }

    /** Logs the formatted message at the given android.util.Log priority. */
    public void b(int priority, String format, Object... args) {
        Log.println(priority, tag, String.format(Locale.US, format, args));
    }
}
