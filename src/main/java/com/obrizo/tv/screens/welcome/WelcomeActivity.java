/*
 * Multi-step welcome flow driven by WelcomeViewModel.observableIndex: step 0 is language
 * selection, 2 is login and 3 is registration, and back moves from 3 to 2 to 0 before leaving.
 * When the "is_language" extra is set, only the language list is wired. Otherwise onCreate also
 * attaches the call-center list, login and registration observers, text input and click handlers,
 * and a property callback that updates the heading and focus on each step change; onDestroy
 * removes that callback. Results from other screens either advance to login or store the login
 * tokens and customer.
 */
package com.obrizo.tv.screens.welcome;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.method.PasswordTransformationMethod;
import android.transition.TransitionManager;
import android.widget.EditText;

import androidx.appcompat.widget.z0_2;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProvider;

import app.actions.ClickAction;
import app.adapters.BindingListAdapter;
import base.BaseActivity;
import app.channels.ui.BranchFocusListener;
import app.clicks.ClickDispatcher;
import app.databinding.AbstractTextBinding;
import app.databinding.CountryItemBinding;
import app.databinding.SettingsBaseBinding;
import app.dispatch.ObserverDispatcher;
import app.ext.Extensions;
import app.home.FocusChangeHandler;
import app.prefs.PreferenceHelper;
import app.tv.data.PreferencesStore;
import app.welcome.CallCenterCountryAdapter;
import app.welcome.LanguageListAdapter;
import app.welcome.LanguageSelectionListener;
import app.welcome.WelcomeEventObserver;
import app.welcome.WelcomeInputListener;
import app.welcome.WelcomeViewModel;

import com.obrizo.tv.models.model.CallCenterCountry;
import com.obrizo.tv.models.model.Customer;
import com.obrizo.tv.models.model.Language;
import com.iliria.tv.R;

import com.jakewharton.rxbinding3.InitialValueObservable;
import com.jakewharton.rxbinding3.widget.RxTextView;
import com.jakewharton.rxbinding3.widget.TextViewAfterTextChangeEvent;

import io.reactivex.Flowable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.observable.ObservableObserveOn;

import java.util.ArrayList;

