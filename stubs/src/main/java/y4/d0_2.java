// Compile-only stand-in for ExoPlayer's HeartRating bundle-key helper under the shrunk name a merged-lambda library case uses; not the library's code.
package y4;

public final class d0_2 {
    private d0_2() {
    }

    public static String a(int field) {
        throw new UnsupportedOperationException();
    }
}
