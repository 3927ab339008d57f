// Compile-only stand-in for Firebase In-App Messaging's rate limiter client (not served); nothing in the app runs it.
package fiam;

public class ServiceRequest {
    public static ResponseBuilder DEFAULT_RESPONSE;

    public long getTimestamp() { throw new UnsupportedOperationException(); }
}
