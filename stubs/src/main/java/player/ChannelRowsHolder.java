// Compile-only stand-in for an ExoPlayer event data type under the invented name a merged-lambda library case casts to; not the library's code.
package player;

public final class ChannelRowsHolder {
    private ChannelRowsHolder() {
        throw new UnsupportedOperationException();
    }
}
