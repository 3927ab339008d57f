/*
 * Callbacks a subscriber receives: a subscription handle, items, an error and completion.
 */
package rx.streams;

public interface ReactiveSubscriber<T> {
    void onSubscribe(ReactiveSubscription s);
    void onNext(T t);
    void onError(Throwable t);
    void onComplete();
}
