// Compile-only stand-in for an ExoPlayer event data type under the invented name a merged-lambda library case casts to; not the library's code.
package records;

public final class Record {
    private Record() {
        throw new UnsupportedOperationException();
    }
}
