/*
 * Observer that feeds LiveData lists to the add-internet-channels fragment: kind 0 gives the list
 * to categoryAdapter, and any other kind gives it to channelAdapter and then selects position 0 of
 * the channel list.
 */
package app.channels.ui;

import androidx.lifecycle.Observer;

import java.util.List;

public final class ListObserver implements Observer {
    public final int kind;
    public final AddInternetChannelsFragment screen;

    public ListObserver(AddInternetChannelsFragment screen, int kind) {
        this.kind = kind;
        this.screen = screen;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (kind) {
            case 0:
                AddInternetChannelsFragment fragment = this.screen;
                List list = (List) obj;
                fragment.categoryAdapter.setItems(list);
                break;
            default:
                AddInternetChannelsFragment fragment2 = this.screen;
                List list2 = (List) obj;
                fragment2.channelAdapter.setItems(list2);
                // Runs after setItems, so the reset selection points at the first of the new
                // items.
                fragment2.binding.channelsList.setSelectedPosition(0);
                break;
        }
    }
}
