// Compile-only stand-in for Firebase In-App Messaging's installation id and token pair (not served); nothing in the app runs it.
package fiam;

public class ClientInfo {
    public String getId() { throw new UnsupportedOperationException(); }

    public Token getToken() { throw new UnsupportedOperationException(); }

    public static class Token {
        public String getValue() { throw new UnsupportedOperationException(); }
    }
}
