// Compile-only stand-in for ExoPlayer's player implementation internals (ExoPlayerImpl's pending-update state) under the invented name a merged-lambda library case uses; not the library's code.
package player;

import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.MediaSource;

import java.util.List;

public final class PlayerCore {
    public int pendingUpdates;
    public int updateReason;
    public boolean hasPendingReason;
    public int changeReason;
    public PlaybackState playbackState;
    public int maskingIndex;
    public long maskingPositionMs;
    public List<Holder> holders;

    private PlayerCore() {
        throw new UnsupportedOperationException();
    }

    public long toWindowPosition(Timeline timeline, MediaSource.MediaPeriodId periodId, long positionUs) {
        throw new UnsupportedOperationException();
    }

    /**
     * Throws in this stub, whereas ExoPlayer's player applies the given playback info and notifies
     * its listeners of the resulting changes.
     */
    public void updateState(PlaybackState state, int timelineChangeReason, int playWhenReadyChangeReason,
            boolean seekProcessed, boolean positionDiscontinuity, int positionDiscontinuityReason,
            long discontinuityWindowStartPositionUs, int oldMaskingMediaItemIndex) {
        throw new UnsupportedOperationException();
    }

    public static final class Holder {
        public Timeline timeline;

        private Holder() {
            throw new UnsupportedOperationException();
        }
    }
}
