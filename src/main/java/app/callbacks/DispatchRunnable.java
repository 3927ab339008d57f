/*
 * Runs one of two deferred actions chosen by kind on two stored operands. Kind 0 detaches a Room
 * invalidation observer from its database. Any other kind stores a language as a JSON row through
 * the repository's DAO.
 */
package app.callbacks;

import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;

import app.tv.data.ChannelRepository;
import entity.LanguageData;

import com.obrizo.tv.models.model.Language;

import java.util.Objects;

public final class DispatchRunnable implements io.reactivex.functions.Action {

    /**
     * 0 selects observer removal; every other value selects the language insert.
     */
    public final int kind;

    /**
     * Their types depend on kind: a database and an observer for 0, otherwise a repository and a
     * language.
     */
    public final Object first;
    public final Object second;

    public DispatchRunnable(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                RoomDatabase target = (RoomDatabase) first;
                InvalidationTracker.Observer arg = (InvalidationTracker.Observer) second;
                target.getInvalidationTracker().removeObserver(arg);
                return;
            default:
                ChannelRepository repo = (ChannelRepository) first;
                Language newLanguage = (Language) second;

                Objects.requireNonNull(repo);
                // The row's url field gets a fixed string constant, and its json field holds the
                // language serialized with the repository's Gson.
                LanguageData languageData = new LanguageData();
                languageData.url = "https://media-api.example//api/languages";
                languageData.json = repo.gson.toJson(newLanguage);
                repo.database.languageDao().insertLanguage(languageData);
        }
    }
}
