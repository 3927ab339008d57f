// Stand-in for Nearby Connections' ConnectionInfo (not served): handed with a connection request; nothing reads it.
package com.google.android.gms.nearby.connection;

public final class ConnectionInfo {
}
