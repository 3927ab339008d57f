// Compile-only stand-in for Firebase In-App Messaging's CampaignImpression proto (not served); nothing in the app runs it.
package campaigns;

import protomsg.MessageLite;

public class Impression extends MessageLite {
    public String getCampaignId() { throw new UnsupportedOperationException(); }
}
