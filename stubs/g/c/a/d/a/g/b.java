// Stand-in for Play Core's review-flow result receiver (shrunk name g.c.a.d.a.g.b): no review flow runs here to report back.
package g.c.a.d.a.g;

import android.os.Handler;
import android.os.ResultReceiver;

import g.c.a.d.a.i.m;

public class b extends ResultReceiver {
    public b(Handler handler, m<?> source) {
        super(handler);
    }
}
