// Compile-only stand-in for a Crashlytics breadcrumb source (not served); nothing in the app runs it.
package ja;

public interface b_2 {
    void c(a_2 handler);
}
