// Compile-only stand-in for Guava's collection precondition check (CollectPreconditions.checkNonnegative) under the shrunk name a merged-lambda library case uses; not the library's code.
package k1;

public final class v {
    private v() {
    }

    public static int C(int value, String name) {
        throw new UnsupportedOperationException();
    }
}
