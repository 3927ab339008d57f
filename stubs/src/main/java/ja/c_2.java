// Compile-only stand-in for a Crashlytics disabled breadcrumb source (not served); nothing in the app runs it.
package ja;

public class c_2 implements b_2 {
    @Override
    public void c(a_2 handler) { throw new UnsupportedOperationException(); }
}
