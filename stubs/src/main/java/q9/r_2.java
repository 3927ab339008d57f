// Compile-only stand-in for Guava's ImmutableCollection.Builder capacity growth under the shrunk name a merged-lambda library case uses; not the library's code.
package q9;

public final class r_2 {
    private r_2() {
    }

    public static final class b_2 {
        private b_2() {
        }

        public static int a(int oldCapacity, int minCapacity) {
            throw new UnsupportedOperationException();
        }
    }
}
