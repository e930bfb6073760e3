package app.notes;

import androidx.annotation.NonNull;

import com.renbeto.scrapguide.ui.notepad.AppDatabase;
import com.renbeto.scrapguide.ui.notepad.NotepadActivity;

import app.notes.NotesAdapter.OnNoteClickListener;

import f.s.m;

import i.j_2;
import i.n.b.p;

import java.util.List;

@i.l.j.a.e_2(
        c = "com.renbeto.scrapguide.ui.notepad.NotepadActivity$getNotes$1",
        f = "NotepadActivity.kt",
        l = {},
        m = "invokeSuspend"
)
public final class LoadNotesCoroutine extends i.l.j.a.h_2 implements p {
    public final NotepadActivity activity;
    public final OnNoteClickListener callback;

    @NonNull
    @Override
    public final i.l.d_2<j_2> g(Object obj, @NonNull i.l.d_2<?> completion) {
        i.n.c.g_2.e(completion, "completion");
        return (i.l.d_2<j_2>) (i.l.d_2) new LoadNotesCoroutine(activity, callback, completion);
    }

    @Override
    public final Object e(Object obj, Object continuation) {
        i.l.d_2 completion = (i.l.d_2) continuation;
        i.n.c.g_2.e(completion, "completion");
        LoadNotesCoroutine coroutine = new LoadNotesCoroutine(activity, callback, completion);
        j_2 unit = j_2.a;
        coroutine.h(unit);
        return unit;
    }

    public LoadNotesCoroutine(@NonNull NotepadActivity notepadActivity, OnNoteClickListener callback, i.l.d_2 continuation) {
        super(2, continuation);
        this.activity = notepadActivity;
        this.callback = callback;
    }

    @Override
    public final Object h(@NonNull Object obj) {
        g.c.a.c.a.r0(obj);
        // A database object is built on every run, from the application context rather than the
        // activity.
        f.u.g_2 built = m.d(activity.getApplicationContext(), AppDatabase.class, "database-notes").a();
        i.n.c.g_2.d(built, "Room.databaseBuilder(\n  …es\"\n            ).build()");
        AppDatabase db = (AppDatabase) built;
        List<Note> notes = ((NoteDaoImpl) db.getNoteDao()).getAllNotes();
        // Views may only be changed on the UI thread, so the list is posted there rather than
        // applied here.
        activity.runOnUiThread(new NotesUpdateTask(activity,notes,callback));
        return j_2.a;
    }
}
