// Compile-only stand-in for ExoPlayer's MediaCodecUtil internals (a pattern and the codec score interface) under the shrunk name merged-lambda library cases use; not the library's code.
package s5;

import java.util.regex.Pattern;

public final class r_2 {
    public static Pattern a;

    private r_2() {
    }

    public interface g_2 {
        int f(Object codecInfo);
    }
}
