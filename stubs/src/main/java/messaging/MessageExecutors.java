// Compile-only stand-in for Firebase In-App Messaging's executors (not served); nothing in the app runs it.
package messaging;

import java.util.concurrent.BlockingQueue;

public final class MessageExecutors {
    public static BlockingQueue<Runnable> queue;

    public static class Worker {
    }
}
