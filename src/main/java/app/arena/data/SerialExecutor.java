/*
 * Queues runnables in a FIFO deque and hands them to the delegate one at a time. Each wrapped task
 * schedules the next when it ends, execute starts the chain only when no task is active, and both
 * methods lock the executor.
 */
package app.arena.data;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * Runs submitted tasks one after another on the delegate executor.
 */
public class SerialExecutor implements Executor {
    public final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    public final Executor delegate;
    public Runnable active;

    public SerialExecutor(Executor executor) {
        this.delegate = executor;
    }

    public synchronized void scheduleNext() {
        Runnable runnablePoll = this.tasks.poll();
        this.active = runnablePoll;
        if (runnablePoll != null) {
            this.delegate.execute(this.active);
        }
    }

    @Override
    public synchronized void execute(final Runnable runnable) {
        this.tasks.offer(new Runnable() {

            @Override
            public void run() {
                try {
                    runnable.run();
                } finally {
                    // This runs in finally, so a task that throws still starts the next one.
                    scheduleNext();
                }
            }
        });
        if (this.active == null) {
            scheduleNext();
        }
    }
}
