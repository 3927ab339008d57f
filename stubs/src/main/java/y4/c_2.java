// Compile-only stand-in for ExoPlayer's audio focus manager internals (AudioFocusManager) under the shrunk name a merged-lambda library case uses; not the library's code.
package y4;

import com.google.android.exoplayer2.audio.AudioAttributes;

public final class c_2 {
    public AudioAttributes d;

    private c_2() {
        throw new UnsupportedOperationException();
    }

    public void a() {
        throw new UnsupportedOperationException();
    }

    public void b(int n) {
        throw new UnsupportedOperationException();
    }

    public void d(int n) {
        throw new UnsupportedOperationException();
    }

    public static final class a_2 {
        public c_2 this$0;

        private a_2() {
            throw new UnsupportedOperationException();
        }
    }
}
