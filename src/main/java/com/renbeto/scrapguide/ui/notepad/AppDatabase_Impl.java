/*
 * Builds the Room plumbing behind the notes database. createOpenHelper wraps a schema delegate in
 * a RoomOpenHelper, which creates the Note table on first open, checks its layout on later opens
 * and records the open connection; the helper is then handed to the configured SQLite factory. The
 * invalidation tracker watches the Note table, clearAllTables empties it inside a transaction, and
 * getNoteDao lazily builds one shared NoteDaoImpl over this database.
 */
package com.renbeto.scrapguide.ui.notepad;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.notes.NoteDao;
import app.notes.NoteDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Written once under the lock in getNoteDao; volatile so a thread that skips the lock still
     * sees a fully built DAO.
     */
    public volatile NoteDao _noteDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // Schema version 1; the two hash strings after the delegate are the identity hash and a
        // second accepted hash that Room compares with the one stored in room_master_table when an
        // existing file is opened.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `Note` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `title` TEXT, `body` TEXT)");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The fixed id keeps exactly one row, and rerunning replaces it. The hash must
                // equal the first hash passed to RoomOpenHelper below.
                supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f8cc85c1a3f75ca808adf8a58e2d4326')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `Note`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Stores the live connection in the base class before the invalidation tracker is
                // initialised on it.
                mDatabase = supportSQLiteDatabase;
                internalInitInvalidationTracker(supportSQLiteDatabase);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
                HashMap<String, TableInfo.Column> hashMap = new HashMap<>(3);
                // Column arguments are name, type, not-null flag, primary-key position, default
                // value and origin; id is the only key column, at position 1, and no column is
                // declared NOT NULL.
                hashMap.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                hashMap.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                hashMap.put("body", new TableInfo.Column("body", "TEXT", false, 0, null, 1));
                TableInfo tableInfo = new TableInfo("Note", hashMap, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));

                // Read the schema that is actually present in the database
                TableInfo tableInfoRead = TableInfo.read(supportSQLiteDatabase, "Note");
                // Any difference in columns, keys or indexes fails validation, and the message
                // carries both the expected and the found layout.
                if (!tableInfo.equals(tableInfoRead)) {
                    return new RoomOpenHelper.ValidationResult(false, "Note(com.renbeto.scrapguide.ui.notepad.Note).\n Expected:\n" + tableInfo + "\n Found:\n" + tableInfoRead);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "f8cc85c1a3f75ca808adf8a58e2d4326", "9ce83cac980ca101395f650115b115aa");
        Context context = databaseConfiguration.context;
        String name = databaseConfiguration.name;
        // The check runs after the RoomOpenHelper is built, so a missing context still fails
        // before any SQLite open helper is created.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        return databaseConfiguration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(roomOpenHelper).build());
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // No shadow tables and no views are mapped; only changes to Note are reported to
        // observers.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "Note");
    }

    @Override
    public void clearAllTables() {
        // Room throws here when called on the main thread, because the delete runs synchronously.
        assertNotMainThread();
        SupportSQLiteDatabase database = getOpenHelper().getWritableDatabase();
        beginTransaction();
        try {
            // Only rows are removed; the table and room_master_table remain, so the stored schema
            // hash stays valid.
            database.execSQL("DELETE FROM `Note`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    public NoteDao getNoteDao() {
        NoteDao noteDao;
        // Fast path without locking once the DAO exists; the second check inside the block stops
        // two threads that both saw null from building two instances.
        if (this._noteDao != null) {
            return this._noteDao;
        }
        synchronized (this) {
            if (this._noteDao == null) {
                this._noteDao = new NoteDaoImpl(this);
            }
            noteDao = this._noteDao;
        }
        return noteDao;
    }
}
