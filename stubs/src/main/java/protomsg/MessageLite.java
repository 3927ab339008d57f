// Compile-only stand-in for protobuf-lite's GeneratedMessageLite (not served); nothing in the app runs it.
package protomsg;

public class MessageLite {
    public static class Builder {
        public Object instance;

        public void copyOnWrite() { throw new UnsupportedOperationException(); }

        public Object build() { throw new UnsupportedOperationException(); }
    }
}
