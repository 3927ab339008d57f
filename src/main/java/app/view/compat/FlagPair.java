/*
 * Holds two bit sets; combine ORs them, so 1 and 4 give 5.
 */
package app.view.compat;

public class FlagPair {
    public int first;
    public int second;

    public int combine() {
        return this.first | this.second;
    }
}
