// Compile-only stand-in for Firebase In-App Messaging's display trigger source (not served); nothing in the app runs it.
package pb;

public class c0_2 {
    public w_2 g;
}
