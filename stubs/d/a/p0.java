// Stand-in for kotlinx.coroutines' Job (shrunk name d.a.p0): d_5 is its key, l cancels it.
package d.a;

import i.l.f_2;

import java.util.concurrent.CancellationException;

public interface p0 extends f_2.a {
    f_2.b d_5 = new f_2.b() {
    };

    void l(CancellationException cause);

    boolean isCancelled();

    @Override
    default f_2.b getKey() {
        return d_5;
    }
}
