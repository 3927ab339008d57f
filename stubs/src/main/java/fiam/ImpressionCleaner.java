// Compile-only stand-in for Firebase In-App Messaging's impression storage client (not served); nothing in the app runs it.
package fiam;

import campaigns.ImpressionList;
import io.reactivex.Completable;

public class ImpressionCleaner {
    public static ImpressionList DEFAULT_IMPRESSIONS;
    public Storage storage;

    public static class Storage {
        public Completable write(ImpressionList list) { throw new UnsupportedOperationException(); }
    }
}
