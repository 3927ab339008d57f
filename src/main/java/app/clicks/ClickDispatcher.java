package app.clicks;

import android.view.View;

import com.obrizo.tv.screens.welcome.WelcomeActivity;

/**
 * The welcome screen's free-trial button (merged lambda, kind 6; mButtonSubmit, shown under the
 * sign-in form): shows the register screen (index 3).
 */
public final class ClickDispatcher implements View.OnClickListener {

    public final WelcomeActivity activity;
    public final int kind;

    public ClickDispatcher(WelcomeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        activity.viewModel.observableIndex.set(3);
    }
}
