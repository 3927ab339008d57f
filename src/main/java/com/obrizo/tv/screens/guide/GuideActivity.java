/*
 * Pages through guide items fetched from the server for a given type. Left and right keys move
 * through them in a loop, and the center key accepts. onCreate binds the view model, sets the
 * button labels, marks the model as processing and requests the guides on an io thread, with
 * results handled on the main thread. dispatchKeyEvent reads the model's processing flag and
 * current index and ignores left and right while processing is set. A property callback sets up
 * the web view once the model reports the page loaded, and onDestroy removes it.
 */
package com.obrizo.tv.screens.guide;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProvider;

import app.arena.data.w_2;
import app.tv.data.ArenaApiClient;
import app.databinding.ProgramDetailsBinding;
import helpers.ImageTintHelper;

import com.iliria.tv.R;

import session.UserSession;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.CompositeDisposable;

import guides.ProgramViewModel;

import base.BaseActivity;

import util.KeyUtils;
import util.ValueHolder;

public class GuideActivity extends BaseActivity
{
    public ProgramViewModel viewModel;
    public ProgramDetailsBinding binding;

    /**
     * Read from the intent; it decides whether moreButton shows and which label titleText gets.
     */
    public boolean showAcceptButton = false;

    /**
     * Kept in a field so onDestroy can remove exactly this callback instance.
     */
    private Observable.OnPropertyChangedCallback webLoadedCallback;

    @Override
    public boolean dispatchKeyEvent(KeyEvent event)
    {
        ValueHolder<Boolean> flag = KeyUtils.flag;
        final boolean isDown = event.getAction() == KeyEvent.ACTION_DOWN;

        // Only key-down events are handled here; key-up and other actions fall through to the
        // default dispatch.
        if(isDown)
        {
            if(KeyUtils.isDpadRightKey(event.getKeyCode()))
            {
                ProgramViewModel model = this.viewModel;
                // While processing is set the key is still consumed by returning true, so it
                // neither pages nor moves focus.
                if(!model.processing.get())
                {
                    // wrap around to the first item after the last one
                    if(model.currentIndex == model.getItemCount() - 1)
                    {
                        // Example: with 5 items, index 4 goes to 0, and any lower index goes up by
                        // one.
                        model.currentIndex = 0;
                    }
                    else
                    {
                        model.currentIndex++;
                    }
                    model.showCurrentItem();
                }
                return true;
            }

            if(KeyUtils.isDpadLeftKey(event.getKeyCode()))
            {
                ProgramViewModel model = this.viewModel;
                if(!model.processing.get())
                {
                    // wrap around to the last item before the first one
                    int index = model.currentIndex;
                    if(index == 0)
                    {
                        // Example: with 5 items, index 0 goes to 4.
                        model.currentIndex = model.getItemCount() - 1;
                    }
                    else
                    {
                        model.currentIndex = index - 1;
                    }
                    model.showCurrentItem();
                }
                return true;
            }

            if(KeyUtils.isDpadCenterKey(event.getKeyCode()))
            {
                // Center accepts the guide: the caller gets RESULT_OK and the screen closes.
                setResult(Activity.RESULT_OK);
                finish();
                return true;
            }
        }

        // All other keys, and left or right on key-up, keep their default handling.
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_guide);
        this.viewModel = new ViewModelProvider(this).get(ProgramViewModel.class);
        this.registerViewModel(this.viewModel);
        this.binding.setProgramModel(this.viewModel);

        this.showAcceptButton = getIntent().getBooleanExtra("show_accept_button", false);

        // INVISIBLE instead of GONE keeps the button's space, so the other controls stay in place.
        this.binding.moreButton.setVisibility(this.showAcceptButton ? View.VISIBLE : View.INVISIBLE);

        // titleText gets the decline label when the accept button shows, and the back label
        // otherwise.
        this.binding.titleText.setText(this.showAcceptButton ? UserSession.getLanguage().guide.decline_btn : UserSession.getLanguage().news.back_btn);
        this.binding.timeText.setText(UserSession.getLanguage().news.next_btn);
        this.binding.durationText.setText(UserSession.getLanguage().news.previous_btn);

        // The type goes straight into the guides request and is null when the extra is missing.
        this.viewModel.type = getIntent().getStringExtra("type");

        ProgramViewModel model = this.viewModel;
        // Set before the request so left and right keys are ignored from here until processing is
        // cleared.
        model.processing.set(true);
        CompositeDisposable disposables = model.disposables;
        ArenaApiClient repository = model.repository;
        String type = model.type;
        // The language id is sent as a string, taken from the language currently held by the
        // model.
        String languageId = String.valueOf(model.languageObservable.get().id);
        // The network call runs on the io scheduler. Results come back on the main thread, success
        // to CallbackDispatcher with code 5 and errors to w_2 with code 6, and the disposable goes
        // into the model's composite.
        disposables.add(ImageTintHelper.wrap(repository, 0, repository.api.getGuides(repository.getToken(), type, languageId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new app.callbacks.CallbackDispatcher(model, 5), new w_2(model, 6)));

        this.webLoadedCallback = new Observable.OnPropertyChangedCallback()
        {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId)
            {
                // The callback fires on any change of webLoaded but acts only when it is true.
                // Setting a WebViewClient keeps link loads inside this WebView. JavaScript is then
                // enabled and focus moves to the page so remote keys reach it.
                if(viewModel.webLoaded.get())
                {
                    binding.webView.setWebViewClient(new WebViewClient());
                    binding.webView.setWebChromeClient(new WebChromeClient());
                    binding.webView.getSettings().setJavaScriptEnabled(true);
                    binding.webView.requestFocus();
                }
            }
        };
        this.viewModel.webLoaded.addOnPropertyChangedCallback(this.webLoadedCallback);
    }

    @Override
    public void onDestroy()
    {
        // The view model can outlive this activity across configuration changes, so the callback,
        // which holds this activity's binding, is removed here. The null checks cover an onCreate
        // that stopped before both were set.
        if(this.viewModel != null && this.webLoadedCallback != null)
        {
            this.viewModel.webLoaded.removeOnPropertyChangedCallback(this.webLoadedCallback);
        }
        super.onDestroy();
    }
}
