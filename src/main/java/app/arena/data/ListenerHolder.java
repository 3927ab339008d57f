package app.arena.data;

import db.Listener;
import sqlite.Database;

/**
 * Holds the listener that query tasks report to. The field may be reassigned.
 */
public final class ListenerHolder implements Database {
    public Listener listener;

}
