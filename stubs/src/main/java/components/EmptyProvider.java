// Compile-only stand-in for Firebase components' empty provider (internal, not exposed); nothing in the app runs it.
package components;

import com.google.firebase.inject.Provider;

public class EmptyProvider implements Provider {
    public static EmptyProvider INSTANCE;

    @Override
    public Object get() { throw new UnsupportedOperationException(); }
}
