// Compile-only stand-in for ExoPlayer's video renderer event dispatcher (VideoRendererEventListener.EventDispatcher's listener) under the invented name merged-lambda library cases use; not the library's code.
package video;

import com.google.android.exoplayer2.video.VideoRendererEventListener;

public final class VideoListener {
    private VideoListener() {
    }

    public static final class Dispatcher {
        public VideoRendererEventListener listener;

        private Dispatcher() {
            throw new UnsupportedOperationException();
        }
    }
}
