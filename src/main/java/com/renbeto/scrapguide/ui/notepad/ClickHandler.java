/*
 * Routes a click to one of two NotepadActivity actions chosen by an integer kind, so one listener
 * class serves both the back button and the add button.
 */
package com.renbeto.scrapguide.ui.notepad;

import android.view.View;

// Kind 0 closes the notepad, kind 1 opens the editor for a new note.
public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                // Any kind other than 0 or 1 ends in a NullPointerException.
                throw null;
            }
            ((NotepadActivity) this.target).showNoteEditor(null);
            return;
        }
        ((NotepadActivity) this.target).finish();
    }

    public ClickHandler(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }
}
