/*
 * Sends a row click to one of two handlers, and the constructor sets which one through kind. Kind
 * 0 edits the current channel's category membership through a ChannelCategoryAdapter's view model.
 * Kind 1 passes item and position to a BindingListAdapter's onItemClick. Target and item are
 * stored as Object and cast back in onClick, so they must be the types the constructor for that
 * kind accepted.
 */
package app.main.listeners;

import android.view.View;

import com.obrizo.tv.models.model.TvChannelCategory;

import app.adapters.BindingListAdapter;

/**
 * Single listener class that routes clicks to the appropriate adapter handler.
 */
public final class DispatchingClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;
    public final Object item;
    public final int position;

    public DispatchingClickListener(ChannelCategoryAdapter target, int position, TvChannelCategory item) {
        this.kind = 0;
        this.target = target;
        this.position = position;
        this.item = item;
    }

    public DispatchingClickListener(BindingListAdapter<?,?> target, Object item, int position) {
        this.kind = 1;
        this.target = target;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0 -> {
                ChannelCategoryAdapter adapter = (ChannelCategoryAdapter) target;
                TvChannelCategory category = (TvChannelCategory) item;
                // Every branch acts on vm.channelList at vm.channelIndex, so channelIndex must be
                // in range when the click arrives.
                HomeViewModel vm = adapter.mainActivity.viewModel;
                // The first row assigns the category; other rows toggle the channel's membership
                if (position == 0) {
                    vm.assignCategory(vm.channelList.get(vm.channelIndex), category);
                } else if (category.checkBoxChecked.get()) {
                    // A checked category is removed from the channel, and an unchecked one is
                    // added.
                    vm.removeChannelFromCategory(vm.channelList.get(vm.channelIndex).id, category.id, category);
                } else {
                    vm.addChannelToCategory(vm.channelList.get(vm.channelIndex).id, category.id, category);
                }
            }
            case 1 -> ((BindingListAdapter<Object, ?>) target).onItemClick(item, position);
        }
    }
}
