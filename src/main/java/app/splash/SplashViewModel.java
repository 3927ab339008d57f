package app.splash;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.arena.data.TagDispatcher;
import app.tv.data.ChannelRepository;
import app.tv.data.PreferencesStore;

import com.obrizo.tv.models.model.Language;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import languages.LanguageTarget;

/**
 * Decides where the app starts: 1 the main screen when an access token is stored (once the saved
 * language is loaded into the session), otherwise the welcome screen: 2 when the stored
 * "promo_expired" flag is set, 0 when it is not.
 */
public class SplashViewModel extends AndroidViewModel {
    public static final int WELCOME = 0;
    public static final int MAIN = 1;
    public static final int WELCOME_EXPIRED = 2;
    /** The key the chosen language is saved under (DispatchRunnable). */
    public static final String LANGUAGE_URL = "https://media-api.example//api/languages";

    public MutableLiveData<Integer> state = new MutableLiveData<>();

    public SplashViewModel(Application application) {
        super(application);
    }

    /** Run once the splash has been shown; the screen follows state. */
    public void checkSession() {
        SharedPreferences prefs = PreferencesStore.getInstance(getApplication()).prefs;
        String token = prefs.getString("access_token", null);
        if (token != null && !token.isEmpty()) {
            ChannelRepository repository = ChannelRepository.getInstance(getApplication());
            repository.database.languageDao().findLanguageByUrl(LANGUAGE_URL)
                    .map(row -> repository.gson.fromJson(row.json, Language.class))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new TagDispatcher(new LanguageTarget(state, MAIN), 13), error -> state.setValue(welcome(prefs)));
        } else {
            state.setValue(welcome(prefs));
        }
    }

    private static int welcome(SharedPreferences prefs) {
        return prefs.getBoolean("promo_expired", false) ? WELCOME_EXPIRED : WELCOME;
    }
}
