/*
 * UI-thread task that shows a freshly loaded list of notes. With zero notes it hides the list and
 * shows the empty-state text. Otherwise it reverses that, installs a new NotesAdapter over the
 * list with the stored click callback and schedules the list's layout animation.
 */
package app.notes;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renbeto.scrapguide.R;
import com.renbeto.scrapguide.ui.notepad.NotepadActivity;

import app.notes.NotesAdapter.OnNoteClickListener;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class NotesUpdateTask implements Runnable {
    public final NotepadActivity activity;
    public final List notes;
    public final OnNoteClickListener listener;

    public NotesUpdateTask(NotepadActivity notepadActivity, List notes, OnNoteClickListener callback) {
        this.activity = notepadActivity;
        this.notes = notes;
        this.listener = callback;
    }


    @Override
    public final void run() {
        // A zero-size list is the only case that shows the empty-state text.
        if (notes.size() == 0) {
            RecyclerView view = (RecyclerView )activity._$_findCachedViewById(R.id.recyclerView);
            Intrinsics.checkNotNullExpressionValue(view, "recyclerView");
            view.setVisibility(View.GONE);
            TextView textView = (TextView )activity._$_findCachedViewById(R.id.textView_empty);
            Intrinsics.checkNotNullExpressionValue(textView, "textView_empty");
            textView.setVisibility(View.VISIBLE);
        } else {
            RecyclerView view = (RecyclerView )activity._$_findCachedViewById(R.id.recyclerView);
            Intrinsics.checkNotNullExpressionValue(view, "recyclerView");
            view.setVisibility(View.VISIBLE);
            TextView textView = (TextView )activity._$_findCachedViewById(R.id.textView_empty);
            Intrinsics.checkNotNullExpressionValue(textView, "textView_empty");
            textView.setVisibility(View.GONE);
            RecyclerView recyclerView = (RecyclerView )activity._$_findCachedViewById(R.id.recyclerView);
            Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerView");
            // A new adapter on each run starts with lastPosition at -1, so every row can slide in
            // again.
            NotesAdapter adapter = new NotesAdapter(notes,listener,activity);
            // Setting the adapter before scheduleLayoutAnimation lets the animation run over the
            // new rows on the next layout.
            recyclerView.setAdapter(adapter);
            ((RecyclerView )activity._$_findCachedViewById(R.id.recyclerView)).scheduleLayoutAnimation();
        }
    }
}
