package app.tv.channels;

import io.reactivex.functions.Action;

/** ClearFlagTask under the name the by-country fragment uses for its delayed row loads. */
public final class RowLoadAction implements Action {
    public final ClearFlagTask task;

    public RowLoadAction(Object owner, Runnable runnable, int flagIndex, int taskKind) {
        this.task = new ClearFlagTask(owner, runnable, flagIndex, taskKind);
    }

    @Override
    public void run() throws Exception {
        task.run();
    }
}
