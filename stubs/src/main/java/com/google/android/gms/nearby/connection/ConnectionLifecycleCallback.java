// Stand-in for Nearby Connections' ConnectionLifecycleCallback (not served): what an advertising device is told of a connection.
package com.google.android.gms.nearby.connection;

public abstract class ConnectionLifecycleCallback {
    public abstract void onConnectionInitiated(String endpointId, ConnectionInfo connectionInfo);

    public abstract void onConnectionResult(String endpointId, ConnectionResolution resolution);
}
