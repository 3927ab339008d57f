// Compile-only stand-in for protobuf-lite's GeneratedMessageLite (not served); nothing in the app runs it.
package fc;

public class v {
    public static class a_2 {
        public Object q;

        public void p() { throw new UnsupportedOperationException(); }

        public Object n() { throw new UnsupportedOperationException(); }
    }
}
