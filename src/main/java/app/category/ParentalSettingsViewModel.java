/*
 * Holds the state of the parental settings screen. The labels come from the current language's
 * parental section, and the PIN is entered as four separate parts that getPin joins. resultEvent
 * is the base class's refreshEvent, so the PIN change callback signals completion through it.
 */
package app.category;

import android.app.Application;

import androidx.databinding.ObservableField;

import com.obrizo.tv.models.model.SettingsLabels;

import app.ui2.SingleLiveEvent;

import app.base.AppViewModel;

public class ParentalSettingsViewModel extends AppViewModel {

    public ObservableField<SettingsLabels.ParentalLabel> parentalLabels = new ObservableField<>();
    public ObservableField<String> pinPart1 = new ObservableField<>();
    public ObservableField<String> pinPart2 = new ObservableField<>();
    public ObservableField<String> pinPart3 = new ObservableField<>();
    public ObservableField<String> pinPart4 = new ObservableField<>();
    public SingleLiveEvent<Void> resultEvent = new SingleLiveEvent<>();
    /**
     * Pending PIN value. The PIN change success callback empties it after the new PIN has been
     * saved to preferences.
     */
    public String categoriesPin;

    public ParentalSettingsViewModel(Application application) {
        super(application);
        parentalLabels.set(languageObservable.get().settings.parental);
        // The lock and unlock callbacks report their result through refreshEvent.
        resultEvent = refreshEvent;
    }

    /**
     * Joins the four parts in order, so parts "1", "2", "3", "4" give "1234".
     */
    public String getPin() {
        return pinPart1.get() + pinPart2.get() + pinPart3.get() + pinPart4.get();
    }
}
