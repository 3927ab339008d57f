// Compile-only stand-in for ExoPlayer's CEA subtitle decoder internals (free output buffers, output buffer) under the shrunk name a merged-lambda library case uses; not the library's code.
package o6;

import com.google.android.exoplayer2.decoder.DecoderOutputBuffer;

import java.util.ArrayDeque;

public final class c_2 {
    public ArrayDeque<c_3> b;

    private c_2() {
        throw new UnsupportedOperationException();
    }

    public static final class c_3 extends DecoderOutputBuffer {
        private c_3() {
            throw new UnsupportedOperationException();
        }

        public void l() {
            throw new UnsupportedOperationException();
        }

        @Override
        public void release() {
            throw new UnsupportedOperationException();
        }
    }
}
