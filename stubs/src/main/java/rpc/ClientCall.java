// Compile-only stand-in for gRPC's ClientCall (not served); nothing in the app runs it.
package rpc;

public abstract class ClientCall {
    public void cancel(String message, Throwable cause) { throw new UnsupportedOperationException(); }
}
