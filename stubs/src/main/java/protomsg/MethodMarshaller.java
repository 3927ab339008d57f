// Compile-only stand-in for gRPC's MethodDescriptor.Marshaller (not served); nothing in the app runs it.
package protomsg;

public interface MethodMarshaller {
}
