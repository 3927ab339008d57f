// Compile-only stand-in for ExoPlayer's old player event listener (onTracksChanged with track groups and selections, gone from the served Player.Listener) under the invented name a merged-lambda library case uses; not the library's code.
package player;

import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

public final class PlayerApi {
    private PlayerApi() {
    }

    public interface Listener {
        void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections);
    }
}
