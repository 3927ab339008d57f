// Compile-only stand-in for a bundle binder getter (BundleUtil.getBinder) under the shrunk name a merged-lambda ExoPlayer case uses; not the library's code.
package u;

import android.os.Bundle;
import android.os.IBinder;

public final class d {
    private d() {
    }

    public static IBinder G(Bundle bundle, String key) {
        throw new UnsupportedOperationException();
    }
}
