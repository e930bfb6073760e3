// Stand-in for Kotlin's SuspendLambda (shrunk name i.l.j.a.h_2): a coroutine block. g creates a
// copy bound to a completion, h (invokeSuspend) runs the body.
package i.l.j.a;

import i.j_2;
import i.l.d_2;

public abstract class h_2 implements d_2<Object> {
    public h_2(int arity, d_2 completion) {
    }

    public abstract d_2<j_2> g(Object value, d_2<?> completion);

    public abstract Object h(Object result);
}
