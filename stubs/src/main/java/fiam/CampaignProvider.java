// Compile-only stand-in for Firebase In-App Messaging's campaign fetch step (not served); nothing in the app runs it.
package fiam;

public class CampaignProvider {
    public ClientContext clientContext;
}
