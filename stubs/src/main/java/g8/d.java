// Stand-in for Nearby Connections' ConnectionsClient interface (not served), under the shrunk name ArenaApp uses; its members keep Nearby's names.
package g8;

import com.google.android.gms.nearby.connection.AdvertisingOptions;
import com.google.android.gms.nearby.connection.ConnectionLifecycleCallback;
import com.google.android.gms.nearby.connection.PayloadCallback;
import com.google.android.gms.tasks.Task;

public interface d {
    Task<Void> startAdvertising(String name, String serviceId, ConnectionLifecycleCallback callback, AdvertisingOptions options);

    Task<Void> acceptConnection(String endpointId, PayloadCallback callback);
}
