// Compile-only stand-in for an ExoPlayer event dispatcher's per-listener event (invented name a merged-lambda library case implements); not the library's code.
package presentation;

public final class Presenter {
    private Presenter() {
    }

    public interface Key {
        void dispatch(Object listener);
    }
}
