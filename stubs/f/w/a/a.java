// Stand-in for SupportSQLite's SimpleSQLiteQuery (shrunk name f.w.a.a): a query that is just SQL.
package f.w.a;

public final class a {
    private final String sql;

    public a(String sql) {
        this.sql = sql;
    }

    /** getSql. */
    public String a() {
        return sql;
    }
}
