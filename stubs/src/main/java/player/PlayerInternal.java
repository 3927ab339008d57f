// Compile-only stand-in for ExoPlayer's internal player playback-info update (ExoPlayerImplInternal.PlaybackInfoUpdate) under the invented name a merged-lambda library case uses; not the library's code.
package player;

public final class PlayerInternal {
    private PlayerInternal() {
    }

    public static final class Update {
        public int operationCount;
        public boolean hasReason;
        public int reason;
        public boolean hasChangeReason;
        public int changeReason;
        public PlaybackState state;

        private Update() {
            throw new UnsupportedOperationException();
        }
    }
}
