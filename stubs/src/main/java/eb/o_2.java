// Compile-only stand-in for Firebase In-App Messaging's merged lambda (not served); nothing in the app runs it.
package eb;

import io.reactivex.functions.Consumer;

public class o_2 implements Consumer {
    public o_2(Object captured, int kind) { throw new UnsupportedOperationException(); }

    @Override
    public void accept(Object value) { throw new UnsupportedOperationException(); }
}
