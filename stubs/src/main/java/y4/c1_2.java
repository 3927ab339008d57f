// Compile-only stand-in for ExoPlayer's StarRating bundle-key helper under the shrunk name a merged-lambda library case uses; not the library's code.
package y4;

public final class c1_2 {
    private c1_2() {
    }

    public static String a(int field) {
        throw new UnsupportedOperationException();
    }
}
