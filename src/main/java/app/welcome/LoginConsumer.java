/*
 * Handles results for the welcome view model by id: 0 stores a successful login and fires
 * loginSuccess, 1 shows a failure in loginError, and any other id fires completedEvent.
 */
package app.welcome;

import io.reactivex.functions.Consumer;

import app.ui2.AppUtils;
import com.obrizo.tv.models.response.ResponseLogin;

public final class LoginConsumer implements Consumer {
    public final int id;
    public final WelcomeViewModel viewModel;

    public LoginConsumer(WelcomeViewModel welcomeViewModel, int i) {
        this.id = i;
        this.viewModel = welcomeViewModel;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.id) {
            case 0:
                WelcomeViewModel welcomeViewModel = this.viewModel;
                welcomeViewModel.loginResponse = (ResponseLogin) obj;
                // processing is cleared before loginSuccess fires, so observers reacting to the
                // event already see the busy state off.
                welcomeViewModel.processing.set(false);
                welcomeViewModel.loginSuccess.setValue(null);
                return;
            case 1:
                WelcomeViewModel welcomeViewModel2 = this.viewModel;
                Throwable th = (Throwable) obj;
                welcomeViewModel2.loginError.set(AppUtils.parseErrorMessage(th.getMessage()));
                // Id 1 also serves as the failure path of loadRegisterInfo(), so a register info
                // error appears in loginError.
                welcomeViewModel2.handleError(th, false);
                return;
            default:
                this.viewModel.completedEvent.setValue(null);
                return;
        }
    }
}
