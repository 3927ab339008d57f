/*
 * On each grid selection, hides the remove_internet_channel view kept in mainActivity.leftGrid and
 * stores the new row's view. When the sidebar is at 0 or 1, the current channel's internet_channel
 * flag shows or hides that view and is copied into viewModel.isSearching.
 */
package app.main.listeners;

import androidx.recyclerview.widget.RecyclerView;

import com.obrizo.tv.screens.main.MainActivity;
import com.iliria.tv.R;

public class InternetChannelOverlayListener extends androidx.leanback.widget.OnChildViewHolderSelectedListener {
    public final MainActivity mainActivity;

    public InternetChannelOverlayListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onChildViewHolderSelected(RecyclerView recyclerView,
                                          RecyclerView.ViewHolder viewHolder,
                                          int position, int subposition) {
        // This runs before the -1 check, so a cleared selection still hides the old view.
        if (mainActivity.leftGrid != null)
            mainActivity.leftGrid.setAlpha(0);

        if (position == -1) return;
        // The view is stored even when the sidebar is at 2 or more, so the next selection can hide
        // it.
        mainActivity.leftGrid = viewHolder.itemView.findViewById(R.id.remove_internet_channel);
        int selectedPosition = mainActivity.binding.sidebarGrid.getSelectedPosition();

        if (selectedPosition == 0 || selectedPosition == 1) {
            mainActivity.leftGrid.setAlpha(
                    mainActivity.viewModel.channelList.get(mainActivity.viewModel.channelIndex).internet_channel ? 1 : 0);

            mainActivity.viewModel.isSearching.set(
                    mainActivity.viewModel.channelList
                            .get(mainActivity.viewModel.channelIndex).internet_channel);
        }
    }
}
