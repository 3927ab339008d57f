// Compile-only stand-in for Firebase components' event bus (internal, not exposed); nothing in the app runs it.
package eventbus;

public class EventHub {
    public interface EventSink {
        void onEvent(Event event);
    }
}
