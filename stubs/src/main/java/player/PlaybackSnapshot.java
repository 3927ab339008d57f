// Compile-only stand-in for ExoPlayer's playback info (its track groups) under the invented name a merged-lambda library case uses; not the library's code.
package player;

import com.google.android.exoplayer2.source.TrackGroupArray;

public final class PlaybackSnapshot {
    public TrackGroupArray trackGroups;

    private PlaybackSnapshot() {
        throw new UnsupportedOperationException();
    }
}
