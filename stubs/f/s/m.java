// Stand-in for Room's entry point and cursor helper (shrunk name f.s.m): databaseBuilder and
// getColumnIndexOrThrow.
package f.s;

import android.content.Context;
import android.database.Cursor;

import f.u.g_2;

public final class m {
    private m() {
    }

    /** databaseBuilder: a builder for the database class cls on the file called name. */
    public static <T extends g_2> g_2.a<T> d(Context context, Class<T> cls, String name) {
        return new g_2.a<>(context, cls, name);
    }

    /** getColumnIndexOrThrow: the column's index; IllegalArgumentException if it is missing. */
    public static int e(Cursor cursor, String name) {
        return cursor.getColumnIndexOrThrow(name);
    }
}
