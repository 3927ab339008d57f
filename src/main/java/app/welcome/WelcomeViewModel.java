package app.welcome;

import android.app.Application;

import androidx.databinding.j_2;
import androidx.databinding.k_2;
import androidx.databinding.l_2;
import androidx.lifecycle.o_2;

import app.arena.data.AppConfigDispatcher;
import app.session.UserSession;
import app.ui.AppViewModel;
import app.ui2.AppUtils;
import app.ui2.SingleLiveEvent;
import app.util.ImageTintHelper;
import com.obrizo.tv.dto.RequestLogin;
import com.obrizo.tv.models.model.CallCenterCountry;
import com.obrizo.tv.models.model.Language;
import com.obrizo.tv.models.response.ResponseLogin;
import com.obrizo.tv.models.response.ResponseRegisterInfo;

import java.util.List;

public class WelcomeViewModel extends AppViewModel {
    public boolean languageChanged;
    public j_2 pending = new j_2();
    public ResponseLogin loginResponse;
    public l_2 observableIndex = new l_2(0);
    public k_2<String> loginError = new k_2();
    public k_2<String> deviceId = new k_2();
    public SingleLiveEvent<Void> loginSuccess = new SingleLiveEvent();
    public SingleLiveEvent<Void> registerEvent = new SingleLiveEvent();
    public SingleLiveEvent<Void> completedEvent = new SingleLiveEvent();
    public o_2<List<Language>> languages = new o_2<>();
    public SingleLiveEvent<List<CallCenterCountry>> callCenterPhones = new SingleLiveEvent<>();
    public k_2<String> firstName = new k_2<>();
    public k_2<String> email = new k_2<>();
    public k_2<String> phoneNumber = new k_2<>();
    public k_2<String> phonePrefix = new k_2<>();
    public k_2<ResponseRegisterInfo> registerInfo = new k_2<>();
    public k_2<String> errorText = new k_2<>();
    public SingleLiveEvent<Boolean> accountLocked = new SingleLiveEvent<>();
    public k_2<String> username = new k_2<>();
    public k_2<String> password = new k_2<>();

    public WelcomeViewModel(Application application) {
        super(application);
        // LanguagesConsumer 0 turns processing off once the language list arrives.
        this.processing.f(true);
        // Success goes to LanguagesConsumer 0, and failure goes to RegisterConsumer 0.
        this.disposables.c(this.repository.getLanguages().g(new LanguagesConsumer(this, 0), new RegisterConsumer(this, 0)));
        this.deviceId.f(AppUtils.getWifiMacAddress());
    }

    public void login() {
        // Turned off by LoginConsumer 0 on success, or by LanguagesConsumer 1 on a locked account.
        this.processing.f(true);
        k_2<String> error = this.loginError;
        if (error.q != "") {
            error.q = "";
            error.d();
        }
        RequestLogin requestLogin = new RequestLogin();
        requestLogin.username = this.username.q;
        requestLogin.password = this.password.q;
        // Needs a language in UserSession; its id is sent as a string.
        requestLogin.language_id = String.valueOf(UserSession.getLanguage().id);
        requestLogin.mac = ImageTintHelper.formatMac(new StringBuilder(), this.deviceId.q, "com.example.tv");
        requestLogin.device_type = "AndroidTv";
        // The response passes through loginResponseMapper before LoginConsumer 0. Errors go to
        // LanguagesConsumer 1, which checks for 423.
        this.disposables.c(this.repository.api.login(requestLogin).c(AppConfigDispatcher.loginResponseMapper).i(se.a_2.c).e(ud.b_2.a()).g(new LoginConsumer(this, 0), new LanguagesConsumer(this, 1)));
    }

    public void loadRegisterInfo() {
        // Reads languageObservable.q.id, so a language must be selected first. Failures go to
        // LoginConsumer 1 and land in loginError.
        this.disposables.c(this.repository.getRegisterInfo(String.valueOf(this.languageObservable.q.id)).g(new RegisterConsumer(this, 1), new LoginConsumer(this, 1)));
    }
}
