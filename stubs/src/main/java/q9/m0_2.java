// Compile-only stand-in for Guava's empty regular immutable list under the shrunk name merged-lambda library cases use; not the library's code.
package q9;

import java.util.List;

public final class m0_2 {
    public static List t;

    private m0_2() {
    }
}
