// Compile-only stand-in for ExoPlayer's binary-search seeker timestamp converter interface (BinarySearchSeeker) under the shrunk name a merged-lambda library case implements; not the library's code.
package g5;

public final class a_2 {
    private a_2() {
    }

    public interface d {
        long b(long timeUs);
    }
}
