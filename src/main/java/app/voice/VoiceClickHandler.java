package app.voice;

import android.view.View;

import com.obrizo.tv.screens.main.MainActivity;

/**
 * The search section's voice button (merged lambda, kind 3): asks for the microphone and starts
 * voice recognition for the search field (results under request code 6666).
 */
public final class VoiceClickHandler implements View.OnClickListener {

    public final MainActivity activity;
    public final int kind;

    public VoiceClickHandler(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        activity.requestAudioPermission(false);
    }
}
