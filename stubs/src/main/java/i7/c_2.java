// Stand-in for the Play services API base (not served), under the shrunk name ArenaApp uses: b(kind, call) runs a write call (doWrite) against this client.
package i7;

import j7.n_2;

public abstract class c_2 {
    public void b(int kind, n_2 call) {
        call.run(this);
    }
}
