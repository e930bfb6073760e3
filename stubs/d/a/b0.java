// Stand-in for kotlinx.coroutines' Dispatchers (shrunk name d.a.b0): a is Default, b_3 is IO.
package d.a;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class b0 {
    private static final ThreadFactory DAEMON = runnable -> {
        Thread thread = new Thread(runnable, "coroutine-worker");
        thread.setDaemon(true);
        return thread;
    };
    public static final s a = new s(Executors.newFixedThreadPool(
            Math.max(2, Runtime.getRuntime().availableProcessors()), DAEMON));
    public static final s b_3 = new s(Executors.newCachedThreadPool(DAEMON));

    private b0() {
    }
}
