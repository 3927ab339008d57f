package repository;

import app.tv.data.FixedTask;

/** The no-op task PlayerFragment delays on; it is FixedTask.PLAYER_IDLE. */
public final class ModelsRepository {
    public static final FixedTask INSTANCE = FixedTask.PLAYER_IDLE;
}
