// Compile-only stand-in for Firebase In-App Messaging's A/B testing helper (not served); nothing in the app runs it.
package messaging;

import experiments.ExperimentException;
import experiments.ExperimentInfo;

public class ExperimentUpdater {
    public Registrar registrar;

    public static class Registrar {
        public void activate(ExperimentInfo info) throws ExperimentException { throw new UnsupportedOperationException(); }
    }
}
