package app.notes;

import androidx.annotation.NonNull;

import com.renbeto.scrapguide.ui.notepad.AppDatabase;
import com.renbeto.scrapguide.ui.notepad.NotepadActivity;

import app.notes.NotesAdapter.OnNoteClickListener;
import app.util.AppUtils;

import d.a.b0;

import f.s.m;

import i.j_2;
import i.n.b.p;

@i.l.j.a.e_2(c = "com.renbeto.scrapguide.ui.notepad.NotepadActivity$addNote$1", f = "NotepadActivity.kt", l = {}, m = "invokeSuspend")
public final class AddNoteCoroutine extends i.l.j.a.h_2 implements p {
    public final NotepadActivity activity;
    public final Note note;
    public final OnNoteClickListener callback;

    @Override
    public final i.l.d_2<j_2> g(Object obj, @NonNull i.l.d_2<?> completion) {
        i.n.c.g_2.e(completion, "completion");
        return (i.l.d_2<j_2>) (i.l.d_2) new AddNoteCoroutine(activity, note, callback, completion);
    }

    @Override
    public final Object e(Object obj, Object continuation) {
        i.l.d_2 completion = (i.l.d_2) continuation;
        i.n.c.g_2.e(completion, "completion");
        AddNoteCoroutine coroutine = new AddNoteCoroutine(activity, note, callback, completion);
        j_2 unit = j_2.a;
        coroutine.h(unit);
        return unit;
    }

    public AddNoteCoroutine(NotepadActivity notepadActivity, Note note, OnNoteClickListener callback, i.l.d_2 continuation) {
        super(2, continuation);
        this.activity = notepadActivity;
        this.note = note;
        this.callback = callback;
    }

    @Override
    public final Object h(@NonNull Object obj) {
        g.c.a.c.a.r0(obj);
        f.u.g_2 built = m.d(activity.getApplicationContext(), AppDatabase.class, "database-notes").a();
        i.n.c.g_2.d(built, "Room.databaseBuilder(\n  …es\"\n            ).build()");
        AppDatabase db = (AppDatabase) built;
        // The stored copy keeps the id and passes title and body through i.s.f_2.i; the log line
        // below still reads the original note.
        Note trimmed = new Note(note.noteId,
                note.noteTitle != null ? i.s.f_2.i(note.noteTitle).toString() : null,
                note.noteBody != null ? i.s.f_2.i(note.noteBody).toString() : null);
        NoteDaoImpl dao = (NoteDaoImpl) db.getNoteDao();
        // insert the note inside a transaction
        dao.__db.b();
        f.u.g_2 roomDb = dao.__db;
        roomDb.a();
        f.w.a.b writableDb = roomDb.c_3.b();
        roomDb.d.d(writableDb);
        ((f.w.a.f.a) writableDb).f.beginTransaction();
        try {
            f.u.c<Note> insertionAdapter = dao.__insertionAdapterOfNote;
            f.w.a.f.f_2 stmt = insertionAdapter.a();
            // The statement goes back through insertionAdapter.d(stmt) once on either path,
            // success or throw.
            try {
                insertionAdapter.e(stmt, trimmed);
                stmt.f.executeInsert();
            } catch (Throwable t) {
                insertionAdapter.d(stmt);
                throw t;
            }
            // Reached only when the insert did not throw, so the transaction is marked successful
            // only then.
            insertionAdapter.d(stmt);
            ((f.w.a.f.a) dao.__db.c_3.b()).f.setTransactionSuccessful();
        } finally {
            dao.__db.e();
        }
        // The reload starts only after the transaction block ends, so it reads the new row.
        g.c.a.c.a.T(activity, b0.b_3, 0, new LoadNotesCoroutine(activity,callback,null), 2, (Object)null);
        // A note without an id prints as "null" here.
        g.c.b.m.e_2.a().b(AppUtils.newStringBuilder("Added Note ID: ").append(note.noteId).toString());
        return j_2.a;
    }
}
