// Stand-in for Play Core's main-thread executor (shrunk name g.c.a.d.a.i.d_2): posts to the main Looper.
package g.c.a.d.a.i;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class d_2 implements Executor {
    public static final Executor a = new d_2();

    private d_2() {
    }

    @Override
    public void execute(Runnable command) {
        new Handler(Looper.getMainLooper()).post(command);
    }
}
