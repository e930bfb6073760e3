/*
 * Declares the Room database for notes, exposing a single note DAO.
 */
package com.renbeto.scrapguide.ui.notepad;

import app.notes.NoteDao;

import androidx.room.RoomDatabase;

public abstract class AppDatabase extends RoomDatabase {
    public abstract NoteDao getNoteDao();
}
