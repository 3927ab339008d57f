// Compile-only stand-in for a Crashlytics analytics connector internal (not served); nothing in the app runs it.
package ga;

import java.util.List;

public class a_2 {
    public ia.a_2 b;
    public ja.b_2 c;
    public List d;
}
