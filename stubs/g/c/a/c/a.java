// Stand-in for a shrunk helper class (g.c.a.c.a): Play Core's update-component holder, a not-null
// check, the ReviewManager factory and a failed task; and kotlinx.coroutines' launch (T) and
// Kotlin's Result.throwOnFailure (r0).
package g.c.a.c;

import android.content.Context;

import d.a.c1;
import d.a.p0;
import d.a.s;
import d.a.w;

import g.c.a.d.a.a.u;
import g.c.a.d.a.g.c;
import g.c.a.d.a.g.h_2;
import g.c.a.d.a.i.q;

import i.n.b.p;

public class a {
    /** The shared update component, made on first use by MainActivity. */
    public static u a_4;

    public static void N(Object value, Class<?> type) {
        if (value == null) {
            throw new NullPointerException(type.getCanonicalName() + " must be set");
        }
    }

    /** Makes a ReviewManager. */
    public static c o(Context context) {
        return new c(new h_2(context));
    }

    /** A task that has already failed with the given error. */
    public static <T> q<T> e(Exception error) {
        q<T> task = new q<>();
        task.h(error);
        return task;
    }

    /**
     * launch: runs the block on the dispatcher under a new job, a child of the scope's job. A
     * block whose job is cancelled before it runs (with the scope's) does not run.
     */
    public static p0 T(w scope, s dispatcher, int start, p block, int mask, Object unused) {
        c1 job = new c1((p0) scope.g().get(p0.d_5));
        dispatcher.execute(() -> {
            if (!job.isCancelled()) {
                block.e(scope, job);
            }
        });
        return job;
    }

    /** throwOnFailure: a block's result is a failure only when it carries a Throwable. */
    public static void r0(Object result) {
        if (result instanceof Throwable) {
            throw new IllegalStateException((Throwable) result);
        }
    }
}
