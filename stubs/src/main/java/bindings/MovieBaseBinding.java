// Compile-only stand-in for the value a library case's store inserts (invented name; not the app's app.databinding.MovieBaseBinding); nothing in the app runs it.
package bindings;

public final class MovieBaseBinding {
    private MovieBaseBinding() {
        throw new UnsupportedOperationException();
    }
}
