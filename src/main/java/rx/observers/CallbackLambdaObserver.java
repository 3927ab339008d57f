package rx.observers;

import java.util.concurrent.atomic.AtomicReference;

import vd.Observer;

import wd.Disposable;

import yd.Action;

import yd.Consumer;

import zd.DisposableHelper;

import j9.e_2;

import qe.RxJavaPlugins;

import xd.CompositeException;

/**
 * Once the held reference is DISPOSED, onNext and onComplete are ignored and onError goes to
 * RxJavaPlugins.
 */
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
            // Marked DISPOSED before the callback runs, so a reentrant terminal event is dropped.
            lazySet(DisposableHelper.DISPOSED);
            try {
                onErrorConsumer.accept(error);
            } catch (Throwable e) {
                e_2.Q(e);
                RxJavaPlugins.onError(new CompositeException(error, e));
            }
        } else {
            RxJavaPlugins.onError(error);
        }
    }

    @Override
    public void onComplete() {
        // A completion after disposal is dropped silently, unlike an error.
        if (!isDisposed()) {
            lazySet(DisposableHelper.DISPOSED);
            try {
                onCompleteAction.run();
            } catch (Throwable e) {
                e_2.Q(e);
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
                // Disposes upstream first so no more values arrive, then reports the failure
                // through onError.
                e_2.Q(e);
                get().dispose();
                onError(e);
            }
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        // The callback runs only for the first accepted Disposable. If it throws, upstream is
        // disposed and the error is delivered.
        if (DisposableHelper.setOnce(this, d)) {
            try {
                onSubscribeConsumer.accept(this);
            } catch (Throwable e) {
                e_2.Q(e);
                d.dispose();
                onError(e);
            }
        }
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }
}
