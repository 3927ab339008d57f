package app.channels.ui;

import androidx.lifecycle.Observer;

import app.adapters.BindingListAdapter;

import java.util.List;

public final class ListAdapterObserver implements Observer {
    public final int kind;
    public final AddInternetChannelsFragment screen;

    public ListAdapterObserver(AddInternetChannelsFragment screen, int kind) {
        this.kind = kind;
        this.screen = screen;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (kind) {
            case 0:
                AddInternetChannelsFragment fragment = this.screen;
                List list = (List) obj;
                // The adapter is attached on every delivery, before its items are set.
                fragment.binding.genresList.setAdapter(fragment.genreAdapter);
                fragment.genreAdapter.setItems(list);
                break;
            default:
                AddInternetChannelsFragment fragment2 = this.screen;
                // This kind ignores its value. The cast to Void means it must be null, and
                // anything else throws ClassCastException. It only empties channelAdapter's items
                // and then calls notifyDataSetChanged().
                Void ignored = (Void) obj;
                BindingListAdapter channelAdapter = fragment2.channelAdapter;
                channelAdapter.items.clear();
                channelAdapter.notifyDataSetChanged();
                break;
        }
    }
}
