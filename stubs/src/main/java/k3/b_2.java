// Stand-in for the Nearby client's internal remote call (not served), under the shrunk name ArenaApp constructs: kind 4 sends the payload to the endpoint (sendPayload) through the client it runs against.
package k3;

import g8.f_2;
import i7.c_2;
import j7.n_2;
import z7.q_2;

public final class b_2 implements n_2.RemoteCall {
    private final Object api;
    private final String endpointId;
    private final f_2 payload;
    private final int kind;

    public b_2(Object api, String endpointId, f_2 payload, int kind) {
        this.api = api;
        this.endpointId = endpointId;
        this.payload = payload;
        this.kind = kind;
    }

    @Override
    public void accept(c_2 client) {
        switch (kind) {
            case 4:
                ((q_2) api).sendPayload(endpointId, payload);
                return;
            default:
                throw new UnsupportedOperationException("kind " + kind);
        }
    }
}
