/*
 * Coroutine body that deletes one note by id and refreshes the list. Inside a transaction it runs
 * NoteDaoImpl's deletion adapter against the "database-notes" Room database. It then reads all
 * notes in the same call and hands them to a NotesUpdateTask posted to the UI thread, rather than
 * launching a separate load.
 */
package app.notes;

import androidx.annotation.NonNull;
import androidx.room.Room;

import com.renbeto.scrapguide.ui.notepad.AppDatabase;
import com.renbeto.scrapguide.ui.notepad.NotepadActivity;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.notes.NotesAdapter.OnNoteClickListener;
import app.util.AppUtils;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

@DebugMetadata(c = "com.renbeto.scrapguide.ui.notepad.NotepadActivity$deleteNote$1", f = "NotepadActivity.kt", l = {}, m = "invokeSuspend")
public final class DeleteNoteCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NotepadActivity activity;
    public final Note note;
    public final OnNoteClickListener callback;

    @NonNull
    @Override
    public final Continuation<Unit> create(Object obj, @NonNull Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        return (Continuation<Unit>) (Continuation) new DeleteNoteCoroutine(activity, note, callback, completion);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        Continuation completion = (Continuation) continuation;
        Intrinsics.checkNotNullParameter(completion, "completion");
        DeleteNoteCoroutine coroutine = new DeleteNoteCoroutine(activity, note, callback, completion);
        Unit unit = Unit.INSTANCE;
        // Runs the whole body synchronously on the calling thread, since invokeSuspend never
        // suspends.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    public DeleteNoteCoroutine(NotepadActivity notepadActivity, Note note, OnNoteClickListener callback, Continuation continuation) {
        super(2, continuation);
        this.activity = notepadActivity;
        this.note = note;
        this.callback = callback;
    }

    @Override
    public final Object invokeSuspend(@NonNull Object obj) {
        // A failed result in obj is rethrown before any database work.
        ResultKt.throwOnFailure(obj);
        AppDatabase db = Room.databaseBuilder(activity.getApplicationContext(), AppDatabase.class, "database-notes").build();
        Intrinsics.checkNotNullExpressionValue(db, "Room.databaseBuilder(\n  …es\"\n            ).build()");
        // The cast is needed because NoteDao declares nothing; it reaches the transaction and
        // deletion adapter fields.
        NoteDaoImpl dao = (NoteDaoImpl) db.getNoteDao();
        // delete the note inside a transaction
        dao.__db.assertNotSuspendingTransaction();
        dao.__db.beginTransaction();
        // setTransactionSuccessful is skipped if the delete throws; endTransaction runs in the
        // finally either way.
        try {
            // Only the id is bound, so the row is removed whatever its stored title and body; a
            // null id matches no row.
            dao.__deletionAdapterOfNote.handle(note);
            dao.__db.setTransactionSuccessful();
        } finally {
            dao.__db.endTransaction();
        }
        // Reading after endTransaction means the list the UI receives no longer contains the
        // deleted row.
        List<Note> notes = dao.getAllNotes();
        // Views may only be touched on the main thread, so the update is posted there rather than
        // run here.
        activity.runOnUiThread(new NotesUpdateTask(activity,notes,callback));
        FirebaseCrashlytics.getInstance().log(AppUtils.newStringBuilder("Deleted Note ID: ").append(note.noteId).toString());
        return Unit.INSTANCE;
    }
}
