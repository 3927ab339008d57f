package com.obrizo.tv.repositories.db;

import androidx.room.RoomDatabase;
import app.storage.ChannelDao;
import app.storage.LanguageDao;

abstract public class AppDatabase extends RoomDatabase
{
    /**
     * Shared static handle to the database; nothing shown here assigns it.
     */
    public static AppDatabase instance;

    abstract public ChannelDao localChannelDao();
    abstract public LanguageDao languageDao();

    /**
     * The local channels are kept as a JSON document keyed by url in the channel table.
     */
    public ChannelDao keyValueDao() {
        return localChannelDao();
    }
}
