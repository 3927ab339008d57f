// Compile-only stand-in for a merged lambda of datatransport's event loader and Firebase In-App Messaging's dismiss task (library cases only); nothing in the app runs it.
package app.main.listeners;

public final class CursorEventLoader implements Runnable {
    public CursorEventLoader(Object first, Object second, Object third) { throw new UnsupportedOperationException(); }

    @Override
    public void run() { throw new UnsupportedOperationException(); }
}
