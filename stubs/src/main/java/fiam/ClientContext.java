// Compile-only stand-in for Firebase In-App Messaging's API client (not served); nothing in the app runs it.
package fiam;

import android.content.Context;
import com.google.firebase.inject.Provider;
import platform.AppInstance;

public class ClientContext {
    public ServiceClient serviceClient;
    public Provider<Config> configProvider;
    public AppInstance app;
    public Context context;
    public Clock clock;

    public interface Clock {
        long now();
    }
}
