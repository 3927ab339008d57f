/*
 * Abstract statement base holding the SQL text, its Room query callback and the collected bind
 * arguments.
 */
package app.arena.data;

import java.util.List;

import androidx.room.RoomDatabase.QueryCallback;
import androidx.sqlite.db.SupportSQLiteStatement;

public abstract class QueryArgs implements SupportSQLiteStatement {
    public String sql;
    public QueryCallback listener;
    public List<Object> bindArgs;
}
