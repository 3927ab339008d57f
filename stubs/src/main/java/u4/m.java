// Compile-only stand-in for datatransport's SQLiteEventStore internals (not exposed); nothing in the app runs it.
package u4;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import com.google.android.datatransport.Encoding;

public class m {
    public static Encoding u;

    public static Object C0(Cursor cursor, Object function) { throw new UnsupportedOperationException(); }

    public SQLiteDatabase l() { throw new UnsupportedOperationException(); }

    public interface b_2 {
        Object apply(Object input);
    }

    public static class c_2 {
        public c_2(String key, String value, Object unused) { throw new UnsupportedOperationException(); }
    }
}
