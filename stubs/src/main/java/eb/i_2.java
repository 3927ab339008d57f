// Compile-only stand-in for Firebase In-App Messaging's proto enum (not served); nothing in the app runs it.
package eb;

public class i_2 {
}
