// Compile-only stand-in for Firebase In-App Messaging's engagement metrics transport (not served); nothing in the app runs it.
package pb;

public class b0_2 implements f0_2.b_2 {
    public void a(byte[] bytes) { throw new UnsupportedOperationException(); }
}
