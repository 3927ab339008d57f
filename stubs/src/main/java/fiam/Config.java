// Compile-only stand-in for Firebase In-App Messaging's gRPC client config (not served); nothing in the app runs it.
package fiam;

import calls.Transport;

public class Config {
    public Transport transport;
}
