// Compile-only stand-in for ExoPlayer-RTSP's message channel internals (interleaved binary data listener) under the shrunk name a merged-lambda library case uses; not the library's code.
package com.google.android.exoplayer2.source.rtsp;

public final class g_2 {
    private g_2() {
    }

    public interface b_2 {
    }
}
