package verification;

import com.obrizo.tv.models.response.ResponseBase;

import io.reactivex.functions.Consumer;

/**
 * Results of the verification screen's requests (merged lambda). Kind 0: a new code was sent,
 * and the server's message is shown. Kind 1: the code was refused, so the error is shown and the
 * verify event clears the digits for another try.
 */
public final class ResendCodeHandler implements Consumer {

    public final LoginViewModel viewModel;
    public final int kind;

    public ResendCodeHandler(LoginViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void accept(Object o) {
        switch (kind) {
            case 0:
                viewModel.processing.set(false);
                viewModel.messageEvent.setValue(((ResponseBase) o).message);
                return;
            default:
                viewModel.handleError((Throwable) o, true);
                viewModel.verifyEvent.setValue(null);
        }
    }
}
