/*
 * Shows the user's notes in a two-column staggered grid and edits them in a bottom sheet. onCreate
 * applies the saved language and window colours, wires the grid to a NotesAdapter, starts loading
 * notes off the main thread and hooks the back and add buttons to ClickHandler. Tapping a note or
 * the add button opens showNoteEditor, whose save and delete buttons launch add or delete
 * coroutines that each receive the activity. All this work runs in the activity's own coroutine
 * scope, whose Job is cancelled in onDestroy.
 */
package com.renbeto.scrapguide.ui.notepad;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.renbeto.scrapguide.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import app.notes.AddNoteCoroutine;
import app.notes.DeleteNoteCoroutine;
import app.notes.LoadNotesCoroutine;
import app.notes.Note;
import app.notes.NotesAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;

public final class NotepadActivity extends AppCompatActivity implements CoroutineScope, NotesAdapter.OnNoteClickListener {
    /**
     * Lazily created by _$_findCachedViewById; maps view ids to views already looked up.
     */
    public HashMap _$_findViewCache;
    /**
     * Set in onCreate before the load coroutine is launched; it starts with an empty list.
     */
    public NotesAdapter adapter;

    /**
     * Returned by getCoroutineContext(). onDestroy looks up its Job and cancels it.
     */
    public final CoroutineContext coroutineContext;
    public StaggeredGridLayoutManager staggeredGridLayoutManager;
    /**
     * Language code read from preferences in onCreate, "en" when none is saved.
     */
    public String language;

    public NotepadActivity() {
        // Main dispatcher plus a fresh Job; launches that pass Dispatchers.getIO() swap the
        // dispatcher but keep this Job as their parent, which is what lets onDestroy cancel them.
        this.coroutineContext = Dispatchers.getMain().plus(JobKt.Job(null));
    }

