/*
 * Coroutine body that saves one note and then refreshes the notes list. It opens the
 * "database-notes" Room database and inserts a trimmed copy of the note in a transaction through
 * NoteDaoImpl's insertion adapter. It then launches LoadNotesCoroutine on the IO dispatcher, which
 * reads every note and posts a NotesUpdateTask to the UI thread. The activity, note and callback
 * it holds are passed unchanged to each new instance that create or invoke builds.
 */
package app.notes;

import androidx.annotation.NonNull;
import androidx.room.Room;

import com.renbeto.scrapguide.ui.notepad.AppDatabase;
import com.renbeto.scrapguide.ui.notepad.NotepadActivity;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.notes.NotesAdapter.OnNoteClickListener;
import app.util.AppUtils;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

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
        // obj is ignored; the copy carries the same captured values and is bound to the given
        // completion.
        return (Continuation<Unit>) (Continuation) new AddNoteCoroutine(activity, note, callback, completion);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        Continuation completion = (Continuation) continuation;
        Intrinsics.checkNotNullParameter(completion, "completion");
        AddNoteCoroutine coroutine = new AddNoteCoroutine(activity, note, callback, completion);
        Unit unit = Unit.INSTANCE;
        // invokeSuspend never suspends, so the whole save runs here on the caller's thread before
        // Unit is returned.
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
        // Rethrows if obj holds a failed result; otherwise obj is unused.
        ResultKt.throwOnFailure(obj);
        AppDatabase db = Room.databaseBuilder(activity.getApplicationContext(), AppDatabase.class, "database-notes").build();
        Intrinsics.checkNotNullExpressionValue(db, "Room.databaseBuilder(\n  …es\"\n            ).build()");
        // The stored copy keeps the id and passes title and body through StringsKt.trim; the log line
        // below still reads the original note.
        Note trimmed = new Note(note.noteId,
                note.noteTitle != null ? StringsKt.trim(note.noteTitle).toString() : null,
                note.noteBody != null ? StringsKt.trim(note.noteBody).toString() : null);
        // NoteDao declares no methods, so the cast to NoteDaoImpl is what exposes __db and the
        // statement adapters.
        NoteDaoImpl dao = (NoteDaoImpl) db.getNoteDao();
        // insert the note inside a transaction
        dao.__db.assertNotSuspendingTransaction();
        // If insert throws, setTransactionSuccessful is skipped and endTransaction in the finally
        // rolls the insert back.
        dao.__db.beginTransaction();
        try {
            dao.__insertionAdapterOfNote.insert(trimmed);
            dao.__db.setTransactionSuccessful();
        } finally {
            dao.__db.endTransaction();
        }
        // The activity is passed as the CoroutineScope that owns the reload.
        BuildersKt.launch(activity, Dispatchers.getIO(), CoroutineStart.DEFAULT, new LoadNotesCoroutine(activity,callback,null));
        FirebaseCrashlytics.getInstance().log(AppUtils.newStringBuilder("Added Note ID: ").append(note.noteId).toString());
        return Unit.INSTANCE;
    }
}
