// Compile-only stand-in for the logging and precondition helpers (Firebase In-App Messaging's Logging.logd, gRPC's Preconditions.checkNotNull) that library cases call under the invented name common.ViewUtils; not the library's code.
package common;

public final class ViewUtils {
    private ViewUtils() {
    }

    public static void log(String message) {
        throw new UnsupportedOperationException();
    }

    public static <T> T checkNotNull(T value, Object name) {
        throw new UnsupportedOperationException();
    }
}
