// Compile-only stand-in for datatransport's Uploader internals (not exposed); nothing in the app runs it.
package t4;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.time.Clock;

public class i_2 {
    public EventStore c;
    public Clock g;
}
