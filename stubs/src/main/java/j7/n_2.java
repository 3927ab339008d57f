// Stand-in for the Play services task API call (not served), under the shrunk name ArenaApp uses: built by n_2.a_2 from a remote call (a) and a method key (d_3), run by the client it is handed to.
package j7;

import i7.c_2;

public final class n_2 {
    private final RemoteCall call;

    private n_2(RemoteCall call) {
        this.call = call;
    }

    public void run(c_2 client) {
        call.accept(client);
    }

    /** The work a call does on the client it runs against. */
    public interface RemoteCall {
        void accept(c_2 client);
    }

    public static final class a_2<A, R> {
        public RemoteCall a;
        public int d_3;

        public n_2 a() {
            return new n_2(a);
        }
    }
}
