package parental;

import android.app.Application;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;

import app.base.AppViewModel;
import app.ui2.SingleLiveEvent;

import com.obrizo.tv.models.model.TvChannelCategory;

import java.util.ArrayList;
import java.util.List;

/**
 * The parental-control category list: items are the categories shown, displayItems (also
 * categoriesLiveData) their names as rows, emptyState (also finishEvent) fires when there is
 * nothing to show.
 */
public class ListViewModel extends AppViewModel {
    public List<TvChannelCategory> items = new ArrayList<>();
    /** Position of the selected row in items. */
    public int selectedIndex;
    /** True when categories are being locked, false when unlocked. */
    public ObservableBoolean addModeLiveData = new ObservableBoolean();
    public MutableLiveData<List<String>> categoriesLiveData = new MutableLiveData<>();
    public MutableLiveData<List<String>> displayItems = categoriesLiveData;
    public SingleLiveEvent<Void> finishEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> emptyState = finishEvent;

    public ListViewModel(Application application) {
        super(application);
    }

    /** The row texts for categories: their names, in order. */
    public List<String> toDisplayItems(List<TvChannelCategory> categories) {
        List<String> names = new ArrayList<>();
        for (TvChannelCategory category : categories) {
            names.add(category.category_name);
        }
        return names;
    }
}
