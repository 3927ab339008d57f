// Stand-in for the Nearby Connections client (not served), under the shrunk name ArenaApp uses. No device link exists here: every payload sent is kept, with its endpoint id, in the list sent.
package z7;

import g8.d;
import g8.f_2;
import i7.c_2;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class q_2 extends c_2 implements d {
    /** Every payload sent, in order. */
    public static final List<Sent> sent = new CopyOnWriteArrayList<>();

    public void sendPayload(String endpointId, f_2 payload) {
        sent.add(new Sent(endpointId, payload.bytes));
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
