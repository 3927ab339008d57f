// Compile-only stand-in for ExoPlayer's Id3Decoder default frame predicate under the shrunk name a merged-lambda library case reads; not the library's code.
package m5;

import com.google.android.exoplayer2.metadata.id3.Id3Decoder;

public final class d {
    public static Id3Decoder.FramePredicate u;

    private d() {
    }
}
