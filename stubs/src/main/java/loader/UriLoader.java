// Compile-only stand-in for a library's internal URI load task (not exposed); nothing in the app runs it.
package loader;

import android.net.Uri;

public class UriLoader {
    public static class Task {
        public boolean pending;

        public void load(Uri uri) { throw new UnsupportedOperationException(); }
    }
}
