package app.base;

import app.tv.data.FixedTask;

/** The no-op task ScrollSelectionListener delays on; it is FixedTask.IDLE. */
public final class IdleTask {
    public static final FixedTask INSTANCE = FixedTask.IDLE;
}
