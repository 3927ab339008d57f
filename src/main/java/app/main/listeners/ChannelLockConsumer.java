/*
 * Holds one boolean that serves two callbacks. As an RxJava Predicate it passes a TvChannel unless
 * the flag is set and the channel is locked. As an ExoPlayer ListenerSet event it forwards the
 * flag to each listener's shuffle-mode callback.
 */
package app.main.listeners;

import com.obrizo.tv.models.model.TvChannel;

public final class ChannelLockConsumer implements io.reactivex.functions.Predicate, com.google.android.exoplayer2.util.ListenerSet.Event {
    public final boolean lockedOnly;

    public ChannelLockConsumer(boolean lockedOnly) {
        this.lockedOnly = lockedOnly;
    }

    @Override
    public final void invoke(Object obj) {
        boolean z = this.lockedOnly;
        ((com.google.android.exoplayer2.Player.Listener) obj).onShuffleModeEnabledChanged(z);
    }

    @Override
    public final boolean test(Object obj) {
        boolean lockedOnly = this.lockedOnly;
        TvChannel tvChannel = (TvChannel) obj;
        // With the flag false every channel passes; with it true only unlocked channels pass.
        return !lockedOnly || !tvChannel.locked;
    }
}
