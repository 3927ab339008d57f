// Compile-only stand-in for Firebase In-App Messaging's proto message (not served); nothing in the app runs it.
package eb;

public class h_2 {
    public String z() { throw new UnsupportedOperationException(); }

    public h_2 y() { throw new UnsupportedOperationException(); }
}
