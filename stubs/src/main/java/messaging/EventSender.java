// Compile-only stand-in for Firebase In-App Messaging's engagement event sender (not served); nothing in the app runs it.
package messaging;

public class EventSender implements MetricsLogger.Sink {
    public void send(byte[] bytes) { throw new UnsupportedOperationException(); }
}
