// Compile-only stand-in for Firebase In-App Messaging's gRPC service client (not served); nothing in the app runs it.
package fiam;

import android.content.Context;

public class ServiceClient {
    public Context context;
}
