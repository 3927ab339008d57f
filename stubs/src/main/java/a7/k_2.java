// Compile-only stand-in for ExoPlayer's FlagSet constructor under the shrunk name a merged-lambda library case uses; not the library's code.
package a7;

import android.util.SparseBooleanArray;

public final class k_2 {
    public k_2(SparseBooleanArray flags, Object unused) {
        throw new UnsupportedOperationException();
    }
}
