// Compile-only stand-in for ExoPlayer's progressive media period internals (ProgressiveMediaPeriod's seek map state) under the invented name a merged-lambda library case uses; not the library's code.
package source;

import com.google.android.exoplayer2.extractor.SeekMap;

public final class LoadingPeriod {
    public SeekMap seekTable;
    public Object headers;
    public long durationUs;
    public long length;
    public boolean isLive;
    public int dataType;
    public Object listener;
    public boolean released;

    private LoadingPeriod() {
        throw new UnsupportedOperationException();
    }

    public void startLoading() {
        throw new UnsupportedOperationException();
    }
}
