/*
 * Implements SupportSQLiteProgram in two modes chosen by kind. In kind 0 every bind records its
 * value in the List held as target; in any other kind it forwards to a wrapped SQLiteProgram. The
 * constructor shown wraps an SQLiteProgram and sets kind to 1.
 */
package app.arena.data;

import android.database.sqlite.SQLiteProgram;

import java.util.List;

import androidx.sqlite.db.SupportSQLiteProgram;

// With kind 0 the target is a List that collects the arguments; otherwise it is an SQLiteProgram.
public class ProgramBinder implements SupportSQLiteProgram {
    /**
     * Holds either the recorded argument list or the SQLiteProgram, depending on kind; every
     * method casts it without a check.
     */
    public Object target;
    public final int kind;

    public ProgramBinder(SQLiteProgram program) {
        int n = 1;
        this.kind = n;
        this.target = program;
    }

    @Override
    public void bindString(final int index, final String value) {
        switch (this.kind) {
            case 0:
                bindValue(index, value);
                return;
            default:
                ((SQLiteProgram) this.target).bindString(index, value);
                return;
        }
    }

    @Override
    public void bindNull(final int index) {
        switch (this.kind) {
            case 0:
                this.bindValue(index, null);
                return;
            default:
                ((SQLiteProgram) this.target).bindNull(index);
                return;
        }
    }

    @Override
    public void bindDouble(final int index, final double value) {
        switch (this.kind) {
            case 0:
                bindValue(index, value);
                return;
            default:
                ((SQLiteProgram) this.target).bindDouble(index, value);
                return;
        }
    }

    @Override
    public void close() {
        switch (this.kind) {
            case 0:
                // The list holds no resource, so closing does nothing in kind 0.
                return;
            default:
                ((SQLiteProgram) this.target).close();
                return;
        }
    }

    @Override
    public void clearBindings() {
        switch (this.kind) {
            case 0:
                ((List) this.target).clear();
                return;
            default:
                ((SQLiteProgram) this.target).clearBindings();
                return;
        }
    }

    // Stores the value at the 1-based index, growing the list with nulls as needed.
    public void bindValue(final int n, final Object o) {
        // Turns the 1-based SQL index into a list position; an index of 0 or below gives a
        // negative position, and set throws IndexOutOfBoundsException.
        final int index = n - 1;
        if (index >= ((List) this.target).size()) {
            // Pads with nulls up to and including the position, then overwrites it. Binding index
            // 3 on an empty list adds three nulls and sets position 2; binding index 1 afterwards
            // just replaces position 0.
            for (int i = ((List) this.target).size(); i <= index; ++i) {
                ((List<Object>) this.target).add(null);
            }
        }
        ((List<Object>) this.target).set(index, o);
    }

    @Override
    public void bindLong(final int index, final long value) {
        switch (this.kind) {
            case 0:
                bindValue(index, value);
                return;
            default:
                ((SQLiteProgram) this.target).bindLong(index, value);
                return;
        }
    }

    @Override
    public void bindBlob(final int index, final byte[] value) {
        switch (this.kind) {
            case 0:
                bindValue(index, value);
                return;
            default:
                ((SQLiteProgram) this.target).bindBlob(index, value);
                return;
        }
    }
}
