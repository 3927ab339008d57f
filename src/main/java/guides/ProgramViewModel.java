package guides;

import android.app.Application;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import app.base.AppViewModel;

import com.obrizo.tv.models.model.Guide;
import com.obrizo.tv.models.model.GuideTextSection;

import java.util.ArrayList;
import java.util.List;

/**
 * A help guide of one type: pages of images, or (textMode) pages of HTML text, shown one at a
 * time from currentIndex.
 */
public class ProgramViewModel extends AppViewModel {
    /** The guide type asked for ("General", "InternetTV ", "Login"). */
    public String type;
    public int currentIndex;
    public List<Guide> images = new ArrayList<>();
    public List<GuideTextSection> textSections = new ArrayList<>();
    /** True when the pages are text sections. */
    public ObservableBoolean textMode = new ObservableBoolean();
    public ObservableBoolean loadingObservable = textMode;
    /** Set when a text page is handed to the web view. */
    public ObservableBoolean webLoaded = new ObservableBoolean();
    public ObservableField<Guide> guideObservable = new ObservableField<>();
    public ObservableField<GuideTextSection> textObservable = new ObservableField<>();
    /** "page/pages" of the current page. */
    public ObservableField<String> descriptionObservable = new ObservableField<>();

    public ProgramViewModel(Application application) {
        super(application);
    }

    public int getItemCount() {
        return textMode.get() ? textSections.size() : images.size();
    }

    /** Shows the page at currentIndex. */
    public void showCurrentItem() {
        if (getItemCount() == 0) {
            return;
        }
        if (textMode.get()) {
            textObservable.set(textSections.get(currentIndex));
            webLoaded.set(true);
        } else {
            guideObservable.set(images.get(currentIndex));
        }
        descriptionObservable.set((currentIndex + 1) + "/" + getItemCount());
    }

    /** Starts again from the first page. */
    public void refresh() {
        currentIndex = 0;
        showCurrentItem();
    }
}
