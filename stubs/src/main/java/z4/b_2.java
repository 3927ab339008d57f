// Compile-only stand-in for ExoPlayer's analytics listener (the input-format callbacks removed from the served AnalyticsListener) under the shrunk name a merged-lambda library case calls; not the library's code.
package z4;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;

public interface b_2 {
    void b(AnalyticsListener.EventTime eventTime, Format format);

    void p(AnalyticsListener.EventTime eventTime, Format format, DecoderReuseEvaluation evaluation);

    void k(AnalyticsListener.EventTime eventTime, int trackType, Format format);
}
