// Stand-in for Room's RoomSQLiteQuery (shrunk name f.u.i_2): a reusable query object kept in a
// pool keyed by capacity. Callers take entries out of the pool themselves.
package f.u;

import java.util.TreeMap;

public final class i_2 {
    /** The pool of free query objects, by capacity. */
    public static final TreeMap<Integer, i_2> e = new TreeMap<>();

    private final int capacity;

    /** The SQL. */
    public volatile String f;

    /** The number of bound arguments. */
    public int m;

    public i_2(int capacity) {
        this.capacity = capacity;
    }

    /** release: puts this object back into the pool. */
    public void e() {
        synchronized (e) {
            e.put(capacity, this);
        }
    }
}
