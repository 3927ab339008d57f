// Compile-only stand-in for ExoPlayer's bundleable helpers (BundleableUtil) under the shrunk name merged-lambda library cases use; not the library's code.
package a7;

import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;

import java.util.List;

public final class a_2 {
    private a_2() {
    }

    public static List b(Bundleable.Creator creator, List bundles, List defaultValue) {
        throw new UnsupportedOperationException();
    }

    public static <T extends Bundleable> T c(Bundleable.Creator<T> creator, Bundle bundle) {
        throw new UnsupportedOperationException();
    }
}
