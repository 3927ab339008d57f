/*
 * Handles results for the welcome view model, with the constructor's id choosing the action: 0
 * takes the loaded language list, 1 takes a login failure, 2 clears the locked state, and any
 * other id passes an error to handleError with true.
 */
package app.welcome;

import io.reactivex.functions.Consumer;

import app.ui2.AppUtils;
import app.ui2.SingleLiveEvent;
import com.obrizo.tv.models.response.ResponseLanguages;

public final class LanguagesConsumer implements Consumer {
    public final int id;
    public final WelcomeViewModel viewModel;

    public LanguagesConsumer(WelcomeViewModel welcomeViewModel, int i) {
        this.id = i;
        this.viewModel = welcomeViewModel;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.id) {
            case 0:
                WelcomeViewModel welcomeViewModel = this.viewModel;
                ResponseLanguages responseLanguages = (ResponseLanguages) obj;
                welcomeViewModel.languages.setValue(responseLanguages.languages);
                // Selects the first language, so an empty list throws IndexOutOfBoundsException
                // here; loadRegisterInfo() reads this selection, so the order of these two calls
                // matters.
                welcomeViewModel.languageObservable.set(responseLanguages.languages.get(0));
                welcomeViewModel.loadRegisterInfo();
                welcomeViewModel.processing.set(false);
                return;
            case 1:
                WelcomeViewModel welcomeViewModel2 = this.viewModel;
                Throwable th = (Throwable) obj;
                String message = th.getMessage();
                SingleLiveEvent<Boolean> singleLiveEvent = AppUtils.boolEvent;
                // the server reports a locked account with the bare status code as message
                boolean isNumeric = true;
                // A null message counts as not numeric. For example, "423" parses, gives 423 and
                // marks the account locked; "Invalid password" fails parseDouble and takes the
                // error branch, and so does "500", since only 423 matches.
                if (message != null) {
                    try {
                        Double.parseDouble(message);
                    } catch (NumberFormatException e) {
                        isNumeric = false;
                    }
                } else {
                    isNumeric = false;
                }
                if (isNumeric && Integer.parseInt(message) == 423) {
                    welcomeViewModel2.accountLocked.setValue(true);
                    welcomeViewModel2.processing.set(false);
                } else {
                    welcomeViewModel2.loginError.set(AppUtils.parseErrorMessage(th.getMessage()));
                    welcomeViewModel2.handleError(th, false);
                }
                return;
            case 2:
                // Reports to accountLocked observers that the lock is gone and ends the processing
                // state.
                this.viewModel.accountLocked.setValue(false);
                this.viewModel.processing.set(false);
                return;
            default:
                this.viewModel.handleError((Throwable) obj, true);
                return;
        }
    }
}
