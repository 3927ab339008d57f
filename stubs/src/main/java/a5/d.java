// Compile-only stand-in for ExoPlayer's AudioAttributes internals (bundle keys, constructor) under the shrunk name a merged-lambda library case uses; not the library's code.
package a5;

import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;

public final class d implements Bundleable {
    public d(int contentType, int flags, int usage, int allowedCapturePolicy, int spatializationBehavior, Object unused) {
        throw new UnsupportedOperationException();
    }

    public static String b(int field) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Bundle toBundle() {
        throw new UnsupportedOperationException();
    }
}
