package app.main.listeners;

import com.obrizo.tv.screens.main.MainActivity;

/** Selection listener of the settings section, first column: the settings pages. */
public class SettingsSelectedListener extends MainCategorySelectListener {
    public SettingsSelectedListener(MainActivity activity) {
        super(activity);
    }
}
