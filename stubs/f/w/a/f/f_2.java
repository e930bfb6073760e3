// Stand-in for SupportSQLite's FrameworkSQLiteStatement (shrunk name f.w.a.f.f_2): wraps one
// framework SQLiteStatement, under e for binding and f for executing.
package f.w.a.f;

import android.database.sqlite.SQLiteStatement;

public final class f_2 {
    public final SQLiteStatement e;
    public final SQLiteStatement f;

    public f_2(SQLiteStatement statement) {
        this.e = statement;
        this.f = statement;
    }
}
