// Compile-only stand-in for a Crashlytics report result (internal, not served); nothing in the app runs it.
package results;

public class Result {
}
