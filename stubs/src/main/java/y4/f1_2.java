// Compile-only stand-in for ExoPlayer's Timeline internals (bundle keys, window uid, list retriever) under the shrunk name merged-lambda library cases use; not the library's code.
package y4;

import android.os.IBinder;

import com.google.android.exoplayer2.Bundleable;
import com.google.common.collect.ImmutableList;

public final class f1_2 {
    private f1_2() {
    }

    public static ImmutableList a(Bundleable.Creator creator, IBinder binder) {
        throw new UnsupportedOperationException();
    }

    public static String s(int field) {
        throw new UnsupportedOperationException();
    }

    public static final class b_2 {
        private b_2() {
        }

        public static String h(int field) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class d {
        public static Object H;

        private d() {
        }

        public static String d(int field) {
            throw new UnsupportedOperationException();
        }
    }
}
