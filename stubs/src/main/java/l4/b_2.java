// Compile-only stand-in for datatransport's CctTransportBackend internals (not exposed); nothing in the app runs it.
package l4;

import java.net.URL;

public class b_2 {
    public Object a;
    public int g;

    public static class a_2 {
        public URL a;
        public Object b;
        public String c;
    }

    public static class b_3 {
        public b_3(int status, URL redirect, long nextRequestMillis) { throw new UnsupportedOperationException(); }
    }
}
