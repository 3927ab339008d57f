// Compile-only stand-in for ExoPlayer's track-group info internals (Tracks.Group bundle keys and constructor) under the shrunk name a merged-lambda library case uses; not the library's code.
package y4;

import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.source.TrackGroup;

public final class g1_2 {
    private g1_2() {
    }

    public static final class a_2 implements Bundleable {
        public static Bundleable.Creator<a_2> t;

        public a_2(TrackGroup group, int[] trackSupport, int trackType, boolean[] trackSelected) {
            throw new UnsupportedOperationException();
        }

        public static String a(int field) {
            throw new UnsupportedOperationException();
        }

        @Override
        public Bundle toBundle() {
            throw new UnsupportedOperationException();
        }
    }
}
