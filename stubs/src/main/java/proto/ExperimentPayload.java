// Compile-only stand-in for Firebase A/B Testing's ExperimentPayload proto (not served); nothing in the app runs it.
package proto;

public class ExperimentPayload extends Message {
    public String getExperimentId() { throw new UnsupportedOperationException(); }

    public String getVariantId() { throw new UnsupportedOperationException(); }

    public String getTriggerEvent() { throw new UnsupportedOperationException(); }

    public long getStartTime() { throw new UnsupportedOperationException(); }

    public long getTriggerTimeout() { throw new UnsupportedOperationException(); }

    public long getTimeToLive() { throw new UnsupportedOperationException(); }
}
