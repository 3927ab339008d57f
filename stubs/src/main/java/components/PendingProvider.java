// Compile-only stand-in for Firebase components' OptionalProvider (internal, not exposed); nothing in the app runs it.
package components;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

public class PendingProvider {
    public Provider delegate;
    public Deferred.DeferredHandler handler;
}
