// Stand-in for Room's SharedSQLiteStatement (no caller names it; base of f.u.c and f.u.b): one
// compiled statement per adapter, lent out while free.
package f.u;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class l {
    private final g_2 database;
    private final AtomicBoolean inUse = new AtomicBoolean(false);
    private volatile f.w.a.f.f_2 shared;

    public l(g_2 database) {
        this.database = database;
    }

    /** The SQL of the statement. */
    public abstract String c();

    /** acquire: the shared statement if free, otherwise a fresh one. */
    public f.w.a.f.f_2 a() {
        database.a();
        if (!inUse.compareAndSet(false, true)) {
            return compile();
        }
        if (shared == null) {
            shared = compile();
        }
        return shared;
    }

    /** release: hands the shared statement back. */
    public void d(f.w.a.f.f_2 statement) {
        if (statement == shared) {
            inUse.set(false);
        }
    }

    private f.w.a.f.f_2 compile() {
        return new f.w.a.f.f_2(((f.w.a.f.a) database.c_3.b()).f.compileStatement(c()));
    }
}
