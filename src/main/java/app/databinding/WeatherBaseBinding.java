/*
 * Abstract base that forwards the binding component, root and local field count to ViewDataBinding
 * and holds no fields; subclasses implement setWeatherModel to take an AppViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import app.base.AppViewModel;

public abstract class WeatherBaseBinding extends ViewDataBinding {
    public WeatherBaseBinding(@Nullable java.lang.Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , FragmentContainerView fragmentWeather
        , ImageView ivLogo
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setWeatherModel(@Nullable AppViewModel WeatherModel);
}
