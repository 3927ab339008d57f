// Compile-only stand-in for ExoPlayer's PlaybackInfo under the invented name a merged-lambda library case uses; not the library's code.
package player;

import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.MediaSource;

public final class PlaybackState {
    public Timeline timeline;
    public MediaSource.MediaPeriodId periodId;
    public long position;
    public long startPosition;

    private PlaybackState() {
        throw new UnsupportedOperationException();
    }
}
