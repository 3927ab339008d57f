// Compile-only stand-in for Firebase In-App Messaging's CampaignAnalytics proto (not served); nothing in the app runs it.
package metrics;

import proto.Message;

public class CampaignEvent extends Message {
    public static void setEventType(CampaignEvent event, EventType type) { throw new UnsupportedOperationException(); }

    public byte[] toBytes() { throw new UnsupportedOperationException(); }
}
