/*
 * Fills the weather panel from a WeatherViewModel. The day label comes from the current language's
 * days labels, the icon, city and temperature come from the current Weather, and the two clocks
 * get fixed formats. The model's languageObservable and weather fields are registered as local
 * observables 0 and 1, so a change to either marks only its own dirty bit. setModel marks 0x4 and
 * invalidateAll marks 0x8. executeBindings takes and clears the flags under the lock and runs only
 * the blocks whose mask matches.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import binding2.TextViewBindings;
import com.obrizo.tv.models.model.DaysLabels;
import com.obrizo.tv.models.model.Language;
import com.obrizo.tv.models.model.Weather;
import com.obrizo.tv.screens.weather.WeatherViewModel;
import com.iliria.tv.R;
import app.binding.ImageBindingAdapter;

public class WeatherDetailBinding extends WeatherBinding {

    /**
     * view1 and the city-temperature layout are found by id at slots 7 and 8. Slot 0 is the root
     * and slots 1 to 6 are the tagged views.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.view1, 7);
        sViewsWithIds.put(R.id.layout_city_temperature, 8);
    }

    public long mDirtyFlags = -1L;

    public WeatherDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private WeatherDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2, (TextClock) bindings[2], (ImageView) bindings[4], (LinearLayoutCompat) bindings[8],
                (TextClock) bindings[1], (TextView) bindings[6], (TextView) bindings[5], (TextView) bindings[3], (View) bindings[7]);
        this.dateClock.setTag(null);
        this.iconImage.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.timeClock.setTag(null);
        this.cityText.setTag(null);
        this.temperatureText.setTag(null);
        this.dayText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 is bit 0x8, the only bit that sets the clock formats; the language and weather
            // masks both include it as well.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is languageObservable and 1 is weather, matching the updateRegistration calls
        // in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeModelLanguageObservable((ObservableField<Language>) object, fieldId);
            case 1 :
                return onChangeModelWeather((ObservableField<Weather>) object, fieldId);
        }
        return false;
    }
    // field id 0 means the whole observable changed
    private boolean onChangeModelLanguageObservable(ObservableField<Language> ModelLanguageObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelWeather(ObservableField<Weather> ModelWeather, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // variable id 4 is the view model
        if (4 == variableId) {
            setModel((WeatherViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable WeatherViewModel model) {
        this.model = model;
        synchronized(this) {
            // Bit 0x4 is in both the 0xd and 0xe masks, so a new model re-reads and re-registers
            // both observables.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<Language> ModelLanguageObservable = null;
        ObservableField<Weather> ModelWeather = null;
        java.lang.String modelLanguageObservableDaysGetCurrentDay = null;
        java.lang.String icon = null;
        java.lang.String city = null;
        java.lang.String temperature = null;
        com.obrizo.tv.screens.weather.WeatherViewModel model = this.model;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is 0x1, 0x4 and 0x8: a language change, a new model or a full invalidation.
            if ((dirtyFlags & 0xdL) != 0) {
                if (model != null) {
                    // read model.languageObservable
                    ModelLanguageObservable = model.languageObservable;
                }
                // Registers the language field under id 0, replacing any earlier one. With a null
                // model or field, the slot is cleared.
                updateRegistration(0, ModelLanguageObservable);

                Language modelLanguageObservableValue = null;
                if (ModelLanguageObservable != null) {
                    // read model.languageObservable.get()
                    modelLanguageObservableValue = ModelLanguageObservable.get();
                }
                DaysLabels modelLanguageObservableDays = null;
                if (modelLanguageObservableValue != null) {
                    // read model.languageObservable.get().days
                    modelLanguageObservableDays = modelLanguageObservableValue.days;
                }
                // Each link of model, language and days is null-checked. Any null leaves the day
                // text null, and that null is still written to dayText.
                if (modelLanguageObservableDays != null) {
                    // read model.languageObservable.get().days.getCurrentDay()
                    modelLanguageObservableDaysGetCurrentDay = modelLanguageObservableDays.getCurrentDay();
                }
            }
            // 0xe is 0x2, 0x4 and 0x8. Example: weather.set(w) notifies with field id 0 and
            // onChangeModelWeather adds 0x2. This block and the icon, city and temperature updates
            // then run, while the day text is left alone.
            if ((dirtyFlags & 0xeL) != 0) {
                if (model != null) {
                    // read model.weather
                    ModelWeather = model.weather;
                }
                updateRegistration(1, ModelWeather);

                Weather modelWeatherValue = null;
                if (ModelWeather != null) {
                    // read model.weather.get()
                    modelWeatherValue = ModelWeather.get();
                }
                // A null Weather leaves icon, city and temperature null, and they are still pushed
                // to the views.
                if (modelWeatherValue != null) {
                    // read model.weather.get().icon
                    icon = modelWeatherValue.icon;
                    // read model.weather.get().city
                    city = modelWeatherValue.city;
                    // read model.weather.get().temperature
                    temperature = modelWeatherValue.temperature;
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {
            // TextClock uses the 24-hour format when the system is in 24-hour mode and the 12-hour
            // format otherwise. Setting the same pattern on both gives the same text either way,
            // so the time always shows as HH:mm.
            this.dateClock.setFormat12Hour("dd.MM. ");
            this.dateClock.setFormat24Hour("dd.MM. ");
            this.timeClock.setFormat12Hour("HH:mm");
            this.timeClock.setFormat24Hour("HH:mm");
        }
        if ((dirtyFlags & 0xeL) != 0) {
            ImageBindingAdapter.loadImage(this.iconImage, icon);
            TextViewBindings.setTextIfChanged(this.cityText, city);
            TextViewBindings.setTextIfChanged(this.temperatureText, temperature);
        }
        // Only reached for bits 0x1, 0x4 or 0x8, so a weather-only change never rewrites the day
        // label.
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindings.setTextIfChanged(this.dayText, modelLanguageObservableDaysGetCurrentDay);
        }
    }
}
