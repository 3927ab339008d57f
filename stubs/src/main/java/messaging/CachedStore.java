// Compile-only stand-in for Firebase In-App Messaging's cached storage client (not served); nothing in the app runs it.
package messaging;

import io.reactivex.Maybe;

public class CachedStore {
    public Maybe cached;
}
