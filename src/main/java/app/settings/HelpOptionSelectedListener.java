/*
 * Reacts to a help section being selected by moving the highlight, recording the section in
 * SettingsFragment.currentSection and loading that section's yes and no labels into the toggle
 * list. SettingsToggleAdapter later reads currentSection to decide which preference a toggle
 * choice writes, so the section index and the labels shown must stay in step.
 */
package app.settings;

import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.recyclerview.widget.RecyclerView;

import app.ui2.AppUtils;

import java.util.ArrayList;

public class HelpOptionSelectedListener extends OnChildViewHolderSelectedListener {

    public final SettingsFragment settingsFragment;

    public HelpOptionSelectedListener(SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {

        AppUtils.updateSelectionAlpha(settingsFragment.lastFocusedView, child.itemView);
        settingsFragment.lastFocusedView = child.itemView;

        // Set before the labels are loaded, so a toggle pick acts on the section whose labels are
        // showing. Positions past 1 still update it but leave the toggle list as it was.
        settingsFragment.currentSection = position;

        ArrayList<String> toggleOptions = new ArrayList<>();
        switch (position) {
            case 0:
                toggleOptions.add(settingsFragment.viewModel.languageObservable.get().settings.help.info_box_yes);
                toggleOptions.add(settingsFragment.viewModel.languageObservable.get().settings.help.info_box_no);
                settingsFragment.toggleAdapter.setItems(toggleOptions);
                break;
            case 1:
                toggleOptions.add(settingsFragment.viewModel.languageObservable.get().settings.help.guide_yes_label);
                toggleOptions.add(settingsFragment.viewModel.languageObservable.get().settings.help.guide_no_label);
                settingsFragment.toggleAdapter.setItems(toggleOptions);
                break;
        }
    }

}
