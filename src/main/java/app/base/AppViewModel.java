package app.base;

import android.app.Application;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.AndroidViewModel;

import app.tv.data.ArenaApiClient;
import app.ui2.AppUtils;
import app.ui2.SingleLiveEvent;

import com.obrizo.tv.models.model.Language;

import io.reactivex.disposables.CompositeDisposable;

import session.UserSession;

/**
 * Base of the app's view models: the API client, the subscriptions cleared with the model, the
 * processing flag, the current language and the message events a BaseActivity shows.
 */
public class AppViewModel extends AndroidViewModel {
    public ArenaApiClient repository;
    public CompositeDisposable disposables = new CompositeDisposable();
    public ObservableBoolean processing = new ObservableBoolean();
    public ObservableField<Language> languageObservable = new ObservableField<>(UserSession.getLanguage());
    /** Text of the help box; "" hides it. */
    public ObservableField<String> infoBoxMessage = new ObservableField<>("");
    /** A message to show once (BaseActivity shows it as a toast). */
    public SingleLiveEvent<String> messageEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> refreshEvent = new SingleLiveEvent<>();
    /** Fires when the server answers 440: the login has expired. */
    public SingleLiveEvent<Void> expiredEvent = new SingleLiveEvent<>();

    public AppViewModel(Application application) {
        super(application);
        repository = new ArenaApiClient(application);
    }

    /**
     * Ends processing. An error whose message is "440" (login expired) fires expiredEvent;
     * any other error is shown through messageEvent when showMessage is true.
     */
    public void handleError(Throwable throwable, boolean showMessage) {
        processing.set(false);
        String message = throwable.getMessage();
        if (String.valueOf(440).equals(message)) {
            expiredEvent.setValue(null);
        } else if (showMessage) {
            messageEvent.setValue(AppUtils.parseErrorMessage(message));
        }
    }

    @Override
    public void onCleared() {
        disposables.clear();
        super.onCleared();
    }
}
