// Compile-only stand-in for Firebase In-App Messaging's InAppMessage model (not served); nothing in the app runs it.
package tb;

public class h_2 {
}
