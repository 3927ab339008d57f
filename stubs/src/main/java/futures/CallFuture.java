// Compile-only stand-in for gRPC's call future (not served); nothing in the app runs it.
package futures;

public interface CallFuture {
}
