// Compile-only stand-in for datatransport's AutoValue TransportContext (not exposed); nothing in the app runs it.
package n4;

import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.TransportContext;

public class i_2 {
    public static class b_2 extends TransportContext.Builder {
        public byte[] b;

        public Object a() { throw new UnsupportedOperationException(); }

        /**
         * Throws here; the real builder stores the name and returns itself.
         */
        @Override
        public TransportContext.Builder setBackendName(String name) { throw new UnsupportedOperationException(); }

        @Override
        public TransportContext.Builder setExtras(byte[] extras) { throw new UnsupportedOperationException(); }

        @Override
        public TransportContext.Builder setPriority(Priority priority) { throw new UnsupportedOperationException(); }

        @Override
        public TransportContext build() { throw new UnsupportedOperationException(); }
    }
}
