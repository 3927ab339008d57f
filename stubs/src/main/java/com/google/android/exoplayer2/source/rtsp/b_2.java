// Compile-only stand-in for ExoPlayer-RTSP's RTP data loadable internals (its event listener field and interface) under the shrunk name merged-lambda library cases use; not the library's code.
package com.google.android.exoplayer2.source.rtsp;

public final class b_2 {
    public a_2 c;

    private b_2() {
        throw new UnsupportedOperationException();
    }

    public interface a_2 {
    }
}
