// Compile-only stand-in for datatransport's TransportScheduleCallback as a Crashlytics case names it (invented name); nothing in the app runs it.
package util;

public final class Callback {
    public interface Listener {
        void onComplete(Exception error);
    }
}
