// Compile-only stand-in for datatransport's Uploader internals (not exposed); nothing in the app runs it.
package upload;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

public class BatchUploader {
    public EventStore store;
}
