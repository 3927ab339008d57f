// Compile-only stand-in for Guava's ImmutableCollection.Builder capacity growth under the invented name a merged-lambda library case uses; not the library's code.
package collect;

public final class FixedCollection {
    private FixedCollection() {
    }

    public static final class Builder {
        private Builder() {
        }

        public static int grownCapacity(int oldCapacity, int minCapacity) {
            throw new UnsupportedOperationException();
        }
    }
}
