/*
 * Opens a details dialog for a long-pressed programme card. The dialog uses the programme bound to
 * that card and the name and icon of the view model's current channel.
 */
package app.player;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.obrizo.tv.models.model.Channel;
import com.obrizo.tv.models.model.Epg;

import app.databinding.EpgCardBinding;
import app.ui.DialogHelper;

public final class EpgLongClickListener implements View.OnLongClickListener {
    public final EpgAdapter adapter;
    public final EpgCardBinding binding;

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        EpgAdapter epgAdapter = this.adapter;
        EpgCardBinding epgCardBinding = this.binding;
        FragmentActivity activity = epgAdapter.fragment.getActivity();
        Epg epg = epgCardBinding.epg;
        Channel channel = epgAdapter.fragment.viewModel.currentChannel;
        DialogHelper.showEpgDetails(activity, epg, channel.name, channel.stream_icon);
        // Returning true consumes the long press, so no click is delivered for it as well.
        return true;
    }

    public EpgLongClickListener(EpgAdapter epgAdapter, EpgCardBinding epgCardBinding) {
        this.adapter = epgAdapter;
        this.binding = epgCardBinding;
    }
}
