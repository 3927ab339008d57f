// Compile-only stand-in for Firebase In-App Messaging's stored proto value (not served); nothing in the app runs it.
package messaging;

public class StoredItem {
}
