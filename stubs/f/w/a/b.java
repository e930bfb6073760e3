// Stand-in for SupportSQLiteDatabase (shrunk name f.w.a.b). Its only implementation is
// f.w.a.f.a, and callers cast to that to reach the database.
package f.w.a;

public interface b {
}
