// Compile-only stand-in for the gRPC channel holder of Firebase In-App Messaging (not served); nothing in the app runs it.
package calls;

import rpc.CallOptions;
import rpc.Channel;

public class Transport {
    public Channel channel;
    public CallOptions callOptions;
}
