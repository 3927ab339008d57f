// Compile-only stand-in for gRPC's ProtoLiteUtils (not served); nothing in the app runs it.
package protoutil;

import protomsg.MethodMarshaller;

public final class ProtoUtils {
    public static MethodMarshaller REGISTRY;

    public static final class ProtoMarshaller implements MethodMarshaller {
        public ProtoMarshaller(Object defaultInstance) { throw new UnsupportedOperationException(); }
    }
}
