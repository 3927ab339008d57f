// Compile-only stand-in for ExoPlayer's MediaMetadata internals (bundle keys, builder fields) under the shrunk name a merged-lambda library case uses; not the library's code.
package y4;

import android.net.Uri;
import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.Rating;

/**
 * Mirrors ExoPlayer's MediaMetadata key helper and builder; each method and the builder
 * constructor throws UnsupportedOperationException, unlike the library, which returns keys and
 * metadata.
 */
public final class h0_2 {
    private h0_2() {
    }

    public static String b(int field) {
        throw new UnsupportedOperationException();
    }

    public static final class b_2 {
        public CharSequence a;
        public CharSequence b;
        public CharSequence c;
        public CharSequence d;
        public CharSequence e;
        public CharSequence f;
        public CharSequence g;
        public Uri h;
        public Rating i;
        public Rating j;
        public byte[] k;
        public Integer l;
        public Uri m;
        public Integer n;
        public Integer o;
        public Integer p;
        public Boolean q;
        public Integer r;
        public Integer s;
        public Integer t;
        public Integer u;
        public Integer v;
        public Integer w;
        public CharSequence x;
        public CharSequence y;
        public CharSequence z;
        public Integer A;
        public Integer B;
        public CharSequence C;
        public CharSequence D;
        public CharSequence E;
        public Bundle F;

        public b_2() {
            throw new UnsupportedOperationException();
        }

        public Bundleable a() {
            throw new UnsupportedOperationException();
        }
    }
}
