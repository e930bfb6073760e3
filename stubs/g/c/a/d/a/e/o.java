// Stand-in for Play Core's binding to the Play Store service (shrunk name g.c.a.d.a.e.o): never made here, as there is no Play Store.
package g.c.a.d.a.e;

public interface o {
    /** Runs a call against the bound service. */
    void a(Runnable call);
}
