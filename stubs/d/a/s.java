// Stand-in for kotlinx.coroutines' CoroutineDispatcher (shrunk name d.a.s): a context element
// that runs blocks on an executor.
package d.a;

import i.l.f_2;

import java.util.concurrent.Executor;

public class s implements f_2.a, Executor {
    public static final f_2.b KEY = new f_2.b() {
    };
    private final Executor executor;

    public s(Executor executor) {
        this.executor = executor;
    }

    @Override
    public f_2.b getKey() {
        return KEY;
    }

    @Override
    public void execute(Runnable block) {
        executor.execute(block);
    }
}
