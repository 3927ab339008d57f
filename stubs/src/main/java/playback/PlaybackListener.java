// Compile-only stand-in for an ExoPlayer event listener (with its event key) under the invented name a merged-lambda library case dispatches to; not the library's code.
package playback;

import player.ChannelRowsHolder;
import player.Payload;
import records.Record;

public interface PlaybackListener {
    void onPayload(EventInfo key, Payload payload);

    void onChannelRows(EventInfo key, ChannelRowsHolder rows);

    void onRecord(EventInfo key, Record record);

    void onRecordEvent(EventInfo key, int state, Record record);

    void onError(EventInfo key, Exception error);

    final class EventInfo {
        private EventInfo() {
            throw new UnsupportedOperationException();
        }
    }
}
