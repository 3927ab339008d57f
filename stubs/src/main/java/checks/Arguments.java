// Compile-only stand-in for Guava's non-negative argument check (CollectPreconditions.checkNonnegative) under the invented name a merged-lambda library case uses; not the library's code.
package checks;

public final class Arguments {
    private Arguments() {
    }

    public static int requireNonNegative(int value, String name) {
        throw new UnsupportedOperationException();
    }
}
