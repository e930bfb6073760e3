// Stand-in for kotlinx.coroutines' Main dispatcher holder (shrunk name d.a.a.n): b runs blocks on
// the main thread.
package d.a.a;

import android.os.Handler;
import android.os.Looper;

import d.a.s;

public final class n {
    public static final s b = new s(block -> new Handler(Looper.getMainLooper()).post(block));

    private n() {
    }
}
