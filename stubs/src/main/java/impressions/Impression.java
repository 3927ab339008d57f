// Compile-only stand-in for Firebase In-App Messaging's CampaignImpression proto (not served); nothing in the app runs it.
package impressions;

import proto.Message;

public class Impression extends Message {
}
