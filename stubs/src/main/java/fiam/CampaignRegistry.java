// Compile-only stand-in for Firebase In-App Messaging's listener registry (not served); nothing in the app runs it.
package fiam;

import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

public class CampaignRegistry {
    public static ThreadPoolExecutor executor;
    public Map<Object, Entry> entries;

    public static class Entry {
    }
}
