// Compile-only stand-in for ExoPlayer's player implementation internals (ExoPlayerImpl) under the shrunk name the merged-lambda library cases use; not the library's code.
package y4;

import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.Player;

public final class x {
    public static int n0;
    public Player.Commands N;
    public MediaMetadata O;
    public Player f;

    private x() {
        throw new UnsupportedOperationException();
    }

    public static final class c_2 {
        public x this$0;

        private c_2() {
            throw new UnsupportedOperationException();
        }
    }
}
