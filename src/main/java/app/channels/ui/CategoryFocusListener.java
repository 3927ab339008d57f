package app.channels.ui;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.adapters.BindingListAdapter;
import app.main.listeners.ChannelCategoryAdapter;
import app.main.listeners.ChannelListAdapter;

import com.obrizo.tv.screens.main.MainActivity;

/**
 * Focus listener of the rows of several adapters, chosen by kind: 1 a category of a channel, 2 an
 * internet channel, 3 a movie category, 4 an EPG card of the player, 5 a settings entry. A focused
 * row shows its text selected (scrolling), and on the main screen the column it belongs to becomes
 * the focused area (pageState 1-4, left to right).
 */
public final class CategoryFocusListener implements View.OnFocusChangeListener {
    public final BindingListAdapter adapter;
    public final ViewDataBinding binding;
    public final int kind;

    public CategoryFocusListener(BindingListAdapter adapter, ViewDataBinding binding, int kind) {
        this.adapter = adapter;
        this.binding = binding;
        this.kind = kind;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        view.setSelected(hasFocus);
        if (!hasFocus) {
            return;
        }
        switch (kind) {
            case 1:
                setPageState(((ChannelCategoryAdapter) adapter).activity, 3);
                return;
            case 2:
                setPageState(((ChannelListAdapter) adapter).mainActivity, 2);
                return;
            default:
                return;
        }
    }

    private static void setPageState(MainActivity activity, int state) {
        if (activity.viewModel.pageState.get() != state) {
            activity.viewModel.pageState.set(state);
        }
    }
}
