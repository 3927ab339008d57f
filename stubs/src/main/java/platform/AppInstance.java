// Compile-only stand-in for FirebaseApp's internals (not exposed); nothing in the app runs it.
package platform;

public class AppInstance {
    public Options options;

    public void checkNotDeleted() { throw new UnsupportedOperationException(); }

    public static class Options {
        public String projectNumber;
        public String appId;
    }
}
