/*
 * Room data access for the Note table over one RoomDatabase. The constructor builds two statement
 * adapters, one that binds a Note for an insert-or-replace and one that binds it for a delete by
 * id. Callers run these inside their own transactions on __db. getAllNotes reads every row into a
 * new list of Note objects.
 */
package app.notes;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class NoteDaoImpl implements NoteDao {
    public final RoomDatabase __db;
    
    public final EntityInsertionAdapter<Note> __insertionAdapterOfNote;
    
    public final EntityDeletionOrUpdateAdapter<Note> __deletionAdapterOfNote;
    
    public NoteDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfNote = new EntityInsertionAdapter<Note>(__db) {
            @Override
            public String createQuery() {
                // With OR REPLACE, a row that clashes on a unique or primary key is replaced by
                // the new one instead of failing the insert.
                return "INSERT OR REPLACE INTO `Note` (`id`,`title`,`body`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Note value) {
                // Placeholders are 1-based and follow the column order in the query (id, title,
                // body); each null field is bound as SQL NULL.
                if (value.noteId == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.noteId.intValue());
                }
                if (value.noteTitle == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.noteTitle);
                }
                if (value.noteBody == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.noteBody);
                }
            }
        };
        this.__deletionAdapterOfNote = new EntityDeletionOrUpdateAdapter<Note>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `Note` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Note value) {
                // Binds the id to the `?`, as the insertion adapter does.
                if (value.noteId == null) {
                    // A NULL id makes `id = ?` unknown rather than true, so a note with no id
                    // deletes nothing.
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.noteId.intValue());
                }
            }
        };
    }
    
    public List<Note> getAllNotes() {
        // reuse a pooled query object if one is free
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM note", 0);
        __db.assertNotSuspendingTransaction();
        // No cancellation signal is passed, so the query runs to completion.
        final Cursor _cursor = __db.query(_statement, null);
        try {
            // Column positions are looked up by name once; a missing column throws before any row
            // is read.
            final int _cursorIndexOfNoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfNoteTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfNoteBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
            // Sized to the row count so adding every row needs no regrowth.
            final List<Note> _result = new ArrayList<Note>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Note _item;
                final Integer _tmpNoteId;
                // getInt has no null result, so isNull is checked first to keep an absent id as
                // null rather than a number.
                if (_cursor.isNull(_cursorIndexOfNoteId)) {
                    _tmpNoteId = null;
                } else {
                    _tmpNoteId = _cursor.getInt(_cursorIndexOfNoteId);
                }
                final String _tmpNoteTitle;
                _tmpNoteTitle = _cursor.getString(_cursorIndexOfNoteTitle);
                final String _tmpNoteBody;
                _tmpNoteBody = _cursor.getString(_cursorIndexOfNoteBody);
                _item = new Note(_tmpNoteId,_tmpNoteTitle,_tmpNoteBody);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closes the cursor and returns the statement to its pool even when reading throws.
            _cursor.close();
            _statement.release();
        }
    }

}
