/*
 * Picks the ExoPlayer creator that rebuilds a Bundle from the kind fixed at construction;
 * fromBundle switches on it, and d forwards to fromBundle with an Object return type.
 */
package app.arena.data;

import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.ThumbRating;

/**
 * Merged bundle creators: kind 0 rebuilds a MediaItem.LiveConfiguration, any other kind a
 * ThumbRating.
 */
public final class CreatorDispatcher implements Bundleable.Creator {

    public final int kind;

    public CreatorDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public Bundleable fromBundle(Bundle bundle) {
        switch (kind) {
            case 0:
                return MediaItem.LiveConfiguration.CREATOR.fromBundle(bundle);
            // Any kind other than 0, negative ones included, falls through to ThumbRating, so an
            // unexpected kind is never rejected.
            default:
                return ThumbRating.CREATOR.fromBundle(bundle);
        }
    }

    public Object d(Bundle bundle) {
        return fromBundle(bundle);
    }
}
