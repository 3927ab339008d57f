// Compile-only stand-in for ExoPlayer's MediaItem internals (bundle keys, constructor, clipping builder) under the shrunk name merged-lambda library cases use; not the library's code.
package y4;

import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;

/**
 * Mirrors ExoPlayer's MediaItem and its nested helpers; each public constructor and method throws
 * UnsupportedOperationException, where the library returns items, bundles and keys.
 */
public final class g0_2 implements Bundleable {
    public g0_2(String mediaId, MediaItem.ClippingProperties clipping, Object localConfiguration,
            MediaItem.LiveConfiguration liveConfiguration, MediaMetadata mediaMetadata) {
        throw new UnsupportedOperationException();
    }

    public static String a(int field) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Bundle toBundle() {
        throw new UnsupportedOperationException();
    }

    public static final class c_2 {
        private c_2() {
        }

        public static String a(int field) {
            throw new UnsupportedOperationException();
        }

        public static final class a_2 {
            public long a;
            public long b;
            public boolean c;
            public boolean d;
            public boolean e;

            public a_2() {
                throw new UnsupportedOperationException();
            }

            public Bundleable a() {
                throw new UnsupportedOperationException();
            }
        }
    }

    public static final class f_2 {
        private f_2() {
        }

        public static String a(int field) {
            throw new UnsupportedOperationException();
        }
    }
}
