/*
 * Handles two kinds of click by mode: mode 0 fires refreshAllEvent with a null value as a bare
 * signal, and any other mode opens the speed test activity.
 */
package app.settings;

import android.content.Intent;
import android.view.View;

import com.obrizo.tv.speedtest.ui.SpeedtestActivity;

public final class SpeedTestClickListener implements View.OnClickListener {

    public final SettingsFragment fragment;
    public final int mode;

    public SpeedTestClickListener(SettingsFragment f, int i) {
        mode = i;
        fragment = f;
    }

    @Override
    public void onClick(View v) {
        // SettingsFragment passes mode 0 for subtitleView and 1 for playPauseButton.
        switch (mode) {
            case 0:
                fragment.viewModel.refreshAllEvent.setValue(null);
                break;
            default:
                fragment.startActivity(new Intent(fragment.getActivity(), SpeedtestActivity.class));
                break;
        }
    }
}
