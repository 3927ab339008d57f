/*
 * Abstract observer that sits between an upstream source and a downstream observer, and can also
 * act as a queue the downstream polls. onSubscribe stores the upstream, keeps it as the queue when
 * it supports fusion, and only then hands itself downstream. A done flag lets one terminal signal
 * through, and errors after it go to RxJavaPlugins. Subclasses supply onNext and poll.
 */
package rx.observers;

import io.reactivex.Observer;

import io.reactivex.internal.fuseable.QueueDisposable;

import io.reactivex.disposables.Disposable;

import io.reactivex.internal.disposables.DisposableHelper;

import io.reactivex.plugins.RxJavaPlugins;

public abstract class BasicFuseableObserver<T, R> implements Observer<T>, QueueDisposable<R> {
    public final Observer<? super R> downstream;

    public Disposable upstream;

    /**
     * Stays null when upstream does not support fusion, so clear and isEmpty must only be called
     * after fusion was set up.
     */
    public QueueDisposable<T> queue;

    public boolean done;

    public int sourceMode;

    public BasicFuseableObserver(Observer<? super R> downstream) {
        this.downstream = downstream;
    }

    @Override
    public void onError(Throwable e) {
        if (done) {
            RxJavaPlugins.onError(e);
        } else {
            done = true;
            downstream.onError(e);
        }
    }

    @Override
    public void onComplete() {
        if (done) {
            return;
        }
        done = true;
        downstream.onComplete();
    }

    @Override
    public void clear() {
        queue.clear();
    }

    @Override
    public final void onSubscribe(Disposable d) {
        // validate disposes and reports a second subscription instead of replacing the first.
        if (DisposableHelper.validate(upstream, d)) {
            this.upstream = d;
            if (d instanceof QueueDisposable) {
                this.queue = (QueueDisposable)d;
            }
            downstream.onSubscribe(this);
        }
    }

    @Override
    public void dispose() {
        upstream.dispose();
    }

    @Override
    public boolean isEmpty() {
        return queue.isEmpty();
    }

    @Override
    public final boolean offer(R value) {
        throw new UnsupportedOperationException("Should not be called!");
    }
}
