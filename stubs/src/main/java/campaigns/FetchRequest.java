// Compile-only stand-in for Firebase In-App Messaging's FetchEligibleCampaignsRequest proto (not served); nothing in the app runs it.
package campaigns;

import device.DeviceInfo;
import java.util.List;
import protomsg.MessageLite;

/**
 * Each method here only throws UnsupportedOperationException, whereas the real request proto
 * creates and fills messages.
 */
public class FetchRequest extends MessageLite {
    public static MessageLite.Builder newBuilder() { throw new UnsupportedOperationException(); }

    public static FetchRequest defaultInstance() { throw new UnsupportedOperationException(); }

    public static void setProjectNumber(FetchRequest message, String value) { throw new UnsupportedOperationException(); }

    public static void setImpressions(FetchRequest message, List<Impression> value) { throw new UnsupportedOperationException(); }

    public static void setDeviceInfo(FetchRequest message, DeviceInfo value) { throw new UnsupportedOperationException(); }

    public static void setClientInfo(FetchRequest message, ClientInfoProto value) { throw new UnsupportedOperationException(); }
}
