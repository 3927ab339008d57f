// Compile-only stand-in for Room's invalidation tracker internals (initialized flag, cleanup statement, trigger sync) under the invented name the Room open-helper copy uses; not the library's code.
package app.arena.data;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public class TableChangeTracker {
    public boolean initialized;
    public SupportSQLiteStatement cleanupStatement;

    public void syncTriggers(SupportSQLiteDatabase database) {
        throw new UnsupportedOperationException();
    }
}
