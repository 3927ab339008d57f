/*
 * RxJava predicate over TvChannel items: when hideLocked is true it rejects channels whose locked
 * flag is set, otherwise it lets every item through.
 */
package app.main.listeners;

import com.obrizo.tv.models.model.TvChannel;

public final class ChannelLockFilter implements io.reactivex.functions.Predicate {

    public final boolean hideLocked;

    public ChannelLockFilter(boolean hideLocked) {
        this.hideLocked = hideLocked;
    }

    @Override
    public final boolean test(Object obj) {
        boolean hideLocked = this.hideLocked;
        TvChannel tvChannel = (TvChannel) obj;
        return !hideLocked || !tvChannel.locked;
    }
}
