/*
 * Handles results for the welcome view model by id: 0 passes an error to handleError with true, 1
 * publishes register info, and any other id shows an error in errorText before calling handleError
 * with false.
 */
package app.welcome;

import io.reactivex.functions.Consumer;

import app.ui2.AppUtils;
import com.obrizo.tv.models.response.ResponseRegisterInfo;

public final class RegisterConsumer implements Consumer {
    public final int id;
    public final WelcomeViewModel viewModel;

    public RegisterConsumer(WelcomeViewModel welcomeViewModel, int i) {
        this.id = i;
        this.viewModel = welcomeViewModel;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.id) {
            case 0:
                this.viewModel.handleError((Throwable) obj, true);
                return;
            case 1:
                WelcomeViewModel welcomeViewModel = this.viewModel;
                ResponseRegisterInfo responseRegisterInfo = (ResponseRegisterInfo) obj;
                // Sends the phone list to observers of callCenterPhones and keeps the whole
                // response in registerInfo for bound views.
                welcomeViewModel.callCenterPhones.setValue(responseRegisterInfo.call_center_phones);
                welcomeViewModel.registerInfo.set(responseRegisterInfo);
                return;
            default:
                WelcomeViewModel welcomeViewModel2 = this.viewModel;
                Throwable th = (Throwable) obj;
                welcomeViewModel2.errorText.set(AppUtils.parseErrorMessage(th.getMessage()));
                welcomeViewModel2.handleError(th, false);
                return;
        }
    }
}
