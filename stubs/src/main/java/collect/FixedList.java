// Compile-only stand-in for Guava's ImmutableList array wrapper (asImmutableList) under the invented name a merged-lambda library case uses; not the library's code.
package collect;

import java.util.List;

public final class FixedList {
    private FixedList() {
    }

    public static List fromArray(Object[] elements, int length) {
        throw new UnsupportedOperationException();
    }
}
