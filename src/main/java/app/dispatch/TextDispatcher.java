package app.dispatch;

import android.widget.EditText;

import app.arena.data.TagDispatcher;
import app.tv.data.ArenaApiClient;
import app.tv.data.ResultConverter;

import com.obrizo.tv.screens.verification_pin.VerificationPinActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import verification.LoginViewModel;
import verification.ResendCodeHandler;

/**
 * Text changes of one digit field of the verification screen (merged lambda, kind 4). A typed
 * digit moves focus to the next field (none after the last); once all four fields hold a digit,
 * the code is sent to be verified. Success reaches the model's result event, a wrong code its
 * verify event.
 */
public final class TextDispatcher implements Consumer {

    public final VerificationPinActivity activity;
    public final EditText next;
    public final int kind;

    public TextDispatcher(VerificationPinActivity activity, EditText next, int kind) {
        this.activity = activity;
        this.next = next;
        this.kind = kind;
    }

    @Override
    public void accept(Object o) {
        CharSequence text = (CharSequence) o;
        if (next != null && text.length() > 0) {
            next.requestFocus();
        }
        if (activity.binding.firstEditText.length() == 1
                && activity.binding.secondEditText.length() == 1
                && activity.binding.thirdEditText.length() == 1
                && activity.binding.fourthEditText.length() == 1) {
            String code = activity.binding.firstEditText.getText().toString()
                    + activity.binding.secondEditText.getText()
                    + activity.binding.thirdEditText.getText()
                    + activity.binding.fourthEditText.getText();
            LoginViewModel viewModel = activity.viewModel;
            ArenaApiClient repository = viewModel.repository;
            viewModel.processing.set(true);
            viewModel.disposables.add(repository.api.verifyCode(code)
                    .flatMap(new ResultConverter(repository, 0))
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new TagDispatcher(viewModel, 14), new ResendCodeHandler(viewModel, 1)));
        }
    }
}
