/*
 * Follows the same deferred-dispatch pattern with three untyped arguments: run() casts first,
 * second and third as the chosen kind requires and passes them to a Room query callback, a DRM
 * session listener, an RTSP session object or a video renderer listener. Kinds 0 to 2 have
 * explicit cases, and any other value runs the input-format branch. Casts are unchecked, so a
 * wrong pairing fails only when run() executes.
 */
package app.arena.data;

import java.util.List;

import androidx.sqlite.db.SupportSQLiteQuery;

import app.callbacks.CallbackDispatcher;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.video.VideoRendererEventListener;
import media.MediaUtils;
import video.VideoListener;

// Runs one of several small tasks on three objects; kind picks the task.
public final class CallbackRunnable implements Runnable {
    /**
     * Stored unchanged; third carries the extra value each case needs, such as bound arguments, an
     * exception, a stream or a reuse evaluation.
     */
    public final Object first, second, third;
    public final int kind;

    public CallbackRunnable(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                ListenerHolder listenerHolder = (ListenerHolder) this.first;
                SupportSQLiteQuery schedule = (SupportSQLiteQuery) this.second;
                ProgramBinder programBinder = (ProgramBinder) this.third;
                // The ProgramBinder's target is cast to List, so it must be a list-backed binder
                // of kind 0; one wrapping an SQLiteProgram throws ClassCastException here.
                listenerHolder.listener.onQuery(schedule.getSql(), (List) programBinder.target);
                return;
            }
            case 1: {
                DrmSessionEventListener.EventDispatcher epgAsyncLoadObject = (DrmSessionEventListener.EventDispatcher) this.first;
                DrmSessionEventListener epgObject = (DrmSessionEventListener) this.second;
                Exception exc = (Exception) this.third;
                // Window index and media period id come from the dispatcher, so the error is tied
                // to that period.
                epgObject.onDrmSessionManagerError(epgAsyncLoadObject.windowIndex, epgAsyncLoadObject.mediaPeriodId, exc);
                return;
            }
            case 2: {
                // com.google.android.exoplayer2.source.rtsp.b_2
                com.google.android.exoplayer2.source.rtsp.b_2 rtspAsyncListener = (com.google.android.exoplayer2.source.rtsp.b_2) this.first;
                String session = (String) this.second;
                com.google.android.exoplayer2.source.rtsp.a_2 stream = (com.google.android.exoplayer2.source.rtsp.a_2) this.third;
                ((com.google.android.exoplayer2.source.rtsp.f_2.d) ((CallbackDispatcher) rtspAsyncListener.c).target).c = session;
                com.google.android.exoplayer2.source.rtsp.g_2.b_2 sessionInfo = stream.r();
                // The session string is stored first. A non-null result from r() is then put in
                // the map under stream.g() and sets K, while j() runs in either case.
                if (sessionInfo != null) {
                    ((com.google.android.exoplayer2.source.rtsp.f_2.d) ((CallbackDispatcher) rtspAsyncListener.c).target).this$0.s.y.r.put(stream.g(), sessionInfo);
                    ((com.google.android.exoplayer2.source.rtsp.f_2.d) ((CallbackDispatcher) rtspAsyncListener.c).target).this$0.K = true;
                }
                ((com.google.android.exoplayer2.source.rtsp.f_2.d) ((CallbackDispatcher) rtspAsyncListener.c).target).this$0.j();
                return;
            }
            default: {
                VideoListener.Dispatcher dispatcher = (VideoListener.Dispatcher) this.first;
                Format format = (Format) this.second;
                DecoderReuseEvaluation result = (DecoderReuseEvaluation) this.third;
                VideoRendererEventListener listener = dispatcher.listener;
                int LOG_TAG = MediaUtils.classInit;
                // Both overloads are called, the one-argument form first; result reaches only the
                // second.
                listener.onVideoInputFormatChanged(format);
                dispatcher.listener.onVideoInputFormatChanged(format, result);
                return;
            }
        }
    }
}
