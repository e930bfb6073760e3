// Stand-in for SupportSQLiteOpenHelper (shrunk name f.w.a.c), here backed directly by the
// framework's SQLiteOpenHelper; c.b is its Configuration, c.a its Callback, c.c_2 its Factory.
package f.w.a;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class c {
    private final SQLiteOpenHelper helper;

    public c(final b configuration) {
        final a callback = configuration.callback;
        helper = new SQLiteOpenHelper(configuration.context, configuration.name, null, callback.version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                callback.b(wrap(db));
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                // Only version 1 exists.
            }

            @Override
            public void onOpen(SQLiteDatabase db) {
                callback.c(wrap(db));
            }
        };
    }

    /** getWritableDatabase. */
    public f.w.a.b b() {
        return wrap(helper.getWritableDatabase());
    }

    private static f.w.a.f.a wrap(SQLiteDatabase db) {
        return new f.w.a.f.a(db);
    }

    /** Callback: b runs when the file is created, c on every open. */
    public abstract static class a {
        final int version;

        public a(int version) {
            this.version = version;
        }

        public abstract void b(f.w.a.b database);

        public abstract void c(f.w.a.b database);
    }

    /** Configuration. */
    public static class b {
        final Context context;
        final String name;
        final a callback;

        public b(Context context, String name, a callback) {
            this.context = context;
            this.name = name;
            this.callback = callback;
        }
    }

    /** Factory. */
    public interface c_2 {
        c a(b configuration);
    }
}
