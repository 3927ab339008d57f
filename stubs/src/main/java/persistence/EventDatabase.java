// Compile-only stand-in for datatransport's SQLiteEventStore internals (not exposed); nothing in the app runs it.
package persistence;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import com.google.android.datatransport.runtime.TransportContext;

public class EventDatabase {
    public Config config;

    public Long findContextId(SQLiteDatabase db, TransportContext context) { throw new UnsupportedOperationException(); }

    /**
     * Throws here; the real helper applies the function, then closes the cursor.
     */
    public static Object readCursor(Cursor cursor, Object function) { throw new UnsupportedOperationException(); }

    public interface Query {
        Object apply(Object input);
    }

    public static class Tag {
        public String key;
        public String value;
    }

    public static class Config {
        public int batchSize() { throw new UnsupportedOperationException(); }
    }
}
