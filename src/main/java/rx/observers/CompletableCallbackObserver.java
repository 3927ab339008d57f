package rx.observers;

import java.util.concurrent.atomic.AtomicReference;

import vd.CompletableObserver;

import wd.Disposable;

import yd.Action;

import yd.Consumer;

import zd.DisposableHelper;

import j9.e_2;

import qe.RxJavaPlugins;

/**
 * Holds the upstream Disposable itself and marks it DISPOSED after either terminal callback.
 */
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
            // A failing callback is never rethrown. It goes through e_2.Q and then RxJavaPlugins.
            e_2.Q(ex);
            RxJavaPlugins.onError(ex);
        }
        // Marked DISPOSED only after the callback has returned or failed.
        lazySet(DisposableHelper.DISPOSED);
    }

    @Override
    public void onComplete() {
        try {
            onCompleteAction.run();
        } catch (Throwable e) {
            e_2.Q(e);
            RxJavaPlugins.onError(e);
        }
        lazySet(DisposableHelper.DISPOSED);
    }

    @Override
    public void onSubscribe(Disposable d) {
        DisposableHelper.setOnce(this, d);
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }
}
