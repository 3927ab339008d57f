// Stand-in for the Nearby entry point (not served), under the shrunk name ArenaApp uses: a(context) gives the connections client (Nearby.getConnectionsClient).
package f8;

import android.content.Context;

import g8.d;
import z7.q_2;

public final class a_2 {
    private static q_2 client;

    private a_2() {
    }

    public static synchronized d a(Context context) {
        if (client == null) {
            client = new q_2();
        }
        return client;
    }
}
