package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;

import app.base.AppViewModel;

/**
 * The binding of the included layout_time (logo and weather fragment) as the screens that include
 * it see it. WeatherFragmentBinding is its one implementation.
 */
public abstract class FooterBinding extends WeatherBaseBinding {

    public FooterBinding(@Nullable Object bindingComponent, View root, int localFieldCount,
            FragmentContainerView fragmentWeather, ImageView ivLogo) {
        super(bindingComponent, root, localFieldCount, fragmentWeather, ivLogo);
    }

    public void setViewModel(@Nullable AppViewModel viewModel) {
        setWeatherModel(viewModel);
    }
}
