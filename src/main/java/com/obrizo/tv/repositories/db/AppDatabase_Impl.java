/*
 * Implements the Room database with two tables of the same shape, each holding a url column with a
 * unique index and a JSON text column, and hands out one lazily created DAO per table. Room calls
 * createOpenHelper to build the SQLite helper. Its delegate creates the tables on a fresh
 * database, checks their structure through onValidateSchema, and starts the invalidation tracker
 * once the database is open. The tracker from createInvalidationTracker watches both tables, and
 * clearAllTables empties them without dropping them. The DAO getters lock on this instance, so
 * each DAO is built at most once even when several threads ask at the same time.
 */
package com.obrizo.tv.repositories.db;

import android.content.Context;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper;
import app.storage.ChannelDao;
import app.storage.ChannelDaoImpl;
import app.storage.LanguageDao;
import app.storage.LanguageDaoImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  public volatile ChannelDao localChannelDao;

  public volatile LanguageDao languageDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The delegate gets 3 as the schema version, and the first hash passed after it matches the
    // one createAllTables writes into room_master_table, so the two must change together.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // IF NOT EXISTS makes each statement harmless when it runs against a database that already
        // has the table or index.
        db.execSQL("CREATE TABLE IF NOT EXISTS `local_channel_data_table` (`db_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `url` TEXT, `json` TEXT)");
        // A second row with the same url breaks this index, though several rows may have a null
        // url because SQLite treats nulls in a unique index as distinct.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_local_channel_data_table_url` ON `local_channel_data_table` (`url`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `language_data_table` (`db_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `url` TEXT, `json` TEXT)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_language_data_table_url` ON `language_data_table` (`url`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5608fdb7c27c055cb888123dfcba47e8')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `local_channel_data_table`");
        db.execSQL("DROP TABLE IF EXISTS `language_data_table`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // The tracker starts here, after the connection is open, so it can watch writes to the
        // tracked tables.
        internalInitInvalidationTracker(db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Builds the expected description of the channel table, with db_id as a non-null primary
        // key column and url and json nullable, and compares it with what TableInfo.read finds.
        // The first mismatch returns a failed result that prints both descriptions, so the
        // language table is not checked at all.
        final HashMap<String, TableInfo.Column> _columnsLocalChannelDataTable = new HashMap<String, TableInfo.Column>(3);
        _columnsLocalChannelDataTable.put("db_id", new TableInfo.Column("db_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalChannelDataTable.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalChannelDataTable.put("json", new TableInfo.Column("json", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocalChannelDataTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocalChannelDataTable = new HashSet<TableInfo.Index>(1);
        _indicesLocalChannelDataTable.add(new TableInfo.Index("index_local_channel_data_table_url", true, Arrays.asList("url"), Arrays.asList("ASC")));
        final TableInfo _infoLocalChannelDataTable = new TableInfo("local_channel_data_table", _columnsLocalChannelDataTable, _foreignKeysLocalChannelDataTable, _indicesLocalChannelDataTable);
        final TableInfo _existingLocalChannelDataTable = TableInfo.read(db, "local_channel_data_table");
        if (!_infoLocalChannelDataTable.equals(_existingLocalChannelDataTable)) {
          return new RoomOpenHelper.ValidationResult(false, "local_channel_data_table(com.obrizo.tv.repositories.db.entity.LocalChannelEntity).\n"
                  + " Expected:\n" + _infoLocalChannelDataTable + "\n"
                  + " Found:\n" + _existingLocalChannelDataTable);
        }
        // The same check for the language table, reached only when the channel table matched.
        final HashMap<String, TableInfo.Column> _columnsLanguageDataTable = new HashMap<String, TableInfo.Column>(3);
        _columnsLanguageDataTable.put("db_id", new TableInfo.Column("db_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanguageDataTable.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanguageDataTable.put("json", new TableInfo.Column("json", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLanguageDataTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLanguageDataTable = new HashSet<TableInfo.Index>(1);
        _indicesLanguageDataTable.add(new TableInfo.Index("index_language_data_table_url", true, Arrays.asList("url"), Arrays.asList("ASC")));
        final TableInfo _infoLanguageDataTable = new TableInfo("language_data_table", _columnsLanguageDataTable, _foreignKeysLanguageDataTable, _indicesLanguageDataTable);
        final TableInfo _existingLanguageDataTable = TableInfo.read(db, "language_data_table");
        if (!_infoLanguageDataTable.equals(_existingLanguageDataTable)) {
          return new RoomOpenHelper.ValidationResult(false, "language_data_table(com.obrizo.tv.repositories.db.entity.LanguageEntity).\n"
                  + " Expected:\n" + _infoLanguageDataTable + "\n"
                  + " Found:\n" + _existingLanguageDataTable);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5608fdb7c27c055cb888123dfcba47e8", "38766a8ef60bdd7d4f01578b979ed7d7");
    final Context _context = config.context;
    final String _name = config.name;
    // A configuration without a context fails here, before any helper is built; a null name makes
    // the framework helper open an in-memory database.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    return new FrameworkSQLiteOpenHelper(_context, _name, _openCallback, false);
  }

  @Override
  public void clearAllTables() {
    // getWritableDatabase opens the database if needed. DELETE removes the rows but keeps the
    // tables, indexes and the AUTOINCREMENT counters.
    SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
    db.execSQL("DELETE FROM `local_channel_data_table`");
    db.execSQL("DELETE FROM `language_data_table`");
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Both data tables are tracked, and the shadow-table and view maps are empty because there are
    // none.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "local_channel_data_table","language_data_table");
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Neither DAO needs a type converter.
    _typeConvertersMap.put(LanguageDao.class, Collections.emptyList());
    _typeConvertersMap.put(ChannelDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs(
      ) {
    // No auto-migration specs are declared, and getAutoMigrations below returns an empty list to
    // match.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList(new Migration[0]);
  }

  @Override
  public ChannelDao localChannelDao() {
    // Double-checked locking: the volatile read skips the lock once the DAO exists, and the second
    // null check inside the lock keeps two threads that both saw null from building two instances.
    if (localChannelDao != null) {
      return localChannelDao;
    } else {
      synchronized(this) {
        if(localChannelDao == null) {
          localChannelDao = new ChannelDaoImpl(this);
        }
        return localChannelDao;
      }
    }
  }

  @Override
  public LanguageDao languageDao() {
    // Same pattern as localChannelDao, guarded by the same lock.
    if (languageDao != null) {
      return languageDao;
    } else {
      synchronized(this) {
        if(languageDao == null) {
          languageDao = new LanguageDaoImpl(this);
        }
        return languageDao;
      }
    }
  }
}
