// Compile-only stand-in for an ExoPlayer event payload type under the invented name a merged-lambda library case casts to; not the library's code.
package player;

public final class Payload {
    private Payload() {
        throw new UnsupportedOperationException();
    }
}
