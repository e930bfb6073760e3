/*
 * Coroutine body that reads every stored note and shows them. It builds the "database-notes" Room
 * database and loads all rows through NoteDaoImpl.getAllNotes on whatever thread runs it;
 * AddNoteCoroutine launches it on the IO dispatcher. It then posts a NotesUpdateTask carrying the
 * list and click callback to the activity's UI thread.
 */
package app.notes;

import androidx.annotation.NonNull;
import androidx.room.Room;

import com.renbeto.scrapguide.ui.notepad.AppDatabase;
import com.renbeto.scrapguide.ui.notepad.NotepadActivity;

import app.notes.NotesAdapter.OnNoteClickListener;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

@DebugMetadata(
        c = "com.renbeto.scrapguide.ui.notepad.NotepadActivity$getNotes$1",
        f = "NotepadActivity.kt",
        l = {},
        m = "invokeSuspend"
)
public final class LoadNotesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NotepadActivity activity;
    public final OnNoteClickListener callback;

    @NonNull
    @Override
    public final Continuation<Unit> create(Object obj, @NonNull Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        // Builds a fresh instance with the same activity and callback, bound to completion; obj is
        // unused.
        return (Continuation<Unit>) (Continuation) new LoadNotesCoroutine(activity, callback, completion);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        Continuation completion = (Continuation) continuation;
        Intrinsics.checkNotNullParameter(completion, "completion");
        LoadNotesCoroutine coroutine = new LoadNotesCoroutine(activity, callback, completion);
        Unit unit = Unit.INSTANCE;
        // Since invokeSuspend has no suspension point, the load finishes before invoke returns
        // Unit.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    public LoadNotesCoroutine(@NonNull NotepadActivity notepadActivity, OnNoteClickListener callback, Continuation continuation) {
        super(2, continuation);
        this.activity = notepadActivity;
        this.callback = callback;
    }

    @Override
    public final Object invokeSuspend(@NonNull Object obj) {
        ResultKt.throwOnFailure(obj);
        AppDatabase db = Room.databaseBuilder(activity.getApplicationContext(), AppDatabase.class, "database-notes").build();
        Intrinsics.checkNotNullExpressionValue(db, "Room.databaseBuilder(\n  …es\"\n            ).build()");
        List<Note> notes = ((NoteDaoImpl) db.getNoteDao()).getAllNotes();
        // The list is passed on as read, possibly empty, and NotesUpdateTask turns an empty list
        // into the empty-state view.
        activity.runOnUiThread(new NotesUpdateTask(activity,notes,callback));
        return Unit.INSTANCE;
    }
}
