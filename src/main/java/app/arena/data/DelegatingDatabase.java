/*
 * Wraps another SupportSQLiteOpenHelper. The database name and the write-ahead-logging setting are
 * forwarded to the public delegate field, which must be set before those calls, while close and
 * getWritableDatabase refuse to work. Two nested abstract types give subclasses a statement that
 * holds its SQL text and argument list, and a database type for the transaction field.
 */
package app.arena.data;

import java.util.ArrayList;
import java.util.Objects;

import androidx.room.DelegatingOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteStatement;

public abstract class DelegatingDatabase
        implements SupportSQLiteOpenHelper,
                   DelegatingOpenHelper {
    public SupportSQLiteOpenHelper delegate;
    public Transaction transaction;

    // Not supported: always fails with a NullPointerException.
    @Override
    public void close() {
        Objects.requireNonNull(transaction);
        throw null;
    }

    @Override
    public SupportSQLiteOpenHelper getDelegate() {
        return delegate;
    }

    @Override
    public String getDatabaseName() {
        // A null delegate throws NullPointerException here and in setWriteAheadLoggingEnabled.
        return delegate.getDatabaseName();
    }

    @Override
    public void setWriteAheadLoggingEnabled(boolean z) {
        delegate.setWriteAheadLoggingEnabled(z);
    }

    // Not supported: always fails with a NullPointerException.
    @Override
    public SupportSQLiteDatabase getWritableDatabase() {
        Objects.requireNonNull(transaction);
        throw null;
    }

    public abstract static class Bindings
            implements SupportSQLiteStatement {
        public ArrayList<Object> bindArgs;
        public String sql;
    }

    public abstract static class Transaction
            implements SupportSQLiteDatabase {
    }
}
