// Compile-only stand-in for Firebase In-App Messaging's metrics logger (not served); nothing in the app runs it.
package fiam;

import java.util.concurrent.ExecutorService;
import model.CampaignMessage;

public class CampaignsFlow {
    public Schedulers schedulers;
    public CampaignRegistry registry;

    public void logEvent(CampaignMessage message, String event, boolean withToken) { throw new UnsupportedOperationException(); }

    public static class Schedulers {
        public ExecutorService background() { throw new UnsupportedOperationException(); }
    }
}
