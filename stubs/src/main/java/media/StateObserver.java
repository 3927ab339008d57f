// Compile-only stand-in for ExoPlayer's NetworkTypeObserver internals (its lock and network type) under the invented name a merged-lambda library case uses; not the library's code.
package media;

public final class StateObserver {
    public Object lock;
    public int state;

    private StateObserver() {
        throw new UnsupportedOperationException();
    }
}
