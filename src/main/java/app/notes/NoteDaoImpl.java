package app.notes;

import android.database.Cursor;

import f.s.m;
import f.u.i_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicBoolean;

@SuppressWarnings("unchecked")
public final class NoteDaoImpl implements NoteDao {
    public final f.u.g_2 __db;
    
    public final f.u.c<Note> __insertionAdapterOfNote;
    
    public final f.u.b<Note> __deletionAdapterOfNote;
    
    public NoteDaoImpl(f.u.g_2 __db) {
        this.__db = __db;
        this.__insertionAdapterOfNote = new f.u.c(__db) {
            @Override
            public String c() {
                // OR REPLACE makes a row with a clashing key overwrite the old one instead of
                // failing the insert.
                return "INSERT OR REPLACE INTO `Note` (`id`,`title`,`body`) VALUES (?,?,?)";
            }

            @Override
            public void e(f.w.a.f.f_2 stmt, Object entity) {
                Note value = (Note) entity;
                if (value.noteId == null) {
                    stmt.e.bindNull(1);
                } else {
                    stmt.e.bindLong(1, value.noteId.intValue());
                }
                if (value.noteTitle == null) {
                    stmt.e.bindNull(2);
                } else {
                    stmt.e.bindString(2, value.noteTitle);
                }
                if (value.noteBody == null) {
                    stmt.e.bindNull(3);
                } else {
                    stmt.e.bindString(3, value.noteBody);
                }
            }
        };
        // result is not used
        new AtomicBoolean(false);
        // Rows are matched by id alone; title and body play no part.
        this.__deletionAdapterOfNote = new f.u.b<Note>(__db) {
            @Override
            public String c() {
                return "DELETE FROM `Note` WHERE `id` = ?";
            }

            @Override
            public void e(f.w.a.f.f_2 stmt, Note value) {
                // Binds the id to the `?`, as the insertion adapter does.
                if (value.noteId == null) {
                    stmt.e.bindNull(1);
                } else {
                    stmt.e.bindLong(1, value.noteId.intValue());
                }
            }
        };
    }
    
    public List<Note> getAllNotes() {
        // reuse a pooled query object if one is free
        final TreeMap<Integer, i_2> _queryPool = i_2.e;
        i_2 _statement;
        acquire: {
            synchronized (_queryPool) {
                // The smallest entry at or above 0 is removed while holding the map's lock, so two
                // callers never take the same object.
                final Map.Entry<Integer, i_2> _entry = _queryPool.ceilingEntry(0);
                if (_entry != null) {
                    _queryPool.remove(_entry.getKey());
                    _statement = _entry.getValue();
                    _statement.f = "SELECT * FROM note";
                    _statement.m = 0;
                    break acquire;
                }
            }
            // With nothing in the map, a fresh object is built and given the same query.
            _statement = new i_2(0);
            _statement.f = "SELECT * FROM note";
            _statement.m = 0;
        }
        __db.b();
        final Cursor _cursor = __db.h(_statement, null);
        try {
            final int _cursorIndexOfNoteId = m.e(_cursor, "id");
            final int _cursorIndexOfNoteTitle = m.e(_cursor, "title");
            final int _cursorIndexOfNoteBody = m.e(_cursor, "body");
            // Sized from the row count; an empty table yields an empty list, never null.
            final List<Note> _result = new ArrayList<Note>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Note _item;
                final Integer _tmpNoteId;
                // Checked first so that a NULL id stays null instead of being read as a number.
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
            _cursor.close();
            _statement.e();
        }
    }

}