    /**
     * Runs AddNoteCoroutine on the IO dispatcher in the activity's scope and returns at once; both
     * new and edited notes come through here, a new note with a null id and an edit with its
     * existing id.
     */
    public static final void saveNote(final NotepadActivity notepadActivity, final Note note, final NotesAdapter.OnNoteClickListener onNoteClickListener) {
        Objects.requireNonNull(notepadActivity);
        BuildersKt.launch(notepadActivity, Dispatchers.getIO(), CoroutineStart.DEFAULT, new AddNoteCoroutine(notepadActivity, note, onNoteClickListener, null));
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The locale and window settings below are applied before super.onCreate and
        // setContentView, so the layout is inflated with the chosen language.
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        this.language = sharedPreferences.getString("preference_language", "en");
        sharedPreferences.getString("preference_theme", "system");
        Context applicationContext = getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
        Resources resources = applicationContext.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "applicationContext.resources");
        Configuration configuration = resources.getConfiguration();
        // For example a stored "de" becomes new Locale("de"), which sets both the text language
        // and the layout direction for that language.
        configuration.setLocale(new Locale(language));
        configuration.setLayoutDirection(new Locale(language));
        Resources activityResources = getResources();
        Intrinsics.checkNotNullExpressionValue(activityResources, "resources");
        // The updated configuration is pushed into the activity's own resources, since the
        // getString, getDrawable and getColor calls in this activity read from those.
        activityResources.updateConfiguration(configuration, activityResources.getDisplayMetrics());
        Log.i("nptest", "started notepad");
        Window window = getWindow();
        Drawable drawable = getResources().getDrawable(R.drawable.home_background_gradient);
        // Without FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS setStatusBarColor has no effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        Intrinsics.checkNotNullExpressionValue(window, "window");
        window.setStatusBarColor(getResources().getColor(android.R.color.transparent));
        // The navigation bar colour is only set on API 29 and newer; older devices keep the
        // theme's colour.
        if (Build.VERSION.SDK_INT >= 29) {
            window.setNavigationBarColor(getResources().getColor(R.color.colorBackgroundDark));
        }
        window.setBackgroundDrawable(drawable);
        super.onCreate(bundle);
        setContentView(R.layout.activity_notepad);
        FirebaseCrashlytics.getInstance().log("Started Notepad");
        Log.i("nptest", "loaded languages");
        // Two spans, vertical.
        this.staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // Looked up through the view cache, which can only find the view after setContentView has
        // run.
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.recyclerView);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerView");
        StaggeredGridLayoutManager staggeredGridLayoutManager = this.staggeredGridLayoutManager;
        if (staggeredGridLayoutManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("staggeredGridLayoutManager");
            throw null;
        }
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        this.adapter = new NotesAdapter(new ArrayList<>(), this, this);
        RecyclerView recyclerView2 = (RecyclerView) _$_findCachedViewById(R.id.recyclerView);
        Intrinsics.checkNotNullExpressionValue(recyclerView2, "recyclerView");
        NotesAdapter notesAdapter = this.adapter;
        if (notesAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        recyclerView2.setAdapter(notesAdapter);
        // Loading runs on the IO dispatcher within this activity's scope, so it stops if the
        // activity is destroyed first.
        BuildersKt.launch(this, Dispatchers.getIO(), CoroutineStart.DEFAULT, new LoadNotesCoroutine(this, this, null));
        FirebaseCrashlytics.getInstance().log("Loaded Recyclerview");
        Log.i("nptest", "loaded recyclerview");
        ((ImageView) _$_findCachedViewById(R.id.imageView_backButton)).setOnClickListener(new ClickHandler(0, this));
        ((FloatingActionButton) _$_findCachedViewById(R.id.fab_add_note)).setOnClickListener(new ClickHandler(1, this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The Job is always present because the constructor adds one; cancelling it cancels every
        // coroutine launched through this scope, such as pending load, add or delete work.
        CoroutineContext.Element element = this.coroutineContext.get(Job.Key);
        Intrinsics.checkNotNull(element);
        ((Job) element).cancel(null);
    }

    public final void showNoteEditor(final Note note) {
        // Each call inflates a fresh sheet and dialog, so nothing typed in an earlier dialog
        // carries over; a null note means a new, empty note.
        View editorView = getLayoutInflater().inflate(R.layout.bottom_sheet_add_note, null);
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        dialog.setContentView(editorView);
        final TextInputEditText titleEditText = editorView.findViewById(R.id.editText_note_title);
        Intrinsics.checkNotNullExpressionValue(titleEditText, "bottom_sheet_add_note.fi\u2026R.id.editText_note_title)");
        final TextInputEditText bodyEditText = editorView.findViewById(R.id.editText_note_body);
        Intrinsics.checkNotNullExpressionValue(bodyEditText, "bottom_sheet_add_note.fi\u2026(R.id.editText_note_body)");
        final TextInputLayout titleLayout = editorView.findViewById(R.id.editText_note_title_layout);
        Intrinsics.checkNotNullExpressionValue(titleLayout, "bottom_sheet_add_note.fi\u2026itText_note_title_layout)");
        Button saveButton = editorView.findViewById(R.id.button_save);
        Intrinsics.checkNotNullExpressionValue(saveButton, "bottom_sheet_add_note.fi\u2026iewById(R.id.button_save)");
        if (note != null) {
            titleEditText.setText(note.noteTitle);
            bodyEditText.setText(note.noteBody);
            Button deleteButton = editorView.findViewById(R.id.button_delete);
            Intrinsics.checkNotNullExpressionValue(deleteButton, "bottom_sheet_add_note.fi\u2026wById(R.id.button_delete)");
            // The delete button appears only for an existing note.
            deleteButton.setVisibility(View.VISIBLE);
            deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    NotepadActivity notepadActivity = NotepadActivity.this;
                    Note noteToDelete = note;
                    Objects.requireNonNull(notepadActivity);
                    // The delete is launched and the sheet dismissed at once, without waiting for
                    // the coroutine to finish.
                    BuildersKt.launch(notepadActivity, Dispatchers.getIO(), CoroutineStart.DEFAULT, new DeleteNoteCoroutine(notepadActivity, noteToDelete, notepadActivity, null));
                    dialog.dismiss();
                }
            });
        }
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The check fires only for a zero-length title: "" shows the error and returns
                // with the dialog still open, while "  " (length 2) passes and is saved.
                CharSequence title = titleEditText.getText();
                if (title != null && title.length() == 0) {
                    titleLayout.setErrorEnabled(true);
                    titleLayout.setError(NotepadActivity.this.getResources().getString(R.string.field_cannot_be_empty));
                    return;
                }
                if (note != null) {
                    // The edited note keeps the original id so it is saved as the same note; a new
                    // note gets a null id below.
                    Note editedNote = new Note(note.noteId, String.valueOf(titleEditText.getText()), String.valueOf(bodyEditText.getText()));
                    NotepadActivity notepadActivity = NotepadActivity.this;
                    NotepadActivity.saveNote(notepadActivity, editedNote, notepadActivity);
                } else {
                    Note newNote = new Note(null, String.valueOf(titleEditText.getText()), String.valueOf(bodyEditText.getText()));
                    NotepadActivity notepadActivity = NotepadActivity.this;
                    NotepadActivity.saveNote(notepadActivity, newNote, notepadActivity);
                }
                // The texts were already copied into the Note by String.valueOf, so clearing the
                // fields after dismissing does not change what is saved.
                titleLayout.setErrorEnabled(false);
                dialog.dismiss();
                Editable titleText = titleEditText.getText();
                if (titleText != null) {
                    titleText.clear();
                }
                Editable bodyText = bodyEditText.getText();
                if (bodyText != null) {
                    bodyText.clear();
                }
            }
        });
        dialog.show();
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return this.coroutineContext;
    }

    @Override
    public void onNoteClick(Note note) {
        // Throws if the adapter passes a null note; otherwise the editor opens filled from that
        // note and its id is logged to Crashlytics.
        Intrinsics.checkNotNullParameter(note, "note");
        showNoteEditor(note);
        FirebaseCrashlytics.getInstance().log("OnClick RecyclerView ID: " + note.noteId);
    }

    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        // Keys are boxed view ids. A null from findViewById is also stored, but since get then
        // returns null again, that id is looked up anew on each call.
        View view = (View) this._$_findViewCache.get(i);
        if (view != null) {
            return view;
        }
        View viewFindViewById = findViewById(i);
        this._$_findViewCache.put(i, viewFindViewById);
        return viewFindViewById;
    }
}
