/*
 * Shows the yes and no labels of the current help section as selectable rows and saves a choice as
 * a boolean preference. Which key is written depends on SettingsFragment.currentSection, set when
 * a help section is selected. Rows get a ChannelFocusListener with mode 6 when their binding is
 * created.
 */
package app.settings;

import app.adapters.BindingListAdapter;
import app.base.AppViewModel;
import app.channels.ui.ChannelFocusListener;
import app.databinding.TestItemBindingBase;
import app.utils.StringUtils;

import java.util.List;

public class SettingsToggleAdapter extends BindingListAdapter<String, TestItemBindingBase> {

    public final SettingsFragment settingsFragment;

    public SettingsToggleAdapter(SettingsFragment s, List<String> os, int res) {
        super(os, res);
        settingsFragment = s;
    }

    @Override
    public void onBindingCreated(TestItemBindingBase binding) {
        binding.getRoot().setOnFocusChangeListener(new ChannelFocusListener(this, binding, 6));
    }

    @Override
    public void bindItem(String os, int pos, TestItemBindingBase presenter) {
        presenter.text.setText(os);
    }

    @Override
    public void onItemSelected(String msg, int pos) {
        // The first option turns the setting on, the second turns it off
        switch (settingsFragment.currentSection) {
            // Section 0 writes show_info_box; for example, picking the second row (pos 1) stores
            // false.
            case 0: {
                AppViewModel viewModel = settingsFragment.viewModel;
                StringUtils.putBoolean(viewModel.repository.store.preferences, "show_info_box", pos == 0);
                viewModel.infoBoxMessage.set(viewModel.languageObservable.get().guide.settings.help.info_box.success_msg);
                break;
            }
            // Section 1 writes show_home_guide in the same way; any other section stores nothing
            // and shows no message.
            case 1: {
                AppViewModel viewModel = settingsFragment.viewModel;
                StringUtils.putBoolean(viewModel.repository.store.preferences, "show_home_guide", pos == 0);
                viewModel.infoBoxMessage.set(viewModel.languageObservable.get().guide.settings.help.info_box.success_msg);
                break;
            }
        }

    }
}
