/*
 * Binds EPG entries to list items and handles their clicks by comparing each row with the view
 * model's selected group, current page and last requested position. Rows after that point are
 * drawn as upcoming. The row at that point gets the play icon, and earlier rows are colored by
 * whether the selected channel has catch-up. Clicks use the same split to decide between opening
 * details and starting playback.
 */
package app.main.listeners;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.utils.StringUtils;

import app.channels.ui.ChannelFocusListener;
import app.databinding.EpgItemBindingBase;

import com.obrizo.tv.models.model.Epg;
import com.obrizo.tv.screens.main.MainActivity;
import com.iliria.tv.R;

import app.adapters.BindingListAdapter;

import java.util.List;

public class EpgListAdapter extends BindingListAdapter {
    public final MainActivity activity;

    public EpgListAdapter(MainActivity activity, List items, int epgItemBinding) {
        super(items, epgItemBinding);
        this.activity = activity;
    }

    @Override
    public void bindItem(Object item, int position, ViewDataBinding binding) {
        Epg epg = (Epg) item;
        EpgItemBindingBase epgItemBindingBase = (EpgItemBindingBase) binding;

        int currentGroup = activity.viewModel.selectedEpgGroupIndex;
        int currentPage = activity.viewModel.epgPage;

        // A row is upcoming when the selected group is past the page, or equal to it with the
        // position beyond lastRequestedPage. For example, with group and page both 3 and
        // lastRequestedPage 5, position 7 is upcoming, position 5 shows the play icon and position
        // 2 is an earlier row.
        if (!(currentGroup < currentPage) && !(currentGroup == currentPage && position <= activity.viewModel.lastRequestedPage)) {
            StringUtils.setTextColor(activity, R.color.rv_color_focused, epgItemBindingBase.title);
            epgItemBindingBase.playIcon.setVisibility(View.INVISIBLE);
        } else {
            if (position == activity.viewModel.lastRequestedPage && currentGroup == currentPage) {
                epgItemBindingBase.playIcon.setVisibility(View.VISIBLE);
            } else epgItemBindingBase.playIcon.setVisibility(View.INVISIBLE);
            if (this.activity.viewModel.selectedChannel.hasCatchUp()) {
                StringUtils.setTextColor(activity, R.color.rv_color_focused, epgItemBindingBase.title);
            } else StringUtils.setTextColor(activity, R.color.rv_color_unfocused, epgItemBindingBase.title);
        }


    }

    @Override
    public void onBindingCreated(ViewDataBinding binding) {
        EpgItemBindingBase epgItemBindingBase = (EpgItemBindingBase) binding;
        epgItemBindingBase.container.setOnFocusChangeListener(new ChannelFocusListener(this, epgItemBindingBase, 2));

    }

    @Override
    public void onItemClicked(Object item, int position) {
        Epg epg = (Epg) item;
        // Details open when the channel has no catch-up, or for the same upcoming rows that
        // bindItem gives the focused color without the play icon.
        if ((!(activity.viewModel.selectedEpgGroupIndex < activity.viewModel.epgPage) && !(activity.viewModel.selectedEpgGroupIndex == activity.viewModel.epgPage && position <= activity.viewModel.lastRequestedPage)) || !activity.viewModel.selectedChannel.hasCatchUp()) {
            MainActivity.showEpgDetails(activity);
        } else if (!epg.getDateGreaterThanNow()) {
            // The last argument is true only when the selected category id is 2147483646.
            this.activity.playChannelList(this.activity.viewModel.channels.getValue(), this.activity.viewModel.selectedChannel, epg, false, this.activity.viewModel.selectedCategory.id == 2147483646L);
        }
    }
}
