// Compile-only stand-in for Firebase In-App Messaging's ThickContent proto (not served); nothing in the app runs it.
package dc;

import eb.h_2;
import java.util.List;

public class c_2 {
    public boolean B() { throw new UnsupportedOperationException(); }

    public int C() { throw new UnsupportedOperationException(); }

    public h_2 A() { throw new UnsupportedOperationException(); }

    public h_2 F() { throw new UnsupportedOperationException(); }

    public List<h_2> E() { throw new UnsupportedOperationException(); }
}
