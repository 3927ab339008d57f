/*
 * PIN entry screen with four text fields bound to a LoginViewModel. The username comes from the
 * launching intent, and two view model events (verifyEvent and resultEvent) are routed to
 * dispatchers. Each field's text changes are subscribed through RxBinding and handed to a
 * TextDispatcher together with a paired field: first with second, second with third, third with
 * fourth, and fourth with null.
 */
package com.obrizo.tv.screens.verification_pin;

import android.os.Bundle;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import base.BaseActivity;
import app.callbacks.CallbackDispatcher;
import app.databinding.AbstractLoginBinding;
import app.dispatch.ObserverDispatcher;
import app.dispatch.TextDispatcher;
import verification.LoginViewModel;

import com.iliria.tv.R;

import com.jakewharton.rxbinding3.widget.RxTextView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;

public class VerificationPinActivity extends BaseActivity {

    public AbstractLoginBinding binding;
    public LoginViewModel viewModel;
    /**
     * Holds the four text-change subscriptions created by bindTextWatcher.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_verification_pin);
        viewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        binding.setViewModel(viewModel);
        bindViewModel(viewModel);

        viewModel.userName = getIntent().getStringExtra("user_name");
        viewModel.verifyEvent.observe(this, new CallbackDispatcher(this, 19));

        viewModel.resultEvent.observe(this, new ObserverDispatcher(this, 13));

        bindTextWatcher(
                binding.firstEditText,
                binding.secondEditText);

        bindTextWatcher(
                binding.secondEditText,
                binding.thirdEditText);

        bindTextWatcher(
                binding.thirdEditText,
                binding.fourthEditText);

        // The fourth field is given null in place of a paired field.
        bindTextWatcher(
                binding.fourthEditText,
                null);
    }

    /**
     * RxBinding's textChanges emits the current text as soon as it is subscribed, then one value
     * per change. The subscription is stored in disposables, and errors go to RxJava's default
     * missing-handler consumer.
     */
    public final void bindTextWatcher(EditText editText, EditText prevEditText) {
        disposables.add(
                RxTextView.textChanges(editText).subscribe(
                        new TextDispatcher(
                                this,
                                prevEditText,
                                4),
                        Functions.ON_ERROR_MISSING,
                        Functions.EMPTY_ACTION));
    }
}
