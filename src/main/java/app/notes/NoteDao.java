/*
 * Declares no methods; callers cast to NoteDaoImpl to use it.
 */
package app.notes;

public interface NoteDao {
}
