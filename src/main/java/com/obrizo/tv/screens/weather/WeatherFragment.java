/*
 * Weather panel that shares a WeatherViewModel with its host activity and keeps a day-name label
 * in step with a clock view. onCreateView inflates the binding, and onActivityCreated then fetches
 * and binds the view model. After that, every text change of the clock refreshes the day name from
 * the current language. setLanguage relies on both steps having run first.
 */
package com.obrizo.tv.screens.weather;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.databinding.WeatherBinding;

import com.obrizo.tv.models.model.Language;
import com.iliria.tv.R;

public class WeatherFragment extends Fragment {

    private WeatherBinding binding;
    private WeatherViewModel viewModel;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to the activity rather than the fragment, so the fragment and its activity use
        // one shared instance.
        viewModel = new ViewModelProvider(getActivity()).get(WeatherViewModel.class);
        binding.setModel(viewModel);
        binding.dateClock.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both the language and its days table may still be null before language data
                // arrives; in that case the label is left as it was.
                if (viewModel.languageObservable.get() != null &&
                        viewModel.languageObservable.get().days != null) {
                    binding.dayText.setText(viewModel.languageObservable.get().days.getCurrentDay());
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_weather, container, false, null);
        return binding.getRoot();
    }

    public void setLanguage(Language language) {
        viewModel.languageObservable.set(language);
        // Updates the label at once instead of waiting for the next clock change; language and
        // language.days must be non-null here.
        binding.dayText.setText(language.days.getCurrentDay());
    }
}
