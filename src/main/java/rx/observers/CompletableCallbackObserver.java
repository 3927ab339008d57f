/*
 * CompletableObserver that runs an error or completion callback and is its own Disposable. Unlike
 * the other callback observers, it runs the callback first and marks itself DISPOSED afterwards,
 * so isDisposed is still false while the callback runs.
 */
package rx.observers;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.CompletableObserver;

import io.reactivex.disposables.Disposable;

import io.reactivex.functions.Action;

import io.reactivex.functions.Consumer;

import io.reactivex.internal.disposables.DisposableHelper;

import io.reactivex.exceptions.Exceptions;

import io.reactivex.plugins.RxJavaPlugins;

public final class CompletableCallbackObserver extends AtomicReference<Disposable> implements CompletableObserver, Disposable {
    public final Consumer<? super Throwable> onErrorConsumer;
    public final Action onCompleteAction;

    public CompletableCallbackObserver(Consumer<? super Throwable> onErrorConsumer, Action onCompleteAction) {
        this.onErrorConsumer = onErrorConsumer;
        this.onCompleteAction = onCompleteAction;
    }

    @Override
    public void onError(Throwable e) {
        try {
            onErrorConsumer.accept(e);
        } catch (Throwable ex) {
            Exceptions.throwIfFatal(ex);
            // Only the callback's own failure reaches RxJavaPlugins; the incoming error e was
            // already given to the callback.
            RxJavaPlugins.onError(ex);
        }
        lazySet(DisposableHelper.DISPOSED);
    }

    @Override
    public void onComplete() {
        try {
            onCompleteAction.run();
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            RxJavaPlugins.onError(e);
        }
        lazySet(DisposableHelper.DISPOSED);
    }

    @Override
    public void onSubscribe(Disposable d) {
        // setOnce keeps the first upstream; a repeat is disposed and reported.
        DisposableHelper.setOnce(this, d);
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        // True once either terminal method has finished or dispose was called.
        return get() == DisposableHelper.DISPOSED;
    }
}
