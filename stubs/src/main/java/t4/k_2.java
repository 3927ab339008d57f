// Compile-only stand-in for datatransport's WorkInitializer internals (not exposed); nothing in the app runs it.
package t4;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

public class k_2 {
    public EventStore b;
    public WorkScheduler c;
}
