// Compile-only stand-in for ExoPlayer's playlist timeline (its child timelines) under the invented name a merged-lambda library case uses; not the library's code.
package player;

import com.google.android.exoplayer2.Timeline;

public abstract class CompositeTimeline extends Timeline {
    public Timeline[] children;

    private CompositeTimeline() {
        throw new UnsupportedOperationException();
    }
}
