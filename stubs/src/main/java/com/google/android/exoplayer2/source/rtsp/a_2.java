// Compile-only stand-in for ExoPlayer-RTSP's RTP data channel internals under the shrunk name a merged-lambda library case uses; not the library's code.
package com.google.android.exoplayer2.source.rtsp;

public abstract class a_2 {
    private a_2() {
        throw new UnsupportedOperationException();
    }

    public int g() {
        throw new UnsupportedOperationException();
    }

    public g_2.b_2 r() {
        throw new UnsupportedOperationException();
    }
}
