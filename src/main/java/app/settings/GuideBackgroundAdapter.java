/*
 * Lists Guide entries as background choices. When one is selected, its url is published to the
 * shared view model and saved as the background image preference. Each newly created row binding
 * gets a focus listener, while per-item binding adds nothing.
 */
package app.settings;

import app.adapters.BindingListAdapter;
import app.channels.ui.ButtonFocusListener;
import app.databinding.GuideItemBinding;
import helpers.ImageTintHelper;
import app.tv.data.PreferencesStore;

import com.obrizo.tv.models.model.Guide;

import java.util.List;

public class GuideBackgroundAdapter extends BindingListAdapter<Guide, GuideItemBinding> {

    public final SettingsFragment settingsFragment;

    public GuideBackgroundAdapter(SettingsFragment s, List<Guide> guides, int res) {
        super(guides, res);
        settingsFragment = s;
    }

    @Override
    public void onBindingCreated(GuideItemBinding binding) {
        binding.getRoot().setOnFocusChangeListener(new ButtonFocusListener(this, binding, 5));
    }

    @Override
    public void bindItem(Guide guide, int pos, GuideItemBinding presenter) {
    }

    @Override
    public void onItemSelected(Guide msg, int pos) {
        settingsFragment.viewModel.searchText.set(msg.url);
        // Written under background_image in the store's preferences: the same url that was just
        // put in searchText.
        ImageTintHelper.putString(PreferencesStore.getInstance(settingsFragment.getContext()).preferences, "background_image", msg.url);
    }
}
