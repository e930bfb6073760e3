/*
 * Exercises NotepadActivity's note list end to end. It adds a note through the floating button's
 * editor dialog, edits it by tapping its row, deletes it, and checks that a save with an empty
 * title is refused. start() builds a fresh activity each time, so checks on a later instance show
 * that notes outlive the activity that saved them. The list and the empty-state text must never
 * show together. The wait helpers poll with AppTestSupport.waitFor until the screen reaches that
 * state, rather than asserting after one idle.
 */
package com.renbeto.scrapguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.renbeto.scrapguide.ui.notepad.NotepadActivity;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NotepadTest {
    @Test
    public void noteIsAddedEditedAndDeleted() {
        NotepadActivity notepad = start().get();
        waitForEmpty(notepad);

        notepad.findViewById(R.id.fab_add_note).performClick();
        AppTestSupport.idle();
        // Leading and trailing spaces are expected to be trimmed from the title, giving Shopping
        // list.
        save(ShadowDialog.getLatestDialog(), "  Shopping list ", "Bolts");
        waitForNotes(notepad, Arrays.asList("Shopping list", "Bolts"));

        // Tapping the row reopens the editor, filled with the saved note.
        AppTestSupport.clickRow(list(notepad), 0);
        Dialog editor = ShadowDialog.getLatestDialog();
        assertEquals("Shopping list", field(editor, R.id.editText_note_title));
        save(editor, "Parts", "Bolts and nuts");
        waitForNotes(notepad, Arrays.asList("Parts", "Bolts and nuts"));

        // A new activity instance must load the edited note, proving the edit was stored beyond
        // the first activity.
        NotepadActivity reopened = start().get();
        waitForNotes(reopened, Arrays.asList("Parts", "Bolts and nuts"));

        AppTestSupport.clickRow(list(reopened), 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.button_delete).performClick();
        waitForEmpty(reopened);
        // A third instance confirms the deletion was stored as well.
        waitForEmpty(start().get());
    }

    @Test
    public void emptyTitleIsRefused() {
        NotepadActivity notepad = start().get();
        waitForEmpty(notepad);
        notepad.findViewById(R.id.fab_add_note).performClick();
        AppTestSupport.idle();
        Dialog editor = ShadowDialog.getLatestDialog();
        save(editor, "", "Body without title");

        // A refused save keeps the dialog open and puts the error on the title's TextInputLayout.
        assertTrue(editor.isShowing());
        TextInputLayout titleLayout = editor.findViewById(R.id.editText_note_title_layout);
        assertEquals(notepad.getString(R.string.field_cannot_be_empty), String.valueOf(titleLayout.getError()));
        // A fresh activity still shows the empty state, so nothing was saved.
        waitForEmpty(start().get());
    }

    private static ActivityController<NotepadActivity> start() {
        // setup runs create, start and resume; the idle then lets work posted during start-up run.
        ActivityController<NotepadActivity> controller = Robolectric.buildActivity(NotepadActivity.class).setup();
        AppTestSupport.idle();
        return controller;
    }

    private static RecyclerView list(NotepadActivity notepad) {
        return notepad.findViewById(R.id.recyclerView);
    }

    private static void save(Dialog editor, String title, String body) {
        ((TextView) editor.findViewById(R.id.editText_note_title)).setText(title);
        ((TextView) editor.findViewById(R.id.editText_note_body)).setText(body);
        editor.findViewById(R.id.button_save).performClick();
        AppTestSupport.idle();
    }

    private static String field(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static void waitForEmpty(NotepadActivity notepad) {
        // Waits for the empty text to appear, then requires the list to be hidden alongside it.
        AppTestSupport.waitFor(() -> notepad.findViewById(R.id.textView_empty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list(notepad).getVisibility());
    }

    /** Waits until the list shows exactly one note with these texts. */
    private static void waitForNotes(NotepadActivity notepad, List<String> texts) {
        RecyclerView list = list(notepad);
        // The && order matters: the view holder is null until the row is laid out, so it is
        // checked before its texts are read.
        AppTestSupport.waitFor(() -> list.getVisibility() == View.VISIBLE
                && list.getAdapter().getItemCount() == 1
                && list.findViewHolderForAdapterPosition(0) != null
                && texts.equals(AppTestSupport.texts(list.findViewHolderForAdapterPosition(0).itemView)));
        assertEquals(View.GONE, notepad.findViewById(R.id.textView_empty).getVisibility());
    }
}
