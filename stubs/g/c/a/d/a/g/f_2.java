// Stand-in for Play Core's review request call (shrunk name g.c.a.d.a.g.f_2): with no Play Store to ask, running it fails the task.
package g.c.a.d.a.g;

import com.google.android.play.core.review.ReviewInfo;

import g.c.a.d.a.i.m;

public class f_2 implements Runnable {
    private final m<ReviewInfo> source;

    public f_2(h_2 service, m<ReviewInfo> source, m<ReviewInfo> resultSource) {
        this.source = source;
    }

    @Override
    public void run() {
        source.a.h(new e_2());
    }
}
