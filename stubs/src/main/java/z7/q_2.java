// Stand-in for the Nearby Connections client (not served), under the shrunk name ArenaApp uses. It is a device link
// with no radio: every payload sent is kept, with its endpoint id, in the list sent, and a test plays the phone
// through connect (a phone asks the advertising TV for a connection) and receive (the phone sends bytes).
package z7;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.nearby.connection.AdvertisingOptions;
import com.google.android.gms.nearby.connection.ConnectionInfo;
import com.google.android.gms.nearby.connection.ConnectionLifecycleCallback;
import com.google.android.gms.nearby.connection.ConnectionResolution;
import com.google.android.gms.nearby.connection.PayloadCallback;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import g8.d;
import g8.f_2;
import i7.c_2;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class q_2 extends c_2 implements d {
    /** Every payload sent, in order. */
    public static final List<Sent> sent = new CopyOnWriteArrayList<>();
    private static ConnectionLifecycleCallback advertising;
    /** The payload callback of each accepted endpoint. */
    private static final Map<String, PayloadCallback> accepted = new ConcurrentHashMap<>();

    public void sendPayload(String endpointId, f_2 payload) {
        sent.add(new Sent(endpointId, payload.bytes));
    }

    @Override
    public Task<Void> startAdvertising(String name, String serviceId, ConnectionLifecycleCallback callback, AdvertisingOptions options) {
        advertising = callback;
        accepted.clear();
        return Tasks.forResult(null);
    }

    @Override
    public Task<Void> acceptConnection(String endpointId, PayloadCallback callback) {
        accepted.put(endpointId, callback);
        return Tasks.forResult(null);
    }

    /** The phone at endpointId asks the advertising device for a connection; it is made if the device accepts it. */
    public static void connect(String endpointId) {
        if (advertising == null) throw new IllegalStateException("nothing advertises");
        advertising.onConnectionInitiated(endpointId, new ConnectionInfo());
        advertising.onConnectionResult(endpointId, new ConnectionResolution(
                accepted.containsKey(endpointId) ? Status.RESULT_SUCCESS : Status.RESULT_CANCELED));
    }

    /** The phone at endpointId sends bytes; only an accepted connection carries them. */
    public static void receive(String endpointId, byte[] bytes) {
        PayloadCallback callback = accepted.get(endpointId);
        if (callback == null) throw new IllegalStateException(endpointId + " is not connected");
        callback.onPayloadReceived(endpointId, f_2.a(bytes));
    }

    /** One payload sent to one endpoint. */
    public static final class Sent {
        public final String endpointId;
        public final byte[] bytes;

        Sent(String endpointId, byte[] bytes) {
            this.endpointId = endpointId;
            this.bytes = bytes;
        }
    }
}
