// Stand-in for Play Core's Task (shrunk name g.c.a.d.a.i.q): a result or an error, and listeners told once it is complete.
package g.c.a.d.a.i;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public class q<T> {
    /** The listeners waiting for completion. */
    public final Listeners b = new Listeners();
    private boolean complete;
    private T result;
    private Exception error;

    /** Adds a success listener, called on the executor. */
    public void b(Executor executor, b listener) {
        b.a(new f_2<>(executor, listener));
        d();
    }

    /** Tells the waiting listeners, if the task is complete. */
    public void d() {
        if (!isComplete()) {
            return;
        }
        f_2<?> entry;
        while ((entry = b.next()) != null) {
            entry.a(this);
        }
    }

    public synchronized T e() {
        return result;
    }

    public synchronized boolean f() {
        return complete && error == null;
    }

    /** Completes with a result. */
    public void g(T value) {
        synchronized (this) {
            if (complete) {
                return;
            }
            complete = true;
            result = value;
        }
        d();
    }

    /** Completes with an error. */
    public void h(Exception exception) {
        synchronized (this) {
            if (complete) {
                return;
            }
            complete = true;
            error = exception;
        }
        d();
    }

    private synchronized boolean isComplete() {
        return complete;
    }

    public static final class Listeners {
        private final ArrayDeque<f_2<?>> entries = new ArrayDeque<>();

        public synchronized void a(f_2<?> entry) {
            entries.add(entry);
        }

        synchronized f_2<?> next() {
            return entries.poll();
        }
    }
}
