/*
 * Drives the open lifecycle of a Room-style SQLite database. On create it builds all tables, and
 * on open it either checks a stored identity hash or validates the schema. On upgrade or downgrade
 * it runs a chain of registered migrations, or falls back to dropping and recreating two tables.
 * The CallbackDelegate supplies table creation and schema validation, and it is cast to
 * AppDatabase_Impl$OpenDelegate to reach the owning database's callbacks, opened handle and change
 * tracker. createMasterTable stamps the hash after each successful create, validation or
 * migration, and configuration is cleared at the end of onOpen, so a migration path can only be
 * resolved before then.
 */
package app.arena.data;

import android.database.Cursor;
import android.util.Log;

import androidx.room.migration.Migration;

import com.obrizo.tv.repositories.db.AppDatabase_Impl$OpenDelegate;

import androidx.sqlite.db.framework.FrameworkSQLiteStatement;
import framework.SupportDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.TreeMap;

import androidx.sqlite.db.SimpleSQLiteQuery;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabase.MigrationContainer;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.utils.StringUtils;

public class MigrationCallback extends SupportSQLiteOpenHelper.Callback {
    /**
     * Read by onUpgrade to find migrations and set to null at the end of onOpen; onUpgrade treats
     * null as no available path and as requiring a migration, so it throws.
     */
    public DatabaseConfiguration configuration;
    public final CallbackDelegate delegate;

    /**
     * Supplies the schema version plus table creation and schema validation; onCreate, onOpen and
     * onUpgrade each cast the concrete delegate to AppDatabase_Impl$OpenDelegate, so any other
     * subclass fails with ClassCastException.
     */
    public static abstract class CallbackDelegate {
        public final int version;

        public CallbackDelegate(int i) {
            version = i;
        }

        public abstract void createAllTables(SupportSQLiteDatabase focusHolder);

        public abstract ValidationResult onValidateSchema(SupportSQLiteDatabase focusHolder);
    }

    /**
     * Outcome of onValidateSchema; when valid is false, its message is appended to the
     * IllegalStateException text thrown by the caller.
     */
    public static class ValidationResult {
        public final boolean valid;
        public final String message;

        public ValidationResult(boolean valid, String message) {
            this.valid = valid;
            this.message = message;
        }
    }

    public MigrationCallback(DatabaseConfiguration databaseConfiguration, CallbackDelegate callbackDelegate, String hash, String legacyHash) {
        // The delegate's version becomes the target version that the open helper compares with the
        // file's stored version to choose onCreate, onUpgrade or onDowngrade.
        super(callbackDelegate.version);
        configuration = databaseConfiguration;
        delegate = callbackDelegate;
    }

