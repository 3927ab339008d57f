// Compile-only stand-in for gRPC's CallOptions (not served); nothing in the app runs it.
package rpc;

public class CallOptions {
    public RetryConfig retryConfig;
    public Object listener;

    public CallOptions(CallOptions other) { throw new UnsupportedOperationException(); }

    public CallOptions withOption(Object key, Object value) { throw new UnsupportedOperationException(); }
}
