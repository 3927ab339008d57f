package app.main.listeners;

import android.view.View;

import com.obrizo.tv.screens.main.MainActivity;

/** Clicks on the main screen's buttons; kind 0 is the internet section's add button. */
public final class ActivityClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int kind;

    public ActivityClickListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Opens the screen that adds internet channels.
        activity.viewModel.openAddChannelsEvent.setValue(null);
    }
}
