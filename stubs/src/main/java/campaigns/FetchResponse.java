// Compile-only stand-in for Firebase In-App Messaging's FetchEligibleCampaignsResponse proto (not served); nothing in the app runs it.
package campaigns;

import protomsg.MessageLite;

public class FetchResponse extends MessageLite {
    public static class Builder extends MessageLite.Builder {
    }

    public static FetchResponse defaultInstance() { throw new UnsupportedOperationException(); }

    public static void setExpiration(FetchResponse message, long value) { throw new UnsupportedOperationException(); }

    public long getExpiration() { throw new UnsupportedOperationException(); }

    public MessageLite.Builder toBuilder() { throw new UnsupportedOperationException(); }
}
