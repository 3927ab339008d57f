/*
 * Holds one shared marker object, used as a data-free signal value.
 */
package app.callbacks;

public final class Sentinel {

    /**
     * A plain Object instance, so only this reference is identical to it.
     */
    public static final Object LOCK = new Object();
}
