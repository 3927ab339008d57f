// Compile-only stand-in for Firebase In-App Messaging's logging helper (not served); nothing in the app runs it.
package logging;

public final class FiamLogger {
    public static void debug(String message) { throw new UnsupportedOperationException(); }

    public static void info(String message) { throw new UnsupportedOperationException(); }
}
