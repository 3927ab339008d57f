// Compile-only stand-in for ExoPlayer-RTSP's media period internals (loader callback, transport state) under the shrunk name a merged-lambda library case uses; not the library's code.
package com.google.android.exoplayer2.source.rtsp;

import java.util.Map;

public final class f_2 {
    public Client s;
    public boolean K;

    private f_2() {
        throw new UnsupportedOperationException();
    }

    public void j() {
        throw new UnsupportedOperationException();
    }

    public static final class d {
        public String c;
        public f_2 this$0;

        private d() {
            throw new UnsupportedOperationException();
        }
    }

    public static final class Client {
        public Channel y;

        private Client() {
            throw new UnsupportedOperationException();
        }
    }

    public static final class Channel {
        public Map<Integer, g_2.b_2> r;

        private Channel() {
            throw new UnsupportedOperationException();
        }
    }
}
