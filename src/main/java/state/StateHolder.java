package state;

/**
 * Holds the last boolean state an observer handed in.
 */
public class StateHolder {
    public Boolean value;

    public void update(Boolean value) {
        this.value = value;
    }
}
