/*
 * Abstract database base that holds the Room query callback the runnables call.
 */
package app.arena.data;

import androidx.room.RoomDatabase.QueryCallback;
import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class ListenerHolder implements SupportSQLiteDatabase {
    public QueryCallback listener;

}
