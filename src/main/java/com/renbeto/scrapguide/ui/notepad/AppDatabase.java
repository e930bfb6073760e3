package com.renbeto.scrapguide.ui.notepad;

import app.notes.NoteDao;

import f.u.g_2;

public abstract class AppDatabase extends g_2 {
    /**
     * Implemented by AppDatabase_Impl, which creates one NoteDao lazily and returns the same
     * instance afterwards.
     */
    public abstract NoteDao getNoteDao();
}
