// Compile-only stand-in for Guava's ImmutableList internals (empty instance, array wrapper) under the shrunk name merged-lambda library cases use; not the library's code.
package q9;

import java.util.List;

public abstract class t_2 extends a_2 {
    public static t_2 q;

    private t_2() {
    }

    public static List s(Object[] elements, int size) {
        throw new UnsupportedOperationException();
    }
}
