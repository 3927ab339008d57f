package e6;

import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.source.ads.AdPlaybackState;

import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

/**
 * Merged lambdas. B maps an impression list to its impressions and D keeps a campaign only when
 * it was not impressed yet (both in the in-app messaging impression filter); as a bundle creator
 * it rebuilds an AdPlaybackState.
 */
public final class a_2 implements Function, Predicate, Bundleable.Creator {

    public static final a_2 B = new a_2(1);
    public static final a_2 D = new a_2(3);

    public final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object o) {
        return ((campaigns.ImpressionList) o).getImpressions();
    }

    @Override
    public boolean test(Object o) {
        return !((Boolean) o);
    }

    @Override
    public Bundleable fromBundle(Bundle bundle) {
        return AdPlaybackState.CREATOR.fromBundle(bundle);
    }

    public Object d(Bundle bundle) {
        return fromBundle(bundle);
    }
}
