package app.main.listeners;

import android.view.View;

import com.obrizo.tv.screens.main.MainActivity;
import com.iliria.tv.R;

import java.util.Objects;

import app.databinding.CategoryItemBinding;

/**
 * A custom focus change listener used within the MainActivity to manage
 * focus-related events, such as triggering UI actions when focus changes.
 * It implements the OnFocusChangeListener interface.
 */
public final class MainFocusColorListener implements View.OnFocusChangeListener {

    // An integer that defines the specific behavior or type of focus change event.
    // It's used in the switch-case to determine what action to take based on the kind of focus change.
    public final int kind;

    // The MainActivity instance on which the focus change event is being handled.
    public final MainActivity activity;

    /**
     * Constructor for MainFocusColorListener.
     *
     * @param activity The MainActivity instance that this listener is associated with.
     * @param kind     An integer that defines the type of focus event this listener will handle.
     */
    public MainFocusColorListener(MainActivity activity, int kind) {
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
            case 0:
                MainActivity mainActivity = this.activity;
                int i = MainActivity.INITIAL_FLAG;
                Objects.requireNonNull(mainActivity);
                // Kind 0 acts only when focus is gained while contentGrid has no child views;
                // focus is then passed on.
                if (hasFocus && mainActivity.binding.contentGrid.getChildCount() == 0) {
                    // screenMode 7 sends focus to internetChannelAdapter; every other mode sends
                    // it to selectedCategory.
                    if (mainActivity.viewModel.screenMode.get() == 7) {
                        mainActivity.binding.internetChannelAdapter.requestFocus();
                        return;
                    } else {
                        mainActivity.binding.selectedCategory.requestFocus();
                        return;
                    }
                }
                return;
            // Every kind other than 0 lands here.
            default:
                MainActivity mainActivity2 = this.activity;
                int i2 = MainActivity.INITIAL_FLAG;
                Objects.requireNonNull(mainActivity2);
                if (hasFocus) {
                    CategoryItemBinding categoryBinding = mainActivity2.selectedCategoryBinding;
                    // selectedCategoryBinding may be null. When it is set, its icon and title get
                    // the unfocused color before focusedSection changes.
                    if (categoryBinding != null) {
                        categoryBinding.icon.setColorFilter(mainActivity2.getResources().getColor(R.color.rv_color_unfocused));
                        mainActivity2.selectedCategoryBinding.title.setTextColor(mainActivity2.getResources().getColor(R.color.rv_color_unfocused));
                    }
                    androidx.databinding.ObservableInt state = mainActivity2.viewModel.focusedSection;
                    // focusedSection is set to 5 only if it holds another value.
                    if (state.get() != 5) {
                        state.set(5);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
