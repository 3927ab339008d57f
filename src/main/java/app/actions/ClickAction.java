package app.actions;

import android.view.View;

import com.obrizo.tv.screens.welcome.WelcomeActivity;

/**
 * The welcome screen's free-trial button (merged lambda, kind 6): shows the register screen
 * (index 3).
 */
public final class ClickAction implements View.OnClickListener {

    public final WelcomeActivity activity;
    public final int kind;

    public ClickAction(WelcomeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        activity.viewModel.observableIndex.set(3);
    }
}
