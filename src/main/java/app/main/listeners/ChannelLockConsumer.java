package app.main.listeners;

import com.obrizo.tv.models.model.TvChannel;

/**
 * test matches ChannelLockFilter: with lockedOnly false every channel passes, otherwise locked
 * channels are rejected.
 */
public final class ChannelLockConsumer implements yd.d, a7.p_2.a_2 {
    public final boolean lockedOnly;

    public ChannelLockConsumer(boolean lockedOnly) {
        this.lockedOnly = lockedOnly;
    }

    @Override
    public final void a(Object obj) {
        boolean z = this.lockedOnly;
        ((y4.t0.d) obj).b(z);
    }

    @Override
    public final boolean test(Object obj) {
        boolean lockedOnly = this.lockedOnly;
        TvChannel tvChannel = (TvChannel) obj;
        return !lockedOnly || !tvChannel.locked;
    }
}
