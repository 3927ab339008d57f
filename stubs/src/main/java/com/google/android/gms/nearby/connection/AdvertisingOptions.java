// Stand-in for Nearby Connections' AdvertisingOptions (not served): the strategy a device advertises with, which a
// device link with no radio has no use for.
package com.google.android.gms.nearby.connection;

public final class AdvertisingOptions {
    private AdvertisingOptions() {
    }

    public static final class Builder {
        public Builder setStrategy(Strategy strategy) {
            return this;
        }

        public AdvertisingOptions build() {
            return new AdvertisingOptions();
        }
    }
}
