// Compile-only stand-in for Firebase In-App Messaging's CampaignImpressionList proto (not served); nothing in the app runs it.
package impressions;

import proto.Message;

public class ImpressionList extends Message {
    public static Message.Builder newBuilder(ImpressionList prototype) { throw new UnsupportedOperationException(); }

    public static void addImpression(ImpressionList list, Impression impression) { throw new UnsupportedOperationException(); }
}
