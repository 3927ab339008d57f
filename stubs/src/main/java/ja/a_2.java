// Compile-only stand-in for a Crashlytics breadcrumb handler (not served); nothing in the app runs it.
package ja;

public interface a_2 {
}
