/*
 * Reacts to focus moving in the language list. The focused language becomes the view model's
 * current one and register info is reloaded for it. The weather fragment gets the language if it
 * is present, and the label above the list shows that language's own wording.
 */
package app.welcome;

import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.recyclerview.widget.RecyclerView;

import com.obrizo.tv.screens.weather.WeatherFragment;
import com.obrizo.tv.screens.welcome.WelcomeActivity;
import com.iliria.tv.R;

public class LanguageSelectionListener extends OnChildViewHolderSelectedListener {

    public final WelcomeActivity activity;

    public LanguageSelectionListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChildViewHolderSelected(RecyclerView recyclerView, RecyclerView.ViewHolder holder, int position, int subPosition) {
        // -1 is RecyclerView.NO_POSITION, which is reported when nothing is selected, so there is
        // no row to read.
        if (position == -1) {
            return;
        }

        WelcomeViewModel viewModel = activity.viewModel;
        if (viewModel.languages.getValue() != null) {
            viewModel.languageObservable.set(viewModel.languages.getValue().get(position));
            viewModel.loadRegisterInfo();
        }

        WeatherFragment fragment = (WeatherFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_weather);
        if (fragment != null) {
            fragment.setLanguage(activity.viewModel.languageObservable.get());
        }

        if (activity.languageMode) {
            // In language mode the label uses the settings menu wording; otherwise it uses the
            // welcome text.
            activity.binding.languageLabel.setText(activity.viewModel.languageObservable.get().settings.submenu.language);
        } else {
            activity.binding.languageLabel.setText(activity.viewModel.languageObservable.get().language.welcome);
        }

    }
}
