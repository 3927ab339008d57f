/*
 * Shows plain string options, with each row's text set from its item. Every newly created row
 * binding gets a CategoryFocusListener with mode 5, and selecting an item triggers nothing here.
 */
package app.settings;

import app.adapters.BindingListAdapter;
import app.channels.ui.CategoryFocusListener;
import app.databinding.TestItemBindingBase;

import java.util.List;

public class SettingsItemAdapter extends BindingListAdapter<String, TestItemBindingBase> {

    public final SettingsFragment settingsFragment;

    public SettingsItemAdapter(SettingsFragment s, List<String> os, int res) {
        super(os, res);
        settingsFragment = s;
    }

    @Override
    public void onBindingCreated(TestItemBindingBase binding) {
        binding.getRoot().setOnFocusChangeListener(new CategoryFocusListener(this, binding, 5));
    }

    @Override
    public void bindItem(String os, int pos, TestItemBindingBase presenter) {
        presenter.text.setText(os);
    }

    @Override
    public void onItemSelected(String option, int pos) {
    }
}
