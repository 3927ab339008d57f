// Compile-only stand-in for Firebase In-App Messaging's CampaignImpressionList proto (not served); nothing in the app runs it.
package campaigns;

import java.util.List;
import protomsg.MessageLite;

public class ImpressionList extends MessageLite {
    public static MessageLite.Builder newBuilder() { throw new UnsupportedOperationException(); }

    public static void addImpression(ImpressionList list, Impression impression) { throw new UnsupportedOperationException(); }

    public List<Impression> getImpressions() { throw new UnsupportedOperationException(); }
}
