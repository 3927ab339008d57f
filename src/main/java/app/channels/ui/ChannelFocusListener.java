package app.channels.ui;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.adapters.BindingListAdapter;
import app.main.listeners.ChannelAdapter;
import app.main.listeners.ChannelCategoryAdapter;
import app.main.listeners.EpgListAdapter;
import app.main.listeners.M3uListAdapter;

import com.obrizo.tv.screens.main.MainActivity;

/**
 * Focus listener of the rows of several adapters, chosen by kind: 1 the channel column, 2 the EPG
 * column, 3 the favourite row of a channel's categories, 4 an M3U list row, 5 a channel logo of the
 * player, 6 a settings option. A focused row shows its text selected (scrolling), and on the main
 * screen the column it belongs to becomes the focused area (pageState 1-4, left to right).
 */
public final class ChannelFocusListener implements View.OnFocusChangeListener {
    public final BindingListAdapter adapter;
    public final ViewDataBinding binding;
    public final int kind;

    public ChannelFocusListener(BindingListAdapter adapter, ViewDataBinding binding, int kind) {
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
                setPageState(((ChannelAdapter) adapter).activity, 2);
                return;
            case 2:
                setPageState(((EpgListAdapter) adapter).activity, 4);
                return;
            case 3:
                setPageState(((ChannelCategoryAdapter) adapter).activity, 3);
                return;
            case 4:
                setPageState(((M3uListAdapter) adapter).mainActivity, 2);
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
