// Compile-only stand-in for Firebase A/B Testing's AbtExperimentInfo (not served); nothing in the app runs it.
package experiments;

import java.util.Date;

public class ExperimentInfo {
    public ExperimentInfo(String experimentId, String variantId, String triggerEvent, Date startTime, long triggerTimeout, long timeToLive) { throw new UnsupportedOperationException(); }
}
