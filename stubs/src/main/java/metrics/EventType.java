// Compile-only stand-in for Firebase In-App Messaging's EventType proto enum (not served); nothing in the app runs it.
package metrics;

public enum EventType {
    IMPRESSION_EVENT_TYPE
}
