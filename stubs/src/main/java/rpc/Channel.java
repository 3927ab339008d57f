// Compile-only stand-in for gRPC's Channel (not served); nothing in the app runs it.
package rpc;

public abstract class Channel {
    public ClientCall newCall(MethodDescriptor method, CallOptions options) { throw new UnsupportedOperationException(); }
}
