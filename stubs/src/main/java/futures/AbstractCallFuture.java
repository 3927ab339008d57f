// Compile-only stand-in for Guava's AbstractFuture as gRPC uses it (internal, not exposed); nothing in the app runs it.
package futures;

public abstract class AbstractCallFuture implements CallFuture {
    public boolean isDone() { throw new UnsupportedOperationException(); }
}
