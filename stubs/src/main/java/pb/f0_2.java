// Compile-only stand-in for Firebase In-App Messaging's metrics logger (not served); nothing in the app runs it.
package pb;

import fc.v;
import java.util.Map;
import tb.h_2;

public class f0_2 {
    public static Map g;
    public static Map h;
    public b_2 a;

    public v.a_2 a(h_2 message, String installationId) { throw new UnsupportedOperationException(); }

    public interface b_2 {
    }
}
