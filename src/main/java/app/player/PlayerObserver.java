/*
 * Serves the player fragment both as a LiveData observer and as the time bar's preview loader. As
 * an observer it branches on caseId: 0 updates the favourite button's text and icon, 1 loads a new
 * EPG list and adjusts the layout for it, and any other value switches to the channel with the
 * given id, depending on the shared channel selection mode. loadPreview does not depend on caseId.
 */
package app.player;

import android.view.View;

import com.obrizo.tv.models.model.Channel;
import com.obrizo.tv.models.model.TvChannel;
import com.obrizo.tv.screens.player.PlayerFragment;
import com.iliria.tv.R;

import java.util.List;

import androidx.constraintlayout.widget.ConstraintSet;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.github.rubensousa.previewseekbar.PreviewLoader;
import com.obrizo.tv.models.model.Epg;

public final class PlayerObserver implements Observer, PreviewLoader {
  public final int caseId;
  public final PlayerFragment fragment;

  public PlayerObserver(PlayerFragment fragment, int caseId) {
    this.caseId = caseId;
    this.fragment = fragment;
  }

  /** Case 2: the time bar's thumbnail of the catch-up programme at the scrubbed position. */
  @Override
  public void loadPreview(long currentPosition, long max) {
    Epg epg = fragment.viewModel.currentEpg;
    // Without a current EPG no thumbnail is requested and the preview image is left as it is.
    if (epg == null) {
      return;
    }
    // Glide.with(fragment) ties the request to the fragment's lifecycle; the thumbnail URL is
    // derived from the scrubbed position.
    Glide.with(fragment)
            .load(epg.getThumbnailJpgUrl(currentPosition))
            .listener(new ImageLoadListener(fragment))
            .into(fragment.controllerBinding.previewImage);
  }

  @Override
  public void onChanged(Object value) {
    switch (caseId) {
      case 0:
        Boolean isFavorite = (Boolean) value;
        // The value must be non-null, since unboxing a null Boolean throws.
        if (isFavorite) {
          fragment.controllerBinding.favoriteButton.setText(fragment.viewModel.languageObservable.get().internet_channels.channels.favorite);
          fragment.controllerBinding.favoriteButton.setIcon(fragment.getResources().getDrawable(R.drawable.ic_favorite, null));
        } else {
          fragment.controllerBinding.favoriteButton.setIcon(fragment.getResources().getDrawable(R.drawable.ic_favorites, null));
          fragment.controllerBinding.favoriteButton.setText(fragment.viewModel.languageObservable.get().internet_channels.channels.add_to_favorite);
        }
        break;
      case 1:
        List epgList = (List) value;
        fragment.epgAdapter.m(epgList);
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(fragment.controllerBinding.controllerRoot);
        if (!epgList.isEmpty()) {
          fragment.controllerBinding.epgTitle.setVisibility(View.VISIBLE);
          // The 3 is ConstraintSet.TOP; cloning first keeps every other constraint, so only the
          // top margin of the space view changes, taken from the with-EPG or no-EPG height
          // dimension.
          constraintSet.setMargin(R.id.space, 3, fragment.getResources().getDimensionPixelSize(R.dimen.player_animation_height));
        } else {
          fragment.controllerBinding.epgTitle.setVisibility(View.INVISIBLE);
          constraintSet.setMargin(R.id.space, 3, fragment.getResources().getDimensionPixelSize(R.dimen.player_animation_no_epgs_height));
        }
        constraintSet.applyTo(fragment.controllerBinding.controllerRoot);
        fragment.updateCatchUpPlayback();
        // Restores the EPG selection to epgIndex after the adapter has received the new list.
        fragment.controllerBinding.epgList.setSelectedPosition(fragment.viewModel.epgIndex);
        break;
      default:
        Long id = (Long) value;
        ObservableInt selectionMode = fragment.sharedViewModel.channelSelectionMode;
        // Mode 2 drops to 1 and continues, mode 0 ignores the id, and any other mode continues
        // unchanged; e.g. an id arriving in mode 0 never selects a channel.
        if (selectionMode.get() == 2) {
          selectionMode.set(1);
        } else if (selectionMode.get() == 0) {
          break;
        }

        ChannelViewModel viewModel = fragment.viewModel;
        Channel channel = new TvChannel();
        channel.id = id;
        // indexOf looks for a channel equal to a bare TvChannel carrying only this id; if none is
        // equal, -1 is passed to selectChannel.
        fragment.selectChannel(viewModel.channels.indexOf(channel), false);
        break;
    }
  }
}
