// Compile-only stand-in for an ExoPlayer utility class constant (read only to load the class) under the invented name merged-lambda library cases use; not the library's code.
package media;

public final class MediaUtils {
    public static int classInit;

    private MediaUtils() {
    }
}
