// Compile-only stand-in for Firebase In-App Messaging's display callbacks (not served); nothing in the app runs it.
package messaging;

import model.Campaign;

public class MessageCallbacks {
    public MetricsLogger logger;
    public Campaign campaign;
}
