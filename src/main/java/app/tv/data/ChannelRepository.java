/*
 * Gives one process-wide access point to the Room database for locally stored channels and the
 * saved language. The constructor opens or reuses the single AppDatabase. loadLocalChannels
 * streams the row under the key local_channels_db, the key SaveLocalChannelsTask writes, and
 * saveLanguage runs a DispatchRunnable on the io scheduler.
 */
package app.tv.data;

import android.content.Context;
import android.util.Log;

import androidx.room.RoomDatabase;

import app.callbacks.CallbackDispatcher;
import app.callbacks.DispatchRunnable;
import app.ui2.AppUtils;
import app.ui2.SingleLiveEvent;

import com.obrizo.tv.models.model.Language;
import com.obrizo.tv.models.model.LocalTv;
import com.obrizo.tv.repositories.db.AppDatabase;
import com.google.gson.Gson;

import io.reactivex.Flowable;
import io.reactivex.internal.operators.completable.CompletableFromAction;
import io.reactivex.internal.operators.flowable.FlowableMap;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Objects;

public class ChannelRepository {
    public static ChannelRepository instance;
    public AppDatabase database;
    public Gson gson;

    /**
     * Double-checked under the class lock, so racing callers build only one repository; the
     * context passed on any later call is ignored.
     */
    public static ChannelRepository getInstance(Context context) {
        if (instance == null) {
            synchronized (ChannelRepository.class) {
                if (instance == null) {
                    instance = new ChannelRepository(context);
                }
            }
        }
        return instance;
    }

    public ChannelRepository(final Context context) {
        PreferencesStore prefs = PreferencesStore.getInstance(context);
        if (AppDatabase.instance == null) {
            synchronized (AppDatabase.class) {
                if (AppDatabase.instance == null) {
                    Context applicationContext = context.getApplicationContext();
                    RoomDatabase.Builder a = new RoomDatabase.Builder<>(applicationContext, AppDatabase.class, "arena_db");
                    // Room drops and recreates the tables when the schema version changes without
                    // a migration, so stored channels and language can be lost on upgrade.
                    // Main-thread queries are allowed, so DAO calls may run on the UI thread
                    // without Room throwing.
                    a.fallbackToDestructiveMigration();
                    a.allowMainThreadQueries();
                    AppDatabase.instance = (AppDatabase) a.build();
                }
            }
        }
        database = AppDatabase.instance;
        gson = new Gson();
    }

    public Flowable<ArrayList<LocalTv>> loadLocalChannels() {
        Flowable s = database
                .keyValueDao()
                .findChannelsByUrl("local_channels_db");
        CallbackDispatcher dispatcher = new CallbackDispatcher(
                this,
                1
        );
        Objects.requireNonNull(s);
        return new FlowableMap<>(
                s,
                dispatcher
        );
    }

    public void saveLanguage(Language language) {
        // Copies the pip flag from the channels submenu into the menu before saving; a null menu,
        // channels or submenu throws here, before anything is scheduled.
        language.menu.local_pip = language.channels.submenu.pip;

        DispatchRunnable l = new DispatchRunnable(
                this,
                language,
                1
        );

        // Runs the save on the io scheduler and logs once it completes.
        new CompletableFromAction(l).subscribeOn(Schedulers.io()).subscribe(FixedTask.LANGUAGE_SAVED, app.arena.data.Dispatcher.modeThree);
        SingleLiveEvent<Boolean> boolEvent = AppUtils.boolEvent;
        // Logs as soon as the save is scheduled, before the write has finished; the completion log
        // comes from FixedTask.LANGUAGE_SAVED.
        Log.d("**com.arena**", "languageSaved return");
    }
}
