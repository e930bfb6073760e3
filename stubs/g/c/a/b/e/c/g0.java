// Stand-in for the measurement client behind Firebase Analytics (shrunk name g.c.a.b.e.c.g0): it only keeps the collection switch.
package g.c.a.b.e.c;

import java.util.concurrent.Executor;

public class g0 {
    /** Runs the client's work; here on the caller's thread. */
    public final Executor d = Runnable::run;
    public volatile boolean collectionEnabled = true;
}
