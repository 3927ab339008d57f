// Compile-only stand-in for an ExoPlayer DRM-session internal constant under the shrunk name a merged-lambda library case uses; not the library's code.
package c5;

public final class j_2 {
    public static int a;

    private j_2() {
    }
}
