// Compile-only stand-in for Firebase In-App Messaging's listener registry (not served); nothing in the app runs it.
package messaging;

import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

public class ListenerManager {
    public static ThreadPoolExecutor EXECUTOR;
    public Map<Object, Registration> registrations;

    public static class Registration {
    }
}
