/*
 * Abstract binding for a weather panel. It holds a date clock, a time clock, a day label, a city
 * label, a temperature label and an icon image, plus a bindable WeatherViewModel that subclasses
 * set through setModel. WeatherDetailBinding fills these from its mapped views and refreshes them
 * from the view model's observables.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obrizo.tv.screens.weather.WeatherViewModel;

public abstract class WeatherBinding extends ViewDataBinding {

    public static final int NO_ID = 0;
    @NonNull
    public final TextClock dateClock;
    @NonNull
    public final TextView dayText;
    @NonNull
    public final TextView cityText;
    @NonNull
    public final ImageView iconImage;
    @Bindable
    public WeatherViewModel model;
    @NonNull
    public final TextView temperatureText;
    @NonNull
    public final TextClock timeClock;

    /**
     * Subclasses must pass views in the order date clock, icon, city-temperature layout, time
     * clock, city text, temperature text, day text, view1.
     */
    public WeatherBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, @NonNull final TextClock dateClock, @NonNull final ImageView iconImage, @NonNull final LinearLayoutCompat layoutCityTemperature,
                         @NonNull TextClock timeClock, @NonNull TextView cityText, @NonNull TextView temperatureText, @NonNull TextView dayText, @NonNull View view1) {
        super(bindingComponent, root, localFieldCount);
        this.dateClock = dateClock;
        this.iconImage = iconImage;
        this.timeClock = timeClock;
        this.cityText = cityText;
        this.temperatureText = temperatureText;
        this.dayText = dayText;
    }

    public abstract void setModel(@Nullable WeatherViewModel weatherViewModel);

}
