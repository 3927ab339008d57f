package app.category;

import android.app.Application;

import androidx.databinding.k_2;

import com.obrizo.tv.models.model.SettingsLabels;

import app.ui2.SingleLiveEvent;

import viewmodel.AppViewModel;

public class ParentalSettingsViewModel extends AppViewModel {

    public k_2<SettingsLabels.ParentalLabel> parentalLabels = new k_2<>();
    public k_2<String> pinPart1 = new k_2<>();
    public k_2<String> pinPart2 = new k_2<>();
    public k_2<String> pinPart3 = new k_2<>();
    public k_2<String> pinPart4 = new k_2<>();
    public SingleLiveEvent<Void> resultEvent = new SingleLiveEvent<>();
    /**
     * This is set back to an empty string after a successful PIN change.
     */
    public String categoriesPin;

    public ParentalSettingsViewModel(Application application) {
        super(application);
        parentalLabels.f(languageObservable.q.settings.parental);
    }

    /**
     * Joins the four parts in order 1 to 4. A null part shows up as the text "null" in the result.
     */
    public String getPin() {
        return pinPart1.q + pinPart2.q + pinPart3.q + pinPart4.q;
    }
}
