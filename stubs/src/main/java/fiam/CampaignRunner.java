// Compile-only stand-in for Firebase In-App Messaging's dismiss callback (not served); nothing in the app runs it.
package fiam;

import model.CampaignMessage;

public class CampaignRunner {
    public CampaignsFlow flow;
    public CampaignMessage message;
}
