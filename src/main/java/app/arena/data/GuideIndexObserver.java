package app.arena.data;

import androidx.lifecycle.Observer;

import app.settings.SettingsFragment;

/**
 * The position of the chosen background image in the settings list (merged lambda, kind 11):
 * the list selects it.
 */
public final class GuideIndexObserver implements Observer {

    public final SettingsFragment fragment;
    public final int kind;

    public GuideIndexObserver(SettingsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object o) {
        fragment.binding.radiosList.setSelectedPosition((Integer) o);
    }
}
