// Stand-in for the RxPermissions "ensure" transformer (not served), under the shrunk name MainActivity uses: each trigger from upstream asks for the permissions and emits whether all were granted.
package nc;

import io.reactivex.Observable;

public final class c_2 {
    private final e_2 permissions;
    private final String[] names;

    public c_2(e_2 permissions, String[] names) {
        this.permissions = permissions;
        this.names = names;
    }

    public Observable<Boolean> a(Observable<?> trigger) {
        return trigger.flatMap(ignored -> permissions.request(names));
    }
}
