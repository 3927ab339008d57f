// Compile-only stand-in for Firebase In-App Messaging's error logging consumer (not served); nothing in the app runs it.
package pb;

import io.reactivex.functions.Consumer;

public class n_2 implements Consumer {
    public static n_2 r;

    @Override
    public void accept(Object value) { throw new UnsupportedOperationException(); }
}
