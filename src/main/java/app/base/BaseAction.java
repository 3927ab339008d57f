package app.base;

import app.tv.data.FixedTask;

/** The no-op task TvActivity delays on; it is FixedTask.IDLE. */
public final class BaseAction {
    public static final FixedTask INSTANCE = FixedTask.IDLE;
}