    @Override
    public void onCreate(SupportSQLiteDatabase focusHolder) {
        boolean empty;
        SupportDatabase supportSQLiteDatabase = (SupportDatabase) focusHolder;
        // Counts every schema object except android_metadata, so zero means a brand-new file and
        // anything else means a pre-packaged database already holds objects.
        Cursor queryRaw = supportSQLiteDatabase.query("SELECT count(*) FROM sqlite_master WHERE name != 'android_metadata'");
        try {
            empty = false;
            if (queryRaw.moveToFirst() && queryRaw.getInt(0) == 0) {
                empty = true;
            }
        } finally {
            queryRaw.close();
        }
        // Tables are created before validation; a pre-packaged file that already had objects must
        // then match the expected schema or creation fails.
        delegate.createAllTables(supportSQLiteDatabase);
        if (!empty) {
            ValidationResult onValidateSchema = delegate.onValidateSchema(supportSQLiteDatabase);
            if (!onValidateSchema.valid) {
                throw new IllegalStateException(StringUtils.newBuilder("Pre-packaged database has an invalid schema: ").append(onValidateSchema.message).toString());
            }
        }
        // Stamping the hash here lets later opens take the quick hash check in onOpen instead of
        // revalidating the schema.
        createMasterTable(supportSQLiteDatabase);
        AppDatabase_Impl$OpenDelegate callbackDelegate = (AppDatabase_Impl$OpenDelegate) delegate;
        // Each registered callback entry is only required to be non-null; a null entry throws
        // NullPointerException.
        List<RoomDatabase.Callback> list = callbackDelegate.database.callbacks;
        if (list != null) {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                Objects.requireNonNull(callbackDelegate.database.callbacks.get(i));
            }
        }
    }

    @Override
    public void onDowngrade(SupportSQLiteDatabase focusHolder, int oldVersion, int newVersion) {
        // Downgrades reuse the upgrade path; the migration search walks downward when newVersion
        // is lower than oldVersion.
        onUpgrade(focusHolder, oldVersion, newVersion);
    }

    @Override
    public void onOpen(SupportSQLiteDatabase focusHolder) {
        boolean hasMasterTable;
        SupportDatabase supportSQLiteDatabase = (SupportDatabase) focusHolder;
        // Whether room_master_table exists decides between comparing the stored hash and
        // validating the whole schema.
        Cursor queryRaw = supportSQLiteDatabase.query("SELECT 1 FROM sqlite_master WHERE type = 'table' AND name='room_master_table'");
        try {
            hasMasterTable = false;
            if (queryRaw.moveToFirst() && queryRaw.getInt(0) != 0) {
                hasMasterTable = true;
            }
        } finally {
            queryRaw.close();
        }
        if (hasMasterTable) {
            Cursor hashCursor = supportSQLiteDatabase.query(new SimpleSQLiteQuery("SELECT identity_hash FROM room_master_table WHERE id = 42 LIMIT 1"));
            try {
                // A missing row yields null, which matches neither accepted hash, so the open
                // fails.
                String string = hashCursor.moveToFirst() ? hashCursor.getString(0) : null;
                // Either of the two fixed hash strings is accepted; any other stored value aborts
                // the open.
                if (!"5608fdb7c27c055cb888123dfcba47e8".equals(string) && !"38766a8ef60bdd7d4f01578b979ed7d7".equals(string)) {
                    throw new IllegalStateException("Room cannot verify the data integrity. Looks like you've changed schema but forgot to update the version number. You can simply fix this by increasing the version number.");
                }
            } finally {
                hashCursor.close();
            }
        } else {
            // Without a master table the file was never stamped, so the schema is validated once
            // and then stamped, after which later opens use the hash check.
            ValidationResult onValidateSchema = delegate.onValidateSchema(supportSQLiteDatabase);
            if (!onValidateSchema.valid) {
                throw new IllegalStateException(StringUtils.newBuilder("Pre-packaged database has an invalid schema: ").append(onValidateSchema.message).toString());
            }
            CallbackDelegate callbackDelegate = delegate;
            Objects.requireNonNull(callbackDelegate);
            createMasterTable(supportSQLiteDatabase);
        }
        CallbackDelegate openedDelegate = delegate;
        AppDatabase_Impl$OpenDelegate openDelegate = (AppDatabase_Impl$OpenDelegate) openedDelegate;
        // Publishes the open handle on the owning database before the tracker setup below runs.
        openDelegate.database.openedDatabase = supportSQLiteDatabase;
        TableChangeTracker tracker = openDelegate.database.changeTracker;
        // The lock makes the one-time tracker setup run at most once; a second attempt only logs
        // an error and skips setup.
        synchronized (tracker) {
            if (tracker.initialized) {
                Log.e("ROOM", "Invalidation tracker is initialized twice :/.");
            } else {
                supportSQLiteDatabase.sqliteDatabase.execSQL("PRAGMA temp_store = MEMORY;");
                supportSQLiteDatabase.sqliteDatabase.execSQL("PRAGMA recursive_triggers='ON';");
                // A TEMP table exists only for this connection, which is why it is created on open
                // rather than in onCreate; syncTriggers runs after it exists.
                supportSQLiteDatabase.sqliteDatabase.execSQL("CREATE TEMP TABLE room_table_modification_log(table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)");
                tracker.syncTriggers(supportSQLiteDatabase);
                // Precompiled statement that resets rows from invalidated 1 back to 0, kept on the
                // tracker for reuse.
                tracker.cleanupStatement = new FrameworkSQLiteStatement(supportSQLiteDatabase.sqliteDatabase.compileStatement("UPDATE room_table_modification_log SET invalidated = 0 WHERE invalidated = 1 "));
                tracker.initialized = true;
            }
        }
        List<RoomDatabase.Callback> list = openDelegate.database.callbacks;
        if (list != null) {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                Objects.requireNonNull(openDelegate.database.callbacks.get(i));
            }
        }
        // Clearing the configuration ends the window in which onUpgrade can look up migrations.
        configuration = null;
    }

    @Override
    public void onUpgrade(SupportSQLiteDatabase focusHolder, int oldVersion, int newVersion) {
        boolean migrated;
        List<Migration> list;
        boolean found;
        DatabaseConfiguration databaseConfiguration = configuration;
        if (databaseConfiguration != null) {
            migrated = true;
            // The container maps a start version to a TreeMap from end version to Migration, as
            // the cast below requires.
            MigrationContainer migrationContainer = databaseConfiguration.migrationContainer;
            Objects.requireNonNull(migrationContainer);
            // Equal versions give an empty list rather than null, so trigger cleanup, validation
            // and stamping still run with no migrations.
            if (oldVersion == newVersion) {
                list = Collections.emptyList();
            } else {
                boolean upgrade = newVersion > oldVersion;
                ArrayList<Migration> steps = new ArrayList<>();
                int version = oldVersion;
                list = steps;
                // Builds the path greedily one hop at a time. Example: upgrading 1 to 4 with 1→2,
                // 1→3 and 3→4 registered picks 1→3, then 3→4. Downgrading 5 to 2 with 5→4 and 5→2
                // registered picks 5→2 directly, because ascending keys reach the lowest allowed
                // target first.
                while (true) {
                    // Stops once version has reached or passed newVersion in the walk's direction.
                    if (!upgrade ? version <= newVersion : version >= newVersion) {
                        break;
                    }
                    TreeMap<Integer, Migration> treeMap = (TreeMap<Integer, Migration>) migrationContainer.getMigrations().get(version);
                    found = false;
                    if (treeMap != null) {
                        // Take the farthest step from this version that does not pass the target version
                        for (int target : upgrade ? treeMap.descendingKeySet() : treeMap.keySet()) {
                            if (upgrade ? target <= newVersion && target > version : target >= newVersion && target < version) {
                                steps.add((Migration) treeMap.get(Integer.valueOf(target)));
                                version = target;
                                found = true;
                                break;
                            }
                        }
                    }
                    // A gap anywhere in the chain discards the whole path, so no partial migration
                    // runs and the destructive branch below decides the outcome.
                    if (!found) {
                        list = null;
                        break;
                    }
                }
            }
            if (list != null) {
                Objects.requireNonNull((AppDatabase_Impl$OpenDelegate) delegate);
                ArrayList arrayList = new ArrayList();
                // Trigger names are collected into a list and the cursor is closed before any DROP
                // runs, so sqlite_master is not changed while it is being read.
                Cursor triggerCursor = focusHolder.query("SELECT name FROM sqlite_master WHERE type = 'trigger'");
                try {
                    while (triggerCursor.moveToNext()) {
                        arrayList.add(triggerCursor.getString(0));
                    }
                } finally {
                    triggerCursor.close();
                }
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    String str = (String) it.next();
                    if (str.startsWith("room_fts_content_sync_")) {
                        focusHolder.execSQL("DROP TRIGGER IF EXISTS " + str);
                    }
                }
                // Migrations run in path order, and each one sees the schema left by the previous
                // step.
                for (Migration binder : list) {
                    binder.migrate(focusHolder);
                }
                // The migrated schema must validate before the new hash is stamped; otherwise
                // opening fails with the validation message.
                ValidationResult onValidateSchema = delegate.onValidateSchema(focusHolder);
                if (onValidateSchema.valid) {
                    CallbackDelegate callbackDelegate = delegate;
                    Objects.requireNonNull(callbackDelegate);
                    createMasterTable(focusHolder);
                } else {
                    throw new IllegalStateException(StringUtils.newBuilder("Migration didn't properly handle: ").append(onValidateSchema.message).toString());
                }
            } else {
                migrated = false;
            }
        } else {
            migrated = false;
        }
        // Reached when there is no configuration or no complete migration path.
        if (!migrated) {
            DatabaseConfiguration currentConfiguration = configuration;
            // With no configuration, or when the configuration says this version change needs a
            // migration, the open throws instead of dropping data.
            if (currentConfiguration == null || currentConfiguration.isMigrationRequired(oldVersion, newVersion)) {
                throw new IllegalStateException("A migration from " + oldVersion + " to " + newVersion + " was required but not found. Please provide the necessary Migration path via RoomDatabase.Builder.addMigration(Migration ...) or allow for destructive migrations via one of the RoomDatabase.Builder.fallbackToDestructiveMigration* methods.");
            }
            AppDatabase_Impl$OpenDelegate openDelegate = (AppDatabase_Impl$OpenDelegate) delegate;
            Objects.requireNonNull(openDelegate);
            // Destructive fallback: both tables are dropped and then recreated empty below, so
            // their rows are lost.
            focusHolder.execSQL("DROP TABLE IF EXISTS `local_channel_data_table`");
            focusHolder.execSQL("DROP TABLE IF EXISTS `language_data_table`");
            List<RoomDatabase.Callback> callbacks = openDelegate.database.callbacks;
            if (callbacks != null) {
                int size = callbacks.size();
                for (int i = 0; i < size; i++) {
                    Objects.requireNonNull(openDelegate.database.callbacks.get(i));
                }
            }
            // Recreates the dropped tables through the delegate after the callback entries have
            // been checked.
            delegate.createAllTables(focusHolder);
        }
    }

    /**
     * Creates the master table if needed and writes the current hash into the row with id 42,
     * replacing any older value; onOpen reads that same row.
     */
    public final void createMasterTable(SupportSQLiteDatabase focusHolder) {
        focusHolder.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        focusHolder.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5608fdb7c27c055cb888123dfcba47e8')");
    }

    @Override
    public void onConfigure(SupportSQLiteDatabase focusHolder) {
    }
}
