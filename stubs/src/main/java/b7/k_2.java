// Compile-only stand-in for ExoPlayer's video frame release helper internals (VideoFrameReleaseHelper and its display listener) under the shrunk name a merged-lambda library case uses; not the library's code.
package b7;

import android.view.Display;

public final class k_2 {
    public long k;
    public long l;

    private k_2() {
        throw new UnsupportedOperationException();
    }

    public static final class b_2 {
        private b_2() {
        }

        public interface a_2 {
            void c(Display display);
        }
    }
}
