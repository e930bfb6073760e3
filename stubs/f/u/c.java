// Stand-in for Room's EntityInsertionAdapter (shrunk name f.u.c): an insert statement and its bind.
package f.u;

public abstract class c<T> extends l {
    public c(g_2 database) {
        super(database);
    }

    /** bind: binds the entity's fields to the statement. */
    public abstract void e(f.w.a.f.f_2 statement, T entity);
}
