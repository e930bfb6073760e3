// Stand-in for Room's EntityDeletionOrUpdateAdapter (shrunk name f.u.b): a delete/update
// statement, its bind, and handle.
package f.u;

public abstract class b<T> extends l {
    public b(g_2 database) {
        super(database);
    }

    /** bind: binds the entity's fields to the statement. */
    public abstract void e(f.w.a.f.f_2 statement, T entity);

    /** handle: binds the entity, runs the statement and returns the number of rows changed. */
    public int e(T entity) {
        f.w.a.f.f_2 statement = a();
        try {
            e(statement, entity);
            return statement.f.executeUpdateDelete();
        } finally {
            d(statement);
        }
    }
}
