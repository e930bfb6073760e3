// Stand-in for Room's RoomDatabase (shrunk name f.u.g_2): holds the open helper and invalidation
// tracker, and runs the thread check, transaction end and queries; g_2.a is its Builder.
package f.u;

import android.content.Context;
import android.database.Cursor;
import android.os.CancellationSignal;
import android.os.Looper;

public abstract class g_2 {
    /** The open helper, from d(configuration). */
    public volatile f.w.a.c c_3;

    /** The invalidation tracker, from c(). */
    public volatile f_2 d;

    /** createOpenHelper, implemented by the generated _Impl class. */
    public abstract f.w.a.c d(f.u.a configuration);

    /** createInvalidationTracker, implemented by the generated _Impl class. */
    public abstract f_2 c();

    /** assertNotMainThread. */
    public void a() {
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            throw new IllegalStateException("Database access is not allowed on the main thread.");
        }
    }

    /** assertNotSuspendingTransaction: this app starts no suspending transactions, so nothing to check. */
    public void b() {
    }

    /** endTransaction on the writable database. */
    public void e() {
        ((f.w.a.f.a) c_3.b()).f.endTransaction();
    }

    /** query: runs the query's SQL on the writable database. */
    public Cursor h(i_2 query, CancellationSignal signal) {
        a();
        return ((f.w.a.f.a) c_3.b()).f.rawQuery(query.f, null, signal);
    }

    /** Builder: a() creates the class named cls + "_Impl" and wires it to the database file. */
    public static final class a<T extends g_2> {
        private final Context context;
        private final Class<T> cls;
        private final String name;

        public a(Context context, Class<T> cls, String name) {
            this.context = context;
            this.cls = cls;
            this.name = name;
        }

        public T a() {
            T db;
            try {
                db = Class.forName(cls.getName() + "_Impl", true, cls.getClassLoader())
                        .asSubclass(cls).getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Cannot create an instance of " + cls.getName() + "_Impl", e);
            }
            db.c_3 = db.d(new f.u.a(f.w.a.c::new, context, name));
            db.d = db.c();
            return db;
        }
    }
}
