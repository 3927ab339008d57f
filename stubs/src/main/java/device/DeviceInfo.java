// Compile-only stand-in for Firebase In-App Messaging's ClientSignals proto (not served); nothing in the app runs it.
package device;

import protomsg.MessageLite;

public class DeviceInfo extends MessageLite {
    public static MessageLite.Builder newBuilder() { throw new UnsupportedOperationException(); }

    public static void setSdkVersion(DeviceInfo message, String value) { throw new UnsupportedOperationException(); }

    public static void setLocale(DeviceInfo message, String value) { throw new UnsupportedOperationException(); }

    public static void setTimeZone(DeviceInfo message, String value) { throw new UnsupportedOperationException(); }

    public static void setAppVersion(DeviceInfo message, String value) { throw new UnsupportedOperationException(); }
}
