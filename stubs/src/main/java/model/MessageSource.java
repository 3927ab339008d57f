// Compile-only stand-in for Firebase In-App Messaging's rate limit model (not served); nothing in the app runs it.
package model;

public class MessageSource {
    public String getId() { throw new UnsupportedOperationException(); }
}
