// Compile-only stand-in for ExoPlayer's ExoPlaybackException bundle constructor under the shrunk name a merged-lambda library case uses; not the library's code.
package y4;

import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;

public final class n_2 implements Bundleable {
    public n_2(Bundle bundle) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Bundle toBundle() {
        throw new UnsupportedOperationException();
    }
}
