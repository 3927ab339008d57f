/*
 * RxJava Action that does nothing for either kind. The shared NOOP and PLAYER_TRIGGER instances
 * differ only in their kind value, so either can be passed where an Action is required.
 */
package app.main.listeners;

public final class NoOpRunnable implements io.reactivex.functions.Action {
    public static final NoOpRunnable NOOP = new NoOpRunnable(0);
    public static final NoOpRunnable PLAYER_TRIGGER = new NoOpRunnable(1);
    public final int kind;

    public NoOpRunnable(int i) {
        this.kind = i;
    }

    @Override
    public final void run() {
        // Neither variant does any work.
        switch (this.kind) {
            case 0:
                return;
            default:
                return;
        }
    }
}
