// Stand-in for Play Core's review-flow result receiver (shrunk name g.c.a.d.a.g.b): completes the task when the flow reports back.
package g.c.a.d.a.g;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import g.c.a.d.a.i.m;

public class b extends ResultReceiver {
    private final m<?> source;

    public b(Handler handler, m<?> source) {
        super(handler);
        this.source = source;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        source.a.g(null);
    }
}
