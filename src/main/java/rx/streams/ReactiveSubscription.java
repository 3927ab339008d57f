/*
 * Handle through which a subscriber asks for n more items or cancels.
 */
package rx.streams;

public interface ReactiveSubscription {
    void request(long n);
    void cancel();
}
