package app.welcome;

import androidx.leanback.widget.o_2;
import androidx.recyclerview.widget.RecyclerView;

import com.obrizo.tv.screens.weather.WeatherFragment;
import com.obrizo.tv.screens.welcome.WelcomeActivity;
import com.iliria.tv.R;

public class LanguageSelectionListener extends o_2 {

    public final WelcomeActivity activity;

    public LanguageSelectionListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(RecyclerView recyclerView, RecyclerView.a0_2 holder, int position, int subPosition) {
        // Position -1 means nothing is selected; get(-1) below would throw.
        if (position == -1) {
            return;
        }

        WelcomeViewModel viewModel = activity.viewModel;
        // The selection must be set before loadRegisterInfo, which reads its id.
        if (viewModel.languages.d() != null) {
            viewModel.languageObservable.f(viewModel.languages.d().get(position));
            viewModel.loadRegisterInfo();
        }

        WeatherFragment fragment = (WeatherFragment) activity.l().H(R.id.fragment_weather);
        if (fragment != null) {
            fragment.setLanguage(activity.viewModel.languageObservable.q);
        }

        // In languageMode the label shows the settings caption, otherwise the welcome caption.
        if (activity.languageMode) {
            activity.binding.languageLabel.setText(activity.viewModel.languageObservable.q.settings.submenu.language);
        } else {
            activity.binding.languageLabel.setText(activity.viewModel.languageObservable.q.language.welcome);
        }

    }
}
