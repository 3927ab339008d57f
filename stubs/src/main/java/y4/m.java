// Compile-only stand-in for ExoPlayer's DeviceInfo bundle-key helper under the shrunk name a merged-lambda library case uses; not the library's code.
package y4;

public final class m {
    private m() {
    }

    public static String a(int field) {
        throw new UnsupportedOperationException();
    }
}
