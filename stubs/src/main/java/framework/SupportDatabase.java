// Compile-only stand-in for androidx sqlite's framework database wrapper (FrameworkSQLiteDatabase and its wrapped database) under the invented name the Room open-helper copy uses; not the library's code.
package framework;

import android.database.sqlite.SQLiteDatabase;

import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class SupportDatabase implements SupportSQLiteDatabase {
    public SQLiteDatabase sqliteDatabase;

    private SupportDatabase() {
        throw new UnsupportedOperationException();
    }
}
