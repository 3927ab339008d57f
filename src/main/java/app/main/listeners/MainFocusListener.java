package app.main.listeners;

import android.view.View;

import com.obrizo.tv.screens.main.MainActivity;

import java.util.Objects;

import app.ui2.AppUtils;

/**
 * A custom focus change listener used within the MainActivity to manage
 * focus-related events, such as triggering UI actions when focus changes.
 * It implements the OnFocusChangeListener interface.
 */
public final class MainFocusListener implements View.OnFocusChangeListener {

    // An integer that defines the specific behavior or type of focus change event.
    // It's used in the switch-case to determine what action to take based on the kind of focus change.
    public final int kind;

    // The MainActivity instance on which the focus change event is being handled.
    public final MainActivity activity;

    /**
     * Constructor for MainFocusListener.
     *
     * @param activity The MainActivity instance that this listener is associated with.
     * @param kind     An integer that defines the type of focus event this listener will handle.
     */
    public MainFocusListener(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * This method is called when the focus state of the associated view is changed.
     * It handles specific focus changes based on the `kind` parameter.
     *
     * @param view     The view whose focus has changed. This parameter is required by the OnFocusChangeListener interface.
     * @param hasFocus The new focus state. True if the view has focus, false if it lost focus.
     */
    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.kind) {
            // Kind 0 reacts only when focus is gained; losing focus does nothing.
            case 0:
                MainActivity mainActivity = this.activity;
                int i = MainActivity.INITIAL_FLAG;
                Objects.requireNonNull(mainActivity);
                if (hasFocus) {
                    AppUtils.onFocusGained(mainActivity);
                    return;
                }
                return;
            // Every kind other than 0 lands here. On focus gain it sets focusedSection to 23,
            // skipping the call when it already holds 23, and it does nothing on focus loss.
            default:
                MainActivity mainActivity2 = this.activity;
                int i2 = MainActivity.INITIAL_FLAG;
                Objects.requireNonNull(mainActivity2);
                if (hasFocus) {
                    androidx.databinding.ObservableInt state = mainActivity2.viewModel.focusedSection;
                    if (state.get() != 23) {
                        state.set(23);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
