package app.main.listeners;

import com.obrizo.tv.models.model.M3uList;
import com.obrizo.tv.screens.main.MainActivity;

import java.util.List;

import app.adapters.BindingListAdapter;
import app.databinding.M3uItemBinding;
import app.channels.ui.ButtonFocusListener;
import app.channels.ui.ChannelFocusListener;

public class M3uListAdapter extends BindingListAdapter<M3uList, M3uItemBinding> {
    public final MainActivity mainActivity;

    public M3uListAdapter(MainActivity mainActivity, List<M3uList> items, int layoutId){
        super(items, layoutId);
        // The rows are the posted list itself, so a row that ClickHandler removes also leaves the
        // list in m3uListEvent that categoryPageIndex indexes.
        this.items = items;
        this.mainActivity = mainActivity;
    }

    @Override
    public void bindItem(M3uList item, int position, M3uItemBinding binding){
        // rv_position is one-based: adapter position 0 stores 1, position 4 stores 5.
        item.rv_position = position + 1;

        // Clicks reach the item only through removeLayout's ClickHandler.
        binding.removeLayout.setOnClickListener((new ClickHandler(this, item, 0)));
    }

    @Override
    public void setupFocusListeners(M3uItemBinding binding){
        binding.textLayout.setOnFocusChangeListener(new ChannelFocusListener(this, binding, 4));
        binding.removeLayout.setOnFocusChangeListener(new ButtonFocusListener(this, binding, 2));
    }

    /**
     * This override does nothing for this list; clicks go through the url layout's handler set in
     * bindItem.
     */
    @Override
    public void onItemClick(M3uList item, int position){
    }
}
