package app.notes;

import androidx.annotation.NonNull;

import com.renbeto.scrapguide.ui.notepad.AppDatabase;
import com.renbeto.scrapguide.ui.notepad.NotepadActivity;

import app.notes.NotesAdapter.OnNoteClickListener;
import app.util.AppUtils;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import f.s.m;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

@DebugMetadata(c = "com.renbeto.scrapguide.ui.notepad.NotepadActivity$addNote$1", f = "NotepadActivity.kt", l = {}, m = "invokeSuspend")
public final class AddNoteCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NotepadActivity activity;
    public final Note note;
    public final OnNoteClickListener callback;

    @Override
    public final Continuation<Unit> create(Object obj, @NonNull Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        return (Continuation<Unit>) (Continuation) new AddNoteCoroutine(activity, note, callback, completion);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        Continuation completion = (Continuation) continuation;
        Intrinsics.checkNotNullParameter(completion, "completion");
        AddNoteCoroutine coroutine = new AddNoteCoroutine(activity, note, callback, completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    public AddNoteCoroutine(NotepadActivity notepadActivity, Note note, OnNoteClickListener callback, Continuation continuation) {
        super(2, continuation);
        this.activity = notepadActivity;
        this.note = note;
        this.callback = callback;
    }

    @Override
    public final Object invokeSuspend(@NonNull Object obj) {
        ResultKt.throwOnFailure(obj);
        f.u.g_2 built = m.d(activity.getApplicationContext(), AppDatabase.class, "database-notes").a();
        Intrinsics.checkNotNullExpressionValue(built, "Room.databaseBuilder(\n  …es\"\n            ).build()");
        AppDatabase db = (AppDatabase) built;
        // The stored copy keeps the id and passes title and body through StringsKt.trim; the log line
        // below still reads the original note.
        Note trimmed = new Note(note.noteId,
                note.noteTitle != null ? StringsKt.trim((CharSequence) note.noteTitle).toString() : null,
                note.noteBody != null ? StringsKt.trim((CharSequence) note.noteBody).toString() : null);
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
        BuildersKt.launch(activity, Dispatchers.getIO(), CoroutineStart.DEFAULT, new LoadNotesCoroutine(activity,callback,null));
        // A note without an id prints as "null" here.
        g.c.b.m.e_2.a().b(AppUtils.newStringBuilder("Added Note ID: ").append(note.noteId).toString());
        return Unit.INSTANCE;
    }
}
