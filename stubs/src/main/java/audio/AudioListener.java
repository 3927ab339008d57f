// Compile-only stand-in for ExoPlayer's audio renderer event dispatcher (AudioRendererEventListener.EventDispatcher's listener) under the invented name merged-lambda library cases use; not the library's code.
package audio;

import com.google.android.exoplayer2.audio.AudioRendererEventListener;

public final class AudioListener {
    private AudioListener() {
    }

    public static final class Dispatcher {
        public AudioRendererEventListener listener;

        private Dispatcher() {
            throw new UnsupportedOperationException();
        }
    }
}
