package app.settings;

import androidx.leanback.widget.VerticalGridView;
import androidx.lifecycle.Observer;

import com.obrizo.tv.models.model.Guide;
import com.obrizo.tv.models.model.SettingsLabels;

import java.util.Arrays;
import java.util.List;

/**
 * The settings pages that fill the page list (settingsGrid): kind 0 observes optionSelectedEvent
 * (4 the help rows, whose toggles go to the second list; 5 the background images), kind 1 the
 * loaded background images (guidesEvent), of which the saved one is selected.
 */
public final class SettingsPageObserver implements Observer<Object> {
    public final SettingsFragment fragment;
    public final int kind;

    public SettingsPageObserver(SettingsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        VerticalGridView list = fragment.binding.settingsGrid;
        if (kind == 1) {
            List<Guide> images = (List<Guide>) value;
            fragment.backgroundAdapter.setItems(images);
            for (int i = 0; i < images.size(); i++) {
                if (images.get(i).url.equals(fragment.viewModel.imageUrlObservable.get())) {
                    fragment.viewModel.guideIndexEvent.setValue(i);
                }
            }
        } else if ((Integer) value == 4) {
            SettingsLabels.HelpLabel help = fragment.viewModel.languageObservable.get().settings.help;
            fragment.settingsAdapter.setItems(Arrays.asList(help.info_box_label, help.guide_label));
            list.setAdapter(fragment.settingsAdapter);
            list.setOnChildViewHolderSelectedListener(new HelpOptionSelectedListener(fragment));
        } else {
            list.setAdapter(fragment.backgroundAdapter);
            list.setOnChildViewHolderSelectedListener(null);
        }
    }
}
