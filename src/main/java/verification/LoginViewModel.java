package verification;

import android.app.Application;

import androidx.databinding.ObservableField;

import app.base.AppViewModel;
import app.ui2.SingleLiveEvent;

/**
 * The verification-code screen: the four digits typed, the user the code was sent to, and the
 * events for a wrong code (verifyEvent) and a verified one (resultEvent, also result).
 */
public class LoginViewModel extends AppViewModel {
    public ObservableField<String> firstDigit = new ObservableField<>();
    public ObservableField<String> secondDigit = new ObservableField<>();
    public ObservableField<String> thirdDigit = new ObservableField<>();
    public ObservableField<String> fourthDigit = new ObservableField<>();
    public String userName;
    public SingleLiveEvent<Void> verifyEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> resultEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> result = resultEvent;

    public LoginViewModel(Application application) {
        super(application);
    }
}
