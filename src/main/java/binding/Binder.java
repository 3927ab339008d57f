package binding;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Base for objects that bind against a SupportSQLiteDatabase. Subclasses supply bind.
 */
public abstract class Binder {
    public abstract void bind(SupportSQLiteDatabase focusHolder);
}
