// Stand-in for Nearby Connections' PayloadCallback (not served): receives the payloads of an accepted connection.
package com.google.android.gms.nearby.connection;

import g8.f_2;

public abstract class PayloadCallback {
    public abstract void onPayloadReceived(String endpointId, f_2 payload);
}
