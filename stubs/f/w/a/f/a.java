// Stand-in for SupportSQLite's FrameworkSQLiteDatabase (shrunk name f.w.a.f.a): wraps the
// framework's SQLiteDatabase (field f).
package f.w.a.f;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public final class a implements f.w.a.b {
    public final SQLiteDatabase f;

    public a(SQLiteDatabase database) {
        this.f = database;
    }

    /** query: runs the SQL of a SimpleSQLiteQuery. */
    public Cursor b(f.w.a.a query) {
        return f.rawQuery(query.a(), null);
    }
}
