// Compile-only stand-in for Firebase In-App Messaging's logging helper (not served); nothing in the app runs it.
package j9;

public final class e_2 {
    public static void D(String message) { throw new UnsupportedOperationException(); }
}
