// Compile-only stand-in for gRPC's ClientCalls (not served); nothing in the app runs it.
package calls;

import futures.CallFuture;
import java.util.logging.Logger;
import rpc.ClientCall;

public final class Calls {
    public static Logger LOGGER;
    public static Object CALL_MODE_KEY;

    public enum CallMode { BLOCKING }

    public static final class CallListener {
        public void await() throws InterruptedException { throw new UnsupportedOperationException(); }
    }

    /**
     * Every method here only throws, unlike gRPC's ClientCalls, which performs the call.
     */
    public static CallFuture startCall(ClientCall call, Object request) { throw new UnsupportedOperationException(); }

    public static Object getResult(CallFuture future) { throw new UnsupportedOperationException(); }

    public static void cancel(ClientCall call, Throwable cause) { throw new UnsupportedOperationException(); }
}
