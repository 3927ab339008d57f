package base;

import app.tv.data.FixedTask;

/** The no-op task MainActivity delays on; it is FixedTask.NO_OP. */
public final class DelayTask {
    public static final FixedTask INSTANCE = FixedTask.NO_OP;
}
