/*
 * Turns focus gained on a settings view into an errorIndexEvent value, chosen by the mode given at
 * construction; losing focus sends nothing.
 */
package app.settings;

import android.view.View;

public final class SettingsFocusListener implements View.OnFocusChangeListener {
    public final SettingsFragment fragment;
    public final int mode;

    public SettingsFocusListener(SettingsFragment f, int i) {
        mode = i;
        fragment = f;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        switch (mode) {
            case 0:
                if (hasFocus) {
                    fragment.viewModel.errorIndexEvent.setValue(0);
                }
                break;
            // Every mode other than 0 posts 3; SettingsFragment uses mode 1 for subtitleView.
            default:
                if (hasFocus) {
                    fragment.viewModel.errorIndexEvent.setValue(3);
                }
                break;
        }
    }
}
