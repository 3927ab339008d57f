/*
 * When a row in a guide list is selected, moves the shared highlight and copies that guide's url
 * into the view model's labelField.
 */
package app.settings;

import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.recyclerview.widget.RecyclerView;

import app.main.listeners.ChannelsViewModel;
import app.ui2.AppUtils;

public class UrlItemSelectedListener extends OnChildViewHolderSelectedListener {
    public final SettingsFragment settingsFragment;

    public UrlItemSelectedListener(SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
        // -1 means no row is selected, so nothing changes.
        if (position == -1)
            return;
        AppUtils.updateSelectionAlpha(settingsFragment.lastFocusedView, child.itemView);
        settingsFragment.lastFocusedView = child.itemView;
        ChannelsViewModel viewModel = settingsFragment.viewModel;
        // The row position is used directly as an index into guidesEvent's current list, so the
        // rows shown must follow that list's order.
        viewModel.labelField.set(viewModel.guidesEvent.getValue().get(position).url);
    }
}
