/*
 * Observer that forwards each signal to a supplied callback and doubles as its own Disposable,
 * holding the upstream in the inherited AtomicReference. The DISPOSED marker in that reference
 * means terminated or cancelled. Once it is set, onNext and onComplete are dropped and a late
 * onError goes to RxJavaPlugins. A failing callback disposes the upstream and is routed into
 * onError.
 */
package rx.observers;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

import io.reactivex.functions.Action;

import io.reactivex.functions.Consumer;

import io.reactivex.internal.disposables.DisposableHelper;

import io.reactivex.exceptions.Exceptions;

import io.reactivex.plugins.RxJavaPlugins;

import io.reactivex.exceptions.CompositeException;

public final class CallbackLambdaObserver<T> extends AtomicReference<Disposable> implements Observer<T>, Disposable {
    public final Consumer<? super T> onNextConsumer;
    public final Consumer<? super Throwable> onErrorConsumer;
    public final Action onCompleteAction;
    public final Consumer<? super Disposable> onSubscribeConsumer;

    public CallbackLambdaObserver(
            Consumer<? super T> onNextConsumer,
            Consumer<? super Throwable> onErrorConsumer,
            Action onCompleteAction,
            Consumer<? super Disposable> onSubscribeConsumer) {
        this.onNextConsumer = onNextConsumer;
        this.onErrorConsumer = onErrorConsumer;
        this.onCompleteAction = onCompleteAction;
        this.onSubscribeConsumer = onSubscribeConsumer;
    }

    @Override
    public void onError(Throwable error) {
        if (!isDisposed()) {
            // Marking disposed before the callback means signals arriving during or after it are
            // ignored.
            lazySet(DisposableHelper.DISPOSED);
            try {
                onErrorConsumer.accept(error);
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                // Keeps both the original error and the callback's own failure in one
                // CompositeException.
                RxJavaPlugins.onError(new CompositeException(error, e));
            }
        } else {
            RxJavaPlugins.onError(error);
        }
    }

    @Override
    public void onComplete() {
        if (!isDisposed()) {
            lazySet(DisposableHelper.DISPOSED);
            try {
                onCompleteAction.run();
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                RxJavaPlugins.onError(e);
            }
        }
    }

    public boolean isDisposed() {
        return get() == DisposableHelper.DISPOSED;
    }

    @Override
    public void onNext(T t) {
        if (!isDisposed()) {
            try {
                onNextConsumer.accept(t);
            } catch (Throwable e) {
                // throwIfFatal rethrows fatal errors such as VirtualMachineError. The next line
                // disposes the upstream object, not this reference, so isDisposed stays false and
                // onError still delivers the failure.
                Exceptions.throwIfFatal(e);
                get().dispose();
                onError(e);
            }
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        // setOnce accepts only the first upstream; a second one is disposed and reported. The
        // callback receives this observer, so the caller can cancel through it.
        if (DisposableHelper.setOnce(this, d)) {
            try {
                onSubscribeConsumer.accept(this);
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                // As in onNext, disposing d directly leaves this reference unset, so onError still
                // runs.
                d.dispose();
                onError(e);
            }
        }
    }

    @Override
    public void dispose() {
        // Swaps in DISPOSED and disposes whatever upstream was held.
        DisposableHelper.dispose(this);
    }
}
