package app.notes;

import androidx.annotation.NonNull;

import com.renbeto.scrapguide.ui.notepad.AppDatabase;
import com.renbeto.scrapguide.ui.notepad.NotepadActivity;

import app.notes.NotesAdapter.OnNoteClickListener;
import app.util.AppUtils;

import f.s.m;

import i.j_2;
import i.n.b.p;

import java.util.List;

@i.l.j.a.e_2(c = "com.renbeto.scrapguide.ui.notepad.NotepadActivity$deleteNote$1", f = "NotepadActivity.kt", l = {}, m = "invokeSuspend")
public final class DeleteNoteCoroutine extends i.l.j.a.h_2 implements p {
    public final NotepadActivity activity;
    public final Note note;
    public final OnNoteClickListener callback;

    @NonNull
    @Override
    public final i.l.d_2<j_2> g(Object obj, @NonNull i.l.d_2<?> completion) {
        i.n.c.g_2.e(completion, "completion");
        return (i.l.d_2<j_2>) (i.l.d_2) new DeleteNoteCoroutine(activity, note, callback, completion);
    }

    @Override
    public final Object e(Object obj, Object continuation) {
        i.l.d_2 completion = (i.l.d_2) continuation;
        i.n.c.g_2.e(completion, "completion");
        DeleteNoteCoroutine coroutine = new DeleteNoteCoroutine(activity, note, callback, completion);
        j_2 unit = j_2.a;
        coroutine.h(unit);
        return unit;
    }

    public DeleteNoteCoroutine(NotepadActivity notepadActivity, Note note, OnNoteClickListener callback, i.l.d_2 continuation) {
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
        NoteDaoImpl dao = (NoteDaoImpl) db.getNoteDao();
        // delete the note inside a transaction
        dao.__db.b();
        f.u.g_2 roomDb = dao.__db;
        roomDb.a();
        f.w.a.b writableDb = roomDb.c_3.b();
        roomDb.d.d(writableDb);
        ((f.w.a.f.a) writableDb).f.beginTransaction();
        // setTransactionSuccessful is skipped if the delete throws; dao.__db.e() runs in the
        // finally either way.
        try {
            dao.__deletionAdapterOfNote.e(note);
            ((f.w.a.f.a) dao.__db.c_3.b()).f.setTransactionSuccessful();
        } finally {
            dao.__db.e();
        }
        // Read after the transaction block, so the deleted row is gone from the result.
        List<Note> notes = dao.getAllNotes();
        // Views may only be touched on the UI thread, hence runOnUiThread.
        activity.runOnUiThread(new NotesUpdateTask(activity,notes,callback));
        g.c.b.m.e_2.a().b(AppUtils.newStringBuilder("Deleted Note ID: ").append(note.noteId).toString());
        return j_2.a;
    }
}
