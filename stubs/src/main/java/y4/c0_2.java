// Compile-only stand-in for ExoPlayer's Format internals (defaults, bundle keys, builder) under the shrunk name a merged-lambda library case uses; not the library's code.
package y4;

import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.video.ColorInfo;

import java.util.List;

/**
 * Mirrors the shape of ExoPlayer's Format and its builder so calling code compiles; every
 * constructor and method here throws UnsupportedOperationException, while the library's Format
 * builds, bundles and returns real values.
 */
public final class c0_2 implements Bundleable {
    public static c0_2 V;

    public String p;
    public String q;
    public String r;
    public int s;
    public int t;
    public int u;
    public int v;
    public String x;
    public Metadata y;
    public String z;
    public String A;
    public int B;
    public long E;
    public int F;
    public int G;
    public float H;
    public int I;
    public float J;
    public int L;
    public int N;
    public int O;
    public int P;
    public int Q;
    public int R;
    public int S;
    public int T;

    private c0_2() {
        throw new UnsupportedOperationException();
    }

    public static String e(int field) {
        throw new UnsupportedOperationException();
    }

    public static <T> T c(T value, T defaultValue) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Bundle toBundle() {
        throw new UnsupportedOperationException();
    }

    public static final class b_2 {
        public String a;
        public String b;
        public String c;
        public int d;
        public int e;
        public int f;
        public int g;
        public String h;
        public Metadata i;
        public String j;
        public String k;
        public int l;
        public List m;
        public DrmInitData n;
        public long o;
        public int p;
        public int q;
        public float r;
        public int s;
        public float t;
        public byte[] u;
        public int v;
        public ColorInfo w;
        public int x;
        public int y;
        public int z;
        public int A;
        public int B;
        public int C;
        public int D;

        public b_2() {
            throw new UnsupportedOperationException();
        }

        public c0_2 a() {
            throw new UnsupportedOperationException();
        }
    }
}
