// Compile-only stand-in for Firebase In-App Messaging's InAppMessage model (not served); nothing in the app runs it.
package model;

public class CampaignMessage {
    public Metadata campaignMetadata;

    public static class Metadata {
        public boolean isTestMessage;
    }
}
