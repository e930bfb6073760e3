// Stand-in for a Play Core task's queued listener (shrunk name g.c.a.d.a.i.f_2): an OnSuccessListener gets the result, an OnCompleteListener the task, on its executor.
package g.c.a.d.a.i;

import java.util.concurrent.Executor;

public final class f_2<L> {
    private final Executor executor;
    private final L listener;

    public f_2(Executor executor, L listener) {
        this.executor = executor;
        this.listener = listener;
    }

    /** Tells the listener that the task is complete: a success listener (b) only on success. */
    void a(q<?> task) {
        if (listener instanceof b && task.f()) {
            executor.execute(() -> ((b) listener).b(task.e()));
        } else if (listener instanceof a) {
            executor.execute(() -> ((a) listener).launchReviewFlow(task));
        }
    }
}