public class WelcomeActivity extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;

    public SettingsBaseBinding binding;
    public WelcomeViewModel viewModel;
    public BindingListAdapter<Language, AbstractTextBinding> welcomeItemAdapter;
    public BindingListAdapter<CallCenterCountry, CountryItemBinding> callCenterCountryAdapter;
    /**
     * Read from the "is_language" extra; it decides how far onCreate goes and which heading step 0
     * uses.
     */
    public boolean languageMode;
    public boolean showWelcome = true;
    public String userName;
    /**
     * Kept in a field so onDestroy can detach the same instance from observableIndex.
     */
    private Observable.OnPropertyChangedCallback indexCallback;

    /**
     * Request 3333 either logs in directly when screen 2 is already shown, or prefills the
     * username from phonePrefix.get() and moves to screen 2. Request 9877 stores the login tokens and
     * customer and marks the welcome as viewed.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 3333) {
            if (viewModel.observableIndex.get() == 2) {
                viewModel.login();
            } else {
                viewModel.username.set(viewModel.phonePrefix.get());
                viewModel.observableIndex.set(2);
            }
            // Posted 50 ms later, so it runs after the index change above and its property
            // callback have finished.
            new Handler().postDelayed(
                    new z0_2(this, 7),
                    50);
        } else if (requestCode == 9877 &&
                resultCode == RESULT_OK) {
            PreferencesStore store = viewModel.repository.preferencesStore;
            // device_token and access_token are both given the response's access_token value.
            Extensions.putString(store.preferences, "device_token", viewModel.loginResponse.access_token);
            Extensions.putString(store.preferences, "access_token", viewModel.loginResponse.access_token);
            Extensions.putString(store.preferences, "stream_token", viewModel.loginResponse.stream_token);
            Customer customer = viewModel.loginResponse.customer;
            // The customer is serialised with Gson under "customer"; apply() updates memory at
            // once and writes to disk in the background.
            store.preferences.edit().putString("customer", store.gson.toJson(customer)).apply();
            PreferenceHelper.putBoolean(
                    PreferencesStore.getInstance(viewModel.getApplication()).preferences,
                    "welcome_viewed",
                    true);
            // Posting null to registerEvent notifies its observer once the welcome is marked as
            // viewed.
            viewModel.registerEvent.setValue(null);
        }
    }

    @Override
    public void onBackPressed() {
        // Steps 3 and 2 move back one stage instead of leaving. Only step 0 runs the default back
        // action, and any other index swallows the key.
        switch (viewModel.observableIndex.get()) {
            case 3:
                viewModel.observableIndex.set(2);
                break;
            case 2:
                viewModel.observableIndex.set(0);
                break;
            case 0:
                super.onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Passes null instead of the saved bundle, so any state that super.onCreate would restore
        // from a previous instance is skipped.
        super.onCreate(null);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_welcome);
        viewModel = new ViewModelProvider(this).get(WelcomeViewModel.class);
        binding.setViewModel(viewModel);
        bindViewModel(viewModel);
        languageMode = getIntent().getBooleanExtra("is_language", false);
        // languageChanged holds the "expired" extra. When it is true, the info box shows the
        // expired text in the expired colour, which requires languageObservable to already hold a
        // language.
        viewModel.languageChanged = getIntent().getBooleanExtra("expired", false);
        if (viewModel.languageChanged) {
            viewModel.infoBoxMessage.set(viewModel.languageObservable.get().login.expired_error);
            binding.mInfoBox.messageText.setTextColor(getResources().getColor(R.color.expired));
        }

        binding.mLanguageList.setOnChildViewHolderSelectedListener(new LanguageSelectionListener(this));

        viewModel.completedEvent.observe(this, new WelcomeEventObserver(this, 0));
        welcomeItemAdapter = new LanguageListAdapter(
                this,
                new ArrayList<>(),
                R.layout.rv_welcome_item);

        binding.mLanguageList.setAdapter(welcomeItemAdapter);

        viewModel.languages.observe(this, new WelcomeInputListener(this, 0));
        // In language-only mode setup ends here: no call-center list, login or registration
        // observers, input handlers or index callback are attached.
        if (languageMode) {
            return;
        }

        callCenterCountryAdapter = new CallCenterCountryAdapter(
                this,
                new ArrayList<>(),
                R.layout.rv_call_center_country_item);


        binding.mCountryList.setAdapter(callCenterCountryAdapter);
        // While layout is suppressed, the RecyclerView holds back layout requests and scrolling.
        binding.mCountryList.suppressLayout(true);

        viewModel.callCenterPhones.observe(this, new WelcomeEventObserver(this, 2));

        viewModel.loginSuccess.observe(this, new WelcomeEventObserver(this, 1));

        viewModel.registerEvent.observe(this, new WelcomeInputListener(this, 1));

        binding.mButtonPrimary.setOnFocusChangeListener(new FocusChangeHandler(this, 7));
        // The tertiary field's text is masked like a password.
        binding.mButtonTertiary.setTransformationMethod(new PasswordTransformationMethod());
        // userName starts as whatever phone prefix the view model holds at this point.
        userName = viewModel.phonePrefix.get();

        EditText textInput = binding.mButtonSecondary;
        // afterTextChangeEvents emits one event for the current text on subscribe, then one after
        // each edit.
        InitialValueObservable<TextViewAfterTextChangeEvent> textChangeEvents = RxTextView.afterTextChangeEvents(textInput);
        Scheduler mainThread = AndroidSchedulers.mainThread();
        int bufferSize = Flowable.bufferSize();
        // verifyPositive throws IllegalArgumentException for a non-positive size.
        // ObservableObserveOn is built with delayError false, so an error is forwarded without
        // waiting for queued events.
        ObjectHelper.verifyPositive(bufferSize, "bufferSize");
        // The subscription is added to the view model's disposables, not to a container owned by
        // this activity.
        viewModel.disposables.add(
                new ObservableObserveOn<>(textChangeEvents, mainThread, false, bufferSize)
                        .subscribe(
                                new WelcomeInputListener(
                                        this,
                                        2),
                                Functions.ON_ERROR_MISSING,
                                Functions.EMPTY_ACTION));

        binding.mButtonSubmit.setOnClickListener(
                new ClickDispatcher(
                        this,
                        6));

        binding.mButtonLink.setOnClickListener(new ClickAction(this, 6));
        binding.mFocusView.setOnFocusChangeListener(new BranchFocusListener(this, 6));

        viewModel.accountLocked.observe(this, new ObserverDispatcher(this, 15));

        indexCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Starting the transition before the switch animates the layout changes on
                // mRootLayout that follow this step change.
                TransitionManager.beginDelayedTransition(binding.mRootLayout);
                // Only indexes 0, 2 and 3 change heading and focus; any other value just starts
                // the transition. Steps 2 and 3 read languageObservable without a null check, so
                // language data must be loaded before the index reaches them.
                switch (viewModel.observableIndex.get()) {
                    case 0:
                        if (viewModel.languageObservable.get() != null) {
                            if (languageMode) {
                                binding.mHeading.setText(((Language) viewModel.languageObservable.get())
                                        .settings.submenu.language);
                            } else {
                                binding.mHeading.setText(((Language) viewModel.languageObservable.get())
                                        .language.welcome);
                            }
                        }
                        binding.mLanguageList.requestFocus();
                        break;
                    case 2:
                        binding.mHeading.setText(viewModel.languageObservable.get().login.login_screen.heading);
                        binding.mLoginInput.requestFocus();
                        break;
                    case 3:
                        binding.mHeading.setText(viewModel.languageObservable.get().login.register_screen.heading);
                        binding.mRegisterInput.requestFocus();
                        break;
                }
            }
        };
        // Only later changes of observableIndex fire the callback; the index already set at
        // registration does not.
        viewModel.observableIndex.addOnPropertyChangedCallback(indexCallback);
    }

    @Override
    protected void onDestroy() {
        // Null when onCreate returned early in language mode, so there is nothing to remove.
        if (indexCallback != null) {
            viewModel.observableIndex.removeOnPropertyChangedCallback(indexCallback);
            indexCallback = null;
        }
        super.onDestroy();
    }
}
