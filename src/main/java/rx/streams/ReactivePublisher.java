/*
 * Declares a source that accepts a subscriber through its single subscribe method.
 */
package rx.streams;

public interface ReactivePublisher<T> {
    void subscribe(ReactiveSubscriber<? super T> s);
}
