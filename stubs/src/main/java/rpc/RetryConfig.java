// Compile-only stand-in for gRPC's Deadline (not served); nothing in the app runs it.
package rpc;

public class RetryConfig {
    public static Object DEFAULT_CLOCK;

    public RetryConfig(Object clock, long nanos, boolean fromNow) { throw new UnsupportedOperationException(); }
}
