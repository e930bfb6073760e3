// Stand-in for Play Core's OnCompleteListener (shrunk name g.c.a.d.a.i.a): told once its task
// has succeeded or failed.
package g.c.a.d.a.i;

public interface a {
    void launchReviewFlow(q task);
}
