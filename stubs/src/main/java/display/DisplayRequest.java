// Compile-only stand-in for Firebase In-App Messaging's display callbacks (not served); nothing in the app runs it.
package display;

public class DisplayRequest {
    public interface Listener {
    }
}
