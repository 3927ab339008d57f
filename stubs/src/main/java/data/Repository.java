// Compile-only stand-in for the store a library case (a Firebase components lazy value) inserts through, under the invented name it uses; not the app's repository; nothing in the app runs it.
package data;

import bindings.MovieBaseBinding;

public final class Repository {
    public Dao dao;

    private Repository() {
        throw new UnsupportedOperationException();
    }

    public interface Dao {
        Object insert(MovieBaseBinding item);
    }
}
