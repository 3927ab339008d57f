// Compile-only stand-in for gRPC's MethodDescriptor (not served); nothing in the app runs it.
package rpc;

public class MethodDescriptor<ReqT, RespT> {
    public enum MethodType { UNARY }

    public MethodDescriptor(MethodType type, String fullMethodName, Object requestMarshaller, Object responseMarshaller,
            Object schemaDescriptor, boolean idempotent, boolean safe, boolean sampledToLocalTracing, Object unused) { throw new UnsupportedOperationException(); }

    public static String fullMethodName(String service, String method) { throw new UnsupportedOperationException(); }
}
