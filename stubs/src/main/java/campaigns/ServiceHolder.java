// Compile-only stand-in for Firebase In-App Messaging's generated gRPC service holder (not served); nothing in the app runs it.
package campaigns;

import rpc.MethodDescriptor;

public final class ServiceHolder {
    public static volatile MethodDescriptor<FetchRequest, FetchResponse> fetchMethod;
}
