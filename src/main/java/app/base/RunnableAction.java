package app.base;

import io.reactivex.functions.Action;

/** Runs a Runnable when a delayed Completable completes (merged lambda, kind 0). */
public final class RunnableAction implements Action {

    public final Runnable runnable;
    public final int kind;

    public RunnableAction(Runnable runnable, int kind) {
        this.runnable = runnable;
        this.kind = kind;
    }

    @Override
    public void run() {
        runnable.run();
    }
}
