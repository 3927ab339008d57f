// Compile-only stand-in for Firebase In-App Messaging's metrics logger (not served); nothing in the app runs it.
package messaging;

import com.google.android.gms.tasks.Task;
import model.Campaign;
import proto.Message;

public class MetricsLogger {
    public Sink sink;
    public IdProvider idProvider;
    public ListenerManager listeners;

    public Message.Builder eventBuilder(Campaign campaign, String token) { throw new UnsupportedOperationException(); }

    public void logEvent(Campaign campaign, String event, boolean withToken) { throw new UnsupportedOperationException(); }

    public interface Sink {
    }

    public static class IdProvider {
        public Task<String> getId() { throw new UnsupportedOperationException(); }
    }
}
