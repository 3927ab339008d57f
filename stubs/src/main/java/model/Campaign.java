// Compile-only stand-in for Firebase In-App Messaging's InAppMessage model (not served); nothing in the app runs it.
package model;

public class Campaign {
    public Info info;

    public static class Info {
        public boolean testOnly;
    }
}
