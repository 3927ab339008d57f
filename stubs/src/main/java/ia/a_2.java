// Compile-only stand-in for a Crashlytics analytics event receiver (not served); nothing in the app runs it.
package ia;

import android.os.Bundle;

public interface a_2 {
    void f(String name, Bundle params);
}
