// Compile-only stand-in for a Crashlytics internal constant holder (not served); nothing in the app runs it.
package trackers;

import tracking.TrackerType;

public final class TrackerHolder {
    public static TrackerType DEFAULT_TYPE;
}
