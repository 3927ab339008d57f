// Stand-in for the skeleton-screen interface (not served), under the shrunk name HomeFragment uses: a placeholder that can be shown and hidden.
package u3;

public interface d {
    /** Shows the placeholder. */
    void a();

    /** Hides the placeholder and brings back the real content. */
    void b();
}
