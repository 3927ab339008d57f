// Compile-only stand-in for Firebase In-App Messaging's dismiss/render error types (not served); nothing in the app runs it.
package eb;

public class q_2 {
    public static class a_2 {
    }

    public static class b_2 {
    }
}
