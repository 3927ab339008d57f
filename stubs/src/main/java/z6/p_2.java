// Compile-only stand-in for ExoPlayer's DefaultBandwidthMeter internals (singleton, private constructor, builder fields) under the shrunk name a merged-lambda library case uses; not the library's code.
package z6;

import android.content.Context;

import com.google.android.exoplayer2.util.Clock;

import java.util.Map;

public final class p_2 {
    public static p_2 t;

    public p_2(Context context, Map<Integer, Long> initialBitrateEstimates, int slidingWindowMaxWeight, Clock clock,
            boolean resetOnNetworkTypeChange, Object unused) {
        throw new UnsupportedOperationException();
    }

    public static final class b_2 {
        public Context a;
        public Map<Integer, Long> b;
        public int c;
        public Clock d;
        public boolean e;

        public b_2(Context context) {
            throw new UnsupportedOperationException();
        }
    }
}
