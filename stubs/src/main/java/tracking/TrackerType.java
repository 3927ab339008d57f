// Compile-only stand-in for a Crashlytics internal type (not served); nothing in the app runs it.
package tracking;

public class TrackerType {
}
