// Compile-only stand-in for Firebase In-App Messaging's impression storage client (not served); nothing in the app runs it.
package messaging;

import impressions.ImpressionList;
import io.reactivex.Completable;

public class ImpressionStore {
    public Storage storage;

    public void refreshCache(ImpressionList impressions) { throw new UnsupportedOperationException(); }

    public static class Storage {
        public Completable write(ImpressionList list) { throw new UnsupportedOperationException(); }
    }
}
