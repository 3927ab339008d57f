// Compile-only stand-in for Firebase In-App Messaging's task that tells one registered click listener about a message click (not served), under the invented name a library case constructs; nothing in the app runs it.
package helpers;

public final class ListenerTask implements Runnable {
    public ListenerTask(Object registration, Object campaign, Object action, int kind) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void run() {
        throw new UnsupportedOperationException();
    }
}
