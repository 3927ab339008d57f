/*
 * Every kind turns a Bundle back into a MediaItem through MediaItem.CREATOR; d returns the same
 * object typed as Object.
 */
package app.arena.data;

import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.MediaItem;

/**
 * Merged bundle creator: rebuilds a MediaItem from its bundle.
 */
public final class BundleDispatcher implements Bundleable.Creator {

    public final int kind;

    public BundleDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public Bundleable fromBundle(Bundle bundle) {
        return MediaItem.CREATOR.fromBundle(bundle);
    }

    /**
     * An Object-typed entry point that only forwards to fromBundle.
     */
    public Object d(Bundle bundle) {
        return fromBundle(bundle);
    }
}
