/*
 * Plays one stream through ExoPlayerWrapper with a custom controller, choosing the source from the
 * launching intent. A "movie" or "playerGuide" extra plays its src with the view model's stream
 * token appended. Otherwise the "uri" extra plays muted; when AppUtils.hasPictureInPicture allows,
 * it runs inside a media session labeled from "channel_name" and "image_uri" and enters
 * picture-in-picture. onKeyDown and onBackPressed decide when the controller shows or hides and
 * when the screen closes. onDestroy releases the session if one was made.
 */
package com.obrizo.tv.screens.player;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.util.Log;
import android.view.KeyEvent;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import base.BaseActivity;

import app.databinding.BasePlayerControlsBinding;
import app.databinding.PlayerBinding2;

import app.arena.data.TagDispatcher;

import app.channels.ui.BranchFocusListener;

import app.network.ApiClient;

import app.player.ChannelViewModel;
import app.player.InfoBoxCallback;
import app.player.PlayerErrorLogger;

import app.ui2.AppUtils;

import com.obrizo.tv.models.model.Movie;
import com.obrizo.tv.models.model.PlayerGuide;
import com.iliria.tv.R;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.util.Util;
import com.zalvavan.exoplayerwrapper.ExoPlayerWrapper;

public class GuidePlayerActivity extends BaseActivity {

  public static final int DEFAULT_VALUE = 0;
  public PlayerBinding2 binding;
  public BasePlayerControlsBinding controllerBinding;
  public ChannelViewModel viewModel;
  public ExoPlayerWrapper playerWrapper;
  public Movie movie;
  public PlayerGuide playerGuide;
  public Uri uri;
  public String channelName;
  public String imageUri;
  private MediaSessionCompat mediaSession;


  @Override
  public void onBackPressed() {
    if (binding.playerView.isControllerVisible()) {
      binding.playerView.hideController();
    } else {
      super.onBackPressed();
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    binding = DataBindingUtil.setContentView(this, R.layout.activity_guide_player);
    // A second binding on controller_guide_root reaches the controller views. The wrapper and the
    // key handling use its buttons and time bar.
    controllerBinding =
        DataBindingUtil.bind(findViewById(R.id.controller_guide_root));
    viewModel = new ViewModelProvider(this).get(ChannelViewModel.class);
    binding.setPlayerViewModel(viewModel);
    bindViewModel(viewModel);
    movie = getIntent().getParcelableExtra("movie");
    playerGuide = getIntent().getParcelableExtra("playerGuide");
    uri = getIntent().getParcelableExtra("uri");
    channelName = getIntent().getStringExtra("channel_name");
    imageUri = getIntent().getStringExtra("image_uri");

    playerWrapper =
        new ExoPlayerWrapper(this, false, true, this, 1, binding.playerView,
            new PlayerErrorLogger(this), new InfoBoxCallback(this),
            viewModel.languageObservable.get().getVoiceCode(), controllerBinding.rewindButton,
            null, controllerBinding.fastForwardButton, ApiClient.getHttpClient(), null);

    // Each key press seeks by the duration divided by 150. For a 150-minute program, one D-pad
    // press moves one minute.
    controllerBinding.timeBar.setKeyCountIncrement(150);
    controllerBinding.timeBar.setOnFocusChangeListener(
        new BranchFocusListener(this, 4));

    // Source precedence is movie, then playerGuide when no uri is given, then uri. The playerGuide
    // branch needs that extra to be present. The token follows "?token=" on src.
    if (movie != null) {
      controllerBinding.liveLabel.setText(movie.name);
      Log.d("**com.example**", "movie : :" + movie.src);
      playerWrapper.T(Uri.parse(movie.src + "?token=" + viewModel.getStreamToken()));
    } else if (uri == null) {
      controllerBinding.liveLabel.setText(playerGuide.name);
      playerWrapper.T(Uri.parse(playerGuide.src + "?token=" + viewModel.getStreamToken()));
    } else {
      playerWrapper.T(uri);
      // Mute the player
      ExoPlayer player = (ExoPlayer) playerWrapper.x;
      // constrainValue(0, 0, 1) is 0, so the volume is set to silent only if it is not silent
      // already.
      float volume = Util.constrainValue(0.0F, 0.0F, 1.0F);
      if (player.getVolume() != volume) {
        player.setVolume(volume);
      }
      if (AppUtils.hasPictureInPicture(this)) {
        mediaSession = new MediaSessionCompat(this, GuidePlayerActivity.class.getSimpleName());
        // Flag 2 is FLAG_HANDLES_TRANSPORT_CONTROLS. The icon URI is added only when image_uri was
        // supplied.
        mediaSession.setFlags(2);
        mediaSession.setActive(true);
        MediaMetadataCompat.Builder bu = new MediaMetadataCompat.Builder();
        bu.putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, channelName);
        if (imageUri != null) {
          bu.putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI, imageUri);
        }
        MediaMetadataCompat mediaMetadataCompat = bu.build();

        mediaSession.setMetadata(mediaMetadataCompat);
        enterPictureInPictureMode();
      }
    }
    AppUtils.boolEvent.observe(this, new TagDispatcher(this, 11));
  }

  @Override
  public void onDestroy() {
    // The session exists only on the uri path with picture-in-picture, hence the null check.
    if (mediaSession != null) {
      mediaSession.release();
      mediaSession = null;
    }
    super.onDestroy();
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {


    // Back, Up on the time bar, and a press that reveals a hidden controller are consumed. Left on
    // the PiP button closes the screen but returns false, as does any key while the controller is
    // visible.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      onBackPressed();
      return true;
    }
    if (AppUtils.isDpadUpKey(keyCode) && controllerBinding.timeBar.hasFocus()) {
      binding.playerView.hideController();
      return true;
    }
    if (AppUtils.isDpadLeftKey(keyCode) && controllerBinding.pipButton.hasFocus()) {
      finish();
    } else if (!binding.playerView.isControllerVisible()) {
      binding.playerView.showController();
      return true;
    }
    return false;
  }
}
