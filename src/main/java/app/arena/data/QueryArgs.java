package app.arena.data;

import java.util.List;

import db.Listener;
import sqlite.Statement;

/**
 * Holds SQL text, its bind arguments and the listener to notify. All fields are public and
 * mutable.
 */
public final class QueryArgs implements Statement {
    public String sql;
    public Listener listener;
    public List<Object> bindArgs;
}
