// Compile-only stand-in for the open delegate Room generates in AppDatabase_Impl, under the name the
// library copy of Room's open helper (app.arena.data.MigrationCallback) casts to, with the database
// fields that copy reads. The app's own delegate is the one AppDatabase_Impl builds; nothing runs this.
package com.obrizo.tv.repositories.db;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.arena.data.MigrationCallback;
import app.arena.data.TableChangeTracker;

import java.util.List;

public abstract class AppDatabase_Impl$OpenDelegate extends MigrationCallback.CallbackDelegate {
    public Database database;

    private AppDatabase_Impl$OpenDelegate() {
        super(0);
        throw new UnsupportedOperationException();
    }

    public static final class Database {
        public List<RoomDatabase.Callback> callbacks;
        public SupportSQLiteDatabase openedDatabase;
        public TableChangeTracker changeTracker;

        private Database() {
            throw new UnsupportedOperationException();
        }
    }
}
