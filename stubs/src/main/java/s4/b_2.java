// Compile-only stand-in for datatransport's DefaultScheduler internals (not exposed); nothing in the app runs it.
package s4;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

public class b_2 {
    public EventStore d;
    public WorkScheduler a;
}
