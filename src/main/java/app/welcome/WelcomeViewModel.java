/*
 * Holds the welcome screen's state and starts its server calls. The constructor loads the
 * languages, and on success the first one is picked and register info is loaded for it. login()
 * sends the credentials together with the device MAC and the session language. Results come back
 * through the consumer classes by id, and these fill the observable fields and live events that
 * the screen binds and observes.
 */
package app.welcome;

import android.app.Application;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.MutableLiveData;

import app.arena.data.AppConfigDispatcher;
import session.UserSession;
import app.base.AppViewModel;
import app.ui2.AppUtils;
import app.ui2.SingleLiveEvent;
import helpers.ImageTintHelper;
import com.obrizo.tv.dto.RequestLogin;
import com.obrizo.tv.models.model.CallCenterCountry;
import com.obrizo.tv.models.model.Language;
import com.obrizo.tv.models.response.ResponseLogin;
import com.obrizo.tv.models.response.ResponseRegisterInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class WelcomeViewModel extends AppViewModel {
    /**
     * Read by the language list click handler: when true, a click outside language mode shows the
     * expired message.
     */
    public boolean languageChanged;
    public ObservableBoolean pending = new ObservableBoolean();
    public ResponseLogin loginResponse;
    /**
     * Set to 2 by the language list click handler outside language mode; the layout reads it as
     * screenState.
     */
    public ObservableInt observableIndex = new ObservableInt(0);
    public ObservableField<String> loginError = new ObservableField();
    public ObservableField<String> deviceId = new ObservableField();
    public SingleLiveEvent<Void> loginSuccess = new SingleLiveEvent();
    public SingleLiveEvent<Void> registerEvent = new SingleLiveEvent();
    public SingleLiveEvent<Void> completedEvent = new SingleLiveEvent();
    public MutableLiveData<List<Language>> languages = new MutableLiveData<>();
    public SingleLiveEvent<List<CallCenterCountry>> callCenterPhones = new SingleLiveEvent<>();
    public ObservableField<String> firstName = new ObservableField<>();
    public ObservableField<String> email = new ObservableField<>();
    public ObservableField<String> phoneNumber = new ObservableField<>();
    public ObservableField<String> phonePrefix = new ObservableField<>();
    public ObservableField<ResponseRegisterInfo> registerInfo = new ObservableField<>();
    public ObservableField<String> errorText = new ObservableField<>();
    public SingleLiveEvent<Boolean> accountLocked = new SingleLiveEvent<>();
    public ObservableField<String> username = new ObservableField<>();
    public ObservableField<String> password = new ObservableField<>();
    public ObservableField<String> address = new ObservableField<>();
    /** The names the welcome layout binds; the same fields as above. */
    public ObservableField<String> registerError = errorText;
    public ObservableField<String> macAddress = deviceId;
    public ObservableField<ResponseRegisterInfo> registerObservable = registerInfo;
    public ObservableInt screenState = observableIndex;

    public WelcomeViewModel(Application application) {
        super(application);
        // processing stays true until the language list arrives, and LanguagesConsumer 0 clears it
        // then.
        this.processing.set(true);
        // Success goes to LanguagesConsumer 0, and failure goes to RegisterConsumer 0, which
        // passes the error to handleError with true.
        this.disposables.add(this.repository.getLanguages().subscribe(new LanguagesConsumer(this, 0), new RegisterConsumer(this, 0)));
        this.deviceId.set(AppUtils.getWifiMacAddress());
    }

    public void login() {
        this.processing.set(true);
        ObservableField<String> error = this.loginError;
        // Clears any previous login error before the new request; notifyChange() signals the reset
        // to listeners again after set().
        if (error.get() != "") {
            error.set("");
            error.notifyChange();
        }
        RequestLogin requestLogin = new RequestLogin();
        requestLogin.username = this.username.get();
        requestLogin.password = this.password.get();
        // Needs a language in UserSession, which the language list click handler stores there.
        requestLogin.language_id = String.valueOf(UserSession.getLanguage().id);
        requestLogin.mac = ImageTintHelper.formatMac(new StringBuilder(), this.deviceId.get(), "com.example.tv");
        requestLogin.device_type = "AndroidTv";
        // The response passes through loginResponseMapper on an io thread, and results arrive on
        // the main thread: success goes to LoginConsumer 0 and failure to LanguagesConsumer 1,
        // which checks for the locked-account code first.
        this.disposables.add(this.repository.api.login(requestLogin).flatMap(AppConfigDispatcher.loginResponseMapper).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new LoginConsumer(this, 0), new LanguagesConsumer(this, 1)));
    }

    /**
     * Called by LanguagesConsumer 0 and by the language selection listener each time the current
     * language changes; success goes to RegisterConsumer 1, which publishes the phones and the
     * register info.
     */
    public void loadRegisterInfo() {
        // Reads languageObservable.get().id, so a language must be selected first. Failures go to
        // LoginConsumer 1 and land in loginError.
        this.disposables.add(this.repository.getRegisterInfo(String.valueOf(this.languageObservable.get().id)).subscribe(new RegisterConsumer(this, 1), new LoginConsumer(this, 1)));
    }
}
