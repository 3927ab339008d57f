// Compile-only stand-in for Firebase In-App Messaging's rate limit counter (not served); nothing in the app runs it.
package fiam;

public class ResponseBuilder {
    public ResponseBuilder withValue(String id, long timestamp) { throw new UnsupportedOperationException(); }
}
