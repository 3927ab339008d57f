// Compile-only stand-in for Firebase In-App Messaging's logging helper (not served); nothing in the app runs it.
package logging;

public final class DebugLog {
    public static void info(String message) { throw new UnsupportedOperationException(); }
}
