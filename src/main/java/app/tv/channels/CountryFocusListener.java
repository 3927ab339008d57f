/*
 * Keeps the selection highlight for gridOne, which shows categoryAdapter. Each valid selection
 * passes the previously highlighted view and the new one to AppUtils.updateSelectionAlpha, then
 * stores the new view for the next call. Unlike the two other grid listeners, it schedules no
 * load.
 */
package app.tv.channels;

import android.view.View;

import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.recyclerview.widget.RecyclerView;

import app.ui2.AppUtils;

/**
 * Selection callback for the grid holding the category adapter; only moves the highlight.
 */
public class CountryFocusListener extends OnChildViewHolderSelectedListener {
    public final InternetChannelsByCountryFragment fragment;

    public CountryFocusListener(InternetChannelsByCountryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
        if (position == -1) return;

        InternetChannelsByCountryFragment f = fragment;
        View prev = f.countryFocusedView;
        View cur = child.itemView;
        AppUtils.updateSelectionAlpha(prev, cur);
        f.countryFocusedView = cur;
    }
}
