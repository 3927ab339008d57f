// Compile-only stand-in for Firebase In-App Messaging's campaign cache client (not served); nothing in the app runs it.
package pb;

import io.reactivex.Maybe;

public class w_2 {
    public Maybe a() { throw new UnsupportedOperationException(); }
}
