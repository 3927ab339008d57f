// Compile-only stand-in for ExoPlayer's ThumbRating bundle-key helper under the shrunk name a merged-lambda library case uses; not the library's code.
package y4;

public final class e1_2 {
    private e1_2() {
    }

    public static String a(int field) {
        throw new UnsupportedOperationException();
    }
}
