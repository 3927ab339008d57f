// Compile-only stand-in for ExoPlayer's Player internals (Commands constructor, PositionInfo keys, an old listener method) under the shrunk name merged-lambda library cases use; not the library's code.
package y4;

import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.Player;

public final class t0 {
    private t0() {
    }

    public static final class b_2 implements Bundleable {
        public static b_2 q;

        public b_2(a7.k_2 flags, Object unused) {
            throw new UnsupportedOperationException();
        }

        @Override
        public Bundle toBundle() {
            throw new UnsupportedOperationException();
        }
    }

    public interface d extends Player.Listener {
        void N();
    }

    public static final class e_2 {
        private e_2() {
        }

        public static String a(int field) {
            throw new UnsupportedOperationException();
        }
    }
}
