// Stand-in for kotlinx.coroutines' CoroutineScope (shrunk name d.a.w): g() is its context.
package d.a;

import i.l.f_2;

public interface w {
    f_2 g();
}
