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

    /**
     * Returns a LanguageDao despite its name, while languageDao below returns a ChannelDao.
     */
    abstract public LanguageDao localChannelDao();
    abstract public ChannelDao languageDao();
}
