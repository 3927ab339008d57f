/*
 * Renders programme cards for the player's EPG list and plays a past programme on click when the
 * current channel supports catch-up. bindItem shows a progress marker only for a programme in
 * progress, and it dims the logo of any programme that cannot be played. setUpBinding attaches the
 * long-click details listener and the focus listener once per binding.
 */
package app.player;

import android.graphics.Color;
import android.graphics.ColorFilter;

import com.obrizo.tv.models.model.Epg;
import com.obrizo.tv.screens.player.PlayerFragment;

import java.util.List;

import app.adapters.BindingListAdapter;
import app.channels.ui.CategoryFocusListener;
import app.databinding.EpgCardBinding;

public class EpgAdapter extends BindingListAdapter<Epg, EpgCardBinding> {
    public final PlayerFragment fragment;

    public EpgAdapter(PlayerFragment playerFragment, List<Epg> list, int i) {
        super(list, i);
        this.fragment = playerFragment;
    }

    @Override // app.adapters.BindingListAdapter
    public void bindItem(Epg epg, int i, EpgCardBinding epgCardBinding) {
        int percent = epg.getPercent();
        // The marker shows progress: for percent 30 the guideline sits at 0.3 of the card width.
        // At 0 or less, or at 100 or more, the thumbnail view is hidden; 8 is View.GONE and 0 is
        // View.VISIBLE.
        if (percent <= 0 || percent >= 100) {
            epgCardBinding.thumbnailView.setVisibility(8);
        } else {
            epgCardBinding.thumbnailView.setVisibility(0);
            epgCardBinding.guideline.setGuidelinePercent(((float) percent) / 100.0f);
        }
        // The label "Today" is replaced by the localized today_label. Any other value from
        // getToday is shown as it is.
        epgCardBinding.timeView.setText(epg.getToday().equals("Today") ? this.fragment.viewModel.languageObservable.get().today_label : epg.getToday());
        // A card keeps full colour only when its programme is not in the future and the channel
        // has catch-up, which is the same test onItemClick uses to allow playback. Otherwise, a
        // missing or placeholder image gets a flat translucent grey and a real image gets the
        // fragment's grayscale filter.
        if (epg.getDateGreaterThanNow() || !this.fragment.viewModel.currentChannel.hasCatchUp()) {
            String str = epg.epg_img;
            if (str == null || str.isEmpty() || epg.epg_img.contains("placeholder")) {
                epgCardBinding.logoView.setColorFilter(Color.parseColor("#55555555"));
            } else {
                epgCardBinding.logoView.setColorFilter(this.fragment.grayscaleFilter);
            }
        } else {
            epgCardBinding.logoView.setColorFilter((ColorFilter) null);
        }
    }

    @Override  // app.adapters.BindingListAdapter
    public void setUpBinding(EpgCardBinding epgCardBinding) {
        epgCardBinding.cardView.setOnLongClickListener(new EpgLongClickListener(this, epgCardBinding));
        epgCardBinding.cardView.setOnFocusChangeListener(new CategoryFocusListener(this, epgCardBinding, 4));
    }

    @Override // app.adapters.BindingListAdapter
    public void onItemClick(Epg epg, int i) {
        // Clicks on future programmes, or on channels without catch-up, are ignored. selectEpg
        // must come before playEpg, because playEpg is passed the currentEpg that selectEpg sets.
        if (!epg.getDateGreaterThanNow() && this.fragment.viewModel.currentChannel.hasCatchUp()) {
            this.fragment.viewModel.selectEpg(i);
            this.fragment.playEpg(this.fragment.viewModel.currentEpg);
            this.fragment.viewModel.epgPlaybackPending = false;
        }
    }
}
