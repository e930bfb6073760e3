// Stand-in for kotlinx.coroutines' JobImpl (shrunk name d.a.c1): a job that can be cancelled, and
// that cancels the jobs started under it.
package d.a;

import i.l.d_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;

public class c1 implements p0, d_2<Object> {
    private final List<c1> children = new ArrayList<>();
    private boolean cancelled;

    public c1(p0 parent) {
        if (parent instanceof c1) {
            ((c1) parent).attach(this);
        }
    }

    private synchronized void attach(c1 child) {
        if (cancelled) {
            child.l(null);
        } else {
            children.add(child);
        }
    }

    @Override
    public void l(CancellationException cause) {
        List<c1> toCancel;
        synchronized (this) {
            cancelled = true;
            toCancel = new ArrayList<>(children);
            children.clear();
        }
        for (c1 child : toCancel) {
            child.l(cause);
        }
    }

    @Override
    public synchronized boolean isCancelled() {
        return cancelled;
    }
}
