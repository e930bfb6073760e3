package com.renbeto.scrapguide.ui.notepad;

import android.content.Context;
import android.database.Cursor;

import app.notes.NoteDao;
import app.notes.NoteDaoImpl;

import f.u.f_2;
import f.u.h_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Volatile so the unlocked read in getNoteDao sees a fully constructed NoteDaoImpl published
     * by another thread.
     */
    public volatile NoteDao _noteDao;

    @Override
    public f.w.a.c d(f.u.a databaseConfiguration) {
        h_2 roomOpenHelper = new h_2(databaseConfiguration, new h_2.a(1) {
            @Override
            public void a(f.w.a.b supportSQLiteDatabase) {
                ((f.w.a.f.a) supportSQLiteDatabase).f.execSQL("CREATE TABLE IF NOT EXISTS `Note` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `title` TEXT, `body` TEXT)");
                f.w.a.f.a frameworkSQLiteDatabase = (f.w.a.f.a) supportSQLiteDatabase;
                frameworkSQLiteDatabase.f.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The fixed id keeps exactly one row, and rerunning replaces it. The hash must
                // equal the first hash passed to h_2 below.
                frameworkSQLiteDatabase.f.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f8cc85c1a3f75ca808adf8a58e2d4326')");
            }

            @Override
            public h_2.b b(f.w.a.b supportSQLiteDatabase) {
                // Expected schema: id is the only primary key column (position 1), and no column
                // is NOT NULL.
                HashMap<String, f.u.m.c.a> hashMap = new HashMap<>(3);
                hashMap.put("id", new f.u.m.c.a("id", "INTEGER", false, 1, null, 1));
                hashMap.put("title", new f.u.m.c.a("title", "TEXT", false, 0, null, 1));
                hashMap.put("body", new f.u.m.c.a("body", "TEXT", false, 0, null, 1));
                f.u.m.c tableInfo = new f.u.m.c("Note", hashMap, new HashSet<f.u.m.c.b>(0), new HashSet<f.u.m.c.d_2>(0));

                // Read the schema that is actually present in the database
                f.w.a.f.a frameworkSQLiteDatabase = (f.w.a.f.a) supportSQLiteDatabase;
                // Reads the schema actually stored so it can be compared with the expected one.
                Cursor columnCursor = frameworkSQLiteDatabase.b(new f.w.a.a("PRAGMA table_info(`Note`)"));
                HashMap<String, f.u.m.c.a> readColumns = new HashMap<>();
                try {
                    if (columnCursor.getColumnCount() > 0) {
                        int nameIndex = columnCursor.getColumnIndex("name");
                        int typeIndex = columnCursor.getColumnIndex("type");
                        int notNullIndex = columnCursor.getColumnIndex("notnull");
                        int primaryKeyIndex = columnCursor.getColumnIndex("pk");
                        int defaultValueIndex = columnCursor.getColumnIndex("dflt_value");
                        while (columnCursor.moveToNext()) {
                            String name = columnCursor.getString(nameIndex);
                            String type = columnCursor.getString(typeIndex);
                            boolean notNull = columnCursor.getInt(notNullIndex) != 0;
                            // SQLite reports the 1-based position within the primary key, or 0 for
                            // non-key columns.
                            int primaryKeyPosition = columnCursor.getInt(primaryKeyIndex);
                            String defaultValue = columnCursor.getString(defaultValueIndex);
                            readColumns.put(name, new f.u.m.c.a(name, type, notNull, primaryKeyPosition, defaultValue, 2));
                        }
                    }
                } finally {
                    // Closed in finally so an exception while reading does not leak the cursor.
                    columnCursor.close();
                }

                HashSet<f.u.m.c.b> readForeignKeys = new HashSet<>();
                Cursor foreignKeyCursor = frameworkSQLiteDatabase.b(new f.w.a.a("PRAGMA foreign_key_list(`Note`)"));
                try {
                    int idIndex = foreignKeyCursor.getColumnIndex("id");
                    int seqIndex = foreignKeyCursor.getColumnIndex("seq");
                    int tableIndex = foreignKeyCursor.getColumnIndex("table");
                    int onDeleteIndex = foreignKeyCursor.getColumnIndex("on_delete");
                    int onUpdateIndex = foreignKeyCursor.getColumnIndex("on_update");
                    // Mappings are collected first; the loop below sets the cursor position
                    // explicitly for every row.
                    List<f.u.m.c.c_2> mappings = f.u.m.c.a(foreignKeyCursor);
                    int count = foreignKeyCursor.getCount();
                    for (int i = 0; i < count; i++) {
                        foreignKeyCursor.moveToPosition(i);
                        // A multi-column foreign key spans several rows with the same id. Only its
                        // seq 0 row creates an entry, and the columns come from all mappings with
                        // that id.
                        if (foreignKeyCursor.getInt(seqIndex) == 0) {
                            int id = foreignKeyCursor.getInt(idIndex);
                            ArrayList<String> fromColumns = new ArrayList<>();
                            ArrayList<String> toColumns = new ArrayList<>();
                            for (f.u.m.c.c_2 mapping : mappings) {
                                if (mapping.e == id) {
                                    fromColumns.add(mapping.g);
                                    toColumns.add(mapping.h);
                                }
                            }
                            readForeignKeys.add(new f.u.m.c.b(foreignKeyCursor.getString(tableIndex), foreignKeyCursor.getString(onDeleteIndex),
                                    foreignKeyCursor.getString(onUpdateIndex), fromColumns, toColumns));
                        }
                    }
                } finally {
                    foreignKeyCursor.close();
                }

                // Indices are left unknown (null) when they cannot be read completely
                Cursor indexCursor = frameworkSQLiteDatabase.b(new f.w.a.a("PRAGMA index_list(`Note`)"));
                HashSet<f.u.m.c.d_2> readIndices;
                try {
                    int nameIndex = indexCursor.getColumnIndex("name");
                    int originIndex = indexCursor.getColumnIndex("origin");
                    int uniqueIndex = indexCursor.getColumnIndex("unique");
                    if (nameIndex == -1 || originIndex == -1 || uniqueIndex == -1) {
                        readIndices = null;
                    } else {
                        readIndices = new HashSet<>();
                        while (indexCursor.moveToNext()) {
                            // Only indices from CREATE INDEX (origin "c") count; those implied by
                            // UNIQUE or PRIMARY KEY are skipped.
                            if (!"c".equals(indexCursor.getString(originIndex))) {
                                continue;
                            }
                            f.u.m.c.d_2 index = f.u.m.c.b(frameworkSQLiteDatabase, indexCursor.getString(nameIndex),
                                    indexCursor.getInt(uniqueIndex) == 1);
                            // One unreadable index makes the whole set unknown instead of partial.
                            if (index == null) {
                                readIndices = null;
                                break;
                            }
                            readIndices.add(index);
                        }
                    }
                } finally {
                    indexCursor.close();
                }

                f.u.m.c tableInfoRead = new f.u.m.c("Note", readColumns, readForeignKeys, readIndices);
                // On mismatch the message carries both descriptions; a match returns true with no
                // message.
                if (!tableInfo.equals(tableInfoRead)) {
                    return new h_2.b(false, "Note(com.renbeto.scrapguide.ui.notepad.Note).\n Expected:\n" + tableInfo + "\n Found:\n" + tableInfoRead);
                }
                return new h_2.b(true, null);
            }
        }, "f8cc85c1a3f75ca808adf8a58e2d4326", "9ce83cac980ca101395f650115b115aa");
        Context context = databaseConfiguration.b;
        String name = databaseConfiguration.c;
        // A context is required before the open helper is built.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        return databaseConfiguration.a.a(new f.w.a.c.b(context, name, roomOpenHelper));
    }

    @Override
    public f_2 c() {
        // No views are mapped; Note is the only table given.
        return new f_2(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "Note");
    }

    @Override
    public NoteDao getNoteDao() {
        NoteDao noteDao;
        // Fast path without locking once the DAO exists.
        if (this._noteDao != null) {
            return this._noteDao;
        }
        synchronized (this) {
            // Checked again under the lock so racing threads create only one NoteDaoImpl.
            if (this._noteDao == null) {
                this._noteDao = new NoteDaoImpl(this);
            }
            noteDao = this._noteDao;
        }
        return noteDao;
    }
}
