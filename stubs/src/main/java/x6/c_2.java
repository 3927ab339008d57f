// Compile-only stand-in for ExoPlayer's DefaultTrackSelector internals (format ordering, audio track info, track info factory) under the shrunk name an app class and a library case use; not the library's code.
package x6;

import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.common.collect.Ordering;

import java.util.List;

public final class c_2 {
    public static Ordering<Integer> f;

    private c_2() {
    }

    public static final class b_2 {
        public b_2(int rendererIndex, TrackGroup group, int trackIndex, DefaultTrackSelector.Parameters parameters,
                int formatSupport, boolean hasMappedVideoTracks) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class h_2 {
        private h_2() {
        }

        public interface a_2 {
            List b(int rendererIndex, TrackGroup group, int[] formatSupports);
        }
    }
}
