// Compile-only stand-in for Firebase In-App Messaging's ClientAppInfo proto (not served); nothing in the app runs it.
package campaigns;

import protomsg.MessageLite;

public class ClientInfoProto extends MessageLite {
    public static MessageLite.Builder newBuilder() { throw new UnsupportedOperationException(); }

    public static void setAppId(ClientInfoProto message, String value) { throw new UnsupportedOperationException(); }

    public static void setInstanceId(ClientInfoProto message, String value) { throw new UnsupportedOperationException(); }

    public static void setAuthToken(ClientInfoProto message, String value) { throw new UnsupportedOperationException(); }
}
