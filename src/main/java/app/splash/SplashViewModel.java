package app.splash;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.tv.data.PreferencesStore;

/**
 * Decides where the app starts: 1 the main screen when an access token is stored, otherwise the
 * welcome screen: 2 when the stored "promo_expired" flag is set, 0 when it is not.
 */
public class SplashViewModel extends AndroidViewModel {
    public static final int WELCOME = 0;
    public static final int MAIN = 1;
    public static final int WELCOME_EXPIRED = 2;

    public MutableLiveData<Integer> state = new MutableLiveData<>();

    public SplashViewModel(Application application) {
        super(application);
    }

    /** Run once the splash has been shown; the screen follows state. */
    public void checkSession() {
        SharedPreferences prefs = PreferencesStore.getInstance(getApplication()).prefs;
        String token = prefs.getString("access_token", null);
        if (token != null && !token.isEmpty()) {
            state.setValue(MAIN);
        } else if (prefs.getBoolean("promo_expired", false)) {
            state.setValue(WELCOME_EXPIRED);
        } else {
            state.setValue(WELCOME);
        }
    }
}
