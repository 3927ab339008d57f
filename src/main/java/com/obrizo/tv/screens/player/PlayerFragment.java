/*
 * Plays live channels and EPG programmes and drives the player's controller overlay. onViewCreated
 * must run before any other method, since every method reads binding, controllerBinding or
 * viewModel. That setup gets a fragment-scoped and an activity-scoped view model, binds the
 * controller views found in the activity, builds the ExoPlayerWrapper and wires the listeners,
 * observers and the channel and EPG lists. selectChannel and bindChannel refresh the header
 * through updateChannelInfo and then call playCurrentChannel. The controlsDimmed, restoreListFocus
 * and pendingAnimateDown flags carry state between the listeners and these methods.
 */
package com.obrizo.tv.screens.player;

import helpers.ImageTintHelper;

import android.content.Intent;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintSet;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.leanback.widget.VerticalGridView;
import androidx.lifecycle.ViewModelProvider;

import com.obrizo.tv.models.model.Channel;
import com.obrizo.tv.models.model.Epg;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.android.exoplayer2.ui.PlayerView;
import com.iliria.tv.R;
import com.zalvavan.exoplayerwrapper.ExoPlayerWrapper;

import app.adapters.BindingListAdapter;
import app.arena.data.Dispatcher;
import core.PreviewRunnable;
import app.databinding.ChannelLogoBinding;
import app.databinding.EpgCardBinding;
import app.databinding.PlayerBaseBinding;
import app.databinding.PlayerBinding4;
import app.main.listeners.ChannelsViewModel;
import app.main.listeners.MainActivityObserver;
import app.network.ApiClient;
import observers.ListObserver;
import app.channels.ui.ModeKeyListener;
import app.tv.channels.DpadKeyHandler;
import app.player.ChannelAdapter;
import app.player.ChannelClickListener;
import app.player.ChannelViewModel;
import app.player.EpgAdapter;
import app.player.InfoBoxCallback2;
import app.player.InfoFocusListener;
import app.player.PlaybackEventListener;
import app.player.PlayerClickListener;
import app.player.PlayerControlClickListener;
import app.player.PlayerFocusListener;
import app.player.PlayerLiveDataObserver;
import app.player.PlayerObserver;
import app.player.PlayerObservers;
import app.player.PlayerStateListener;
import app.player.PlayerVisibilityFocusListener;
import app.player.PlayerVisibilityRunnable;
import app.ui2.AppUtils;
import app.ui2.SingleLiveEvent;
import repository.ModelsRepository;
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector;

import java.net.URL;
import java.util.concurrent.TimeUnit;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.operators.completable.CompletableFromAction;
import io.reactivex.schedulers.Schedulers;

/**
 * Fragment that plays the selected channel or EPG entry and drives the player controller overlay.
 */
public class PlayerFragment extends Fragment {
  public static final int DEFAULT_INDEX = 0;
  public static int state;
  /**
   * Set to true together with isCatchUpPlaying by playEpg and to false by the live branch of
   * playCurrentChannel; the catch-up branch leaves both unchanged.
   */
  public boolean isEpgPlaying;
  public boolean isCatchUpPlaying;
  /** Set by the restart button: the next ready state seeks to the start. */
  public boolean seekToStartPending;
  /**
   * Holds the delayed timer started by selectChannel; it is disposed before a new one replaces it,
   * and again in onDestroyView.
   */
  public Disposable epgDisposable;
  public Disposable channelDisposable;
  public Disposable channelTimer;

  public PlayerBinding4 binding;
  public PlayerBaseBinding controllerBinding;
  public BindingListAdapter<Channel, ChannelLogoBinding> channelAdapter;
  public BindingListAdapter<Epg, EpgCardBinding> epgAdapter;
  public Runnable previewRunnable;
  public ExoPlayerWrapper playerWrapper;

  public ChannelViewModel viewModel;
  public ChannelsViewModel sharedViewModel;
  public MainActivityObserver playerState;

  public ColorMatrixColorFilter grayscaleFilter;
  public final Handler uiHandler = new Handler();


  public int hideDelayMs = 7000;
  public int progressIntervalMs = 1000;
  /**
   * controlsDimmed is true after showOverlay has made the controller views transparent, and false
   * again after hideControls restores them. restoreListFocus is set by selectChannel and consumed
   * by showChannelList. pendingAnimateDown is consumed by resetPendingAnimation.
   */
  public boolean controlsDimmed, restoreListFocus, pendingRefresh, pendingAnimateDown;

  public Runnable hideRunnable;
  public Handler hideHandler;
  public MediaSessionConnector emitterLabelState;
  public AutoTransition fadeTimer;

  /**
   * Registered on the activity-scoped pendingIndex at the end of onViewCreated and removed in
   * onDestroyView, so the shared observable stops calling into this fragment's binding once the
   * view is gone.
   */
  public final Observable.OnPropertyChangedCallback controllerListener = new
          Observable.OnPropertyChangedCallback() {
            @Override public void onPropertyChanged(Observable sender, int propertyId) {
              // Only the value 1 acts, and it only turns the controller on; other values leave the
              // setting as it is.
              if (sharedViewModel.pendingIndex.get() == 1) {
                binding.playerView.setUseController(true);
              }
            }
          };

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                Bundle savedInstanceState) {
    // attachToParent is false because the fragment manager adds the returned root to the container
    // itself.
    binding = PlayerBinding4.inflate(inflater, container, false);
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Scoped to this fragment, while the provider built on the activity below returns an instance
    // shared with the activity's other fragments.
    viewModel = new ViewModelProvider(this).get(ChannelViewModel.class);

    ViewModelProvider  viewModelProvider = new ViewModelProvider(getActivity());
    sharedViewModel = viewModelProvider.get(ChannelsViewModel.class);
    binding.bindPlayerState(viewModel);

    // The controller root is looked up in the activity's view hierarchy, not in this fragment's
    // binding, so it must already be attached when this runs; every later controllerBinding call
    // depends on it.
    View player_controller = getActivity().findViewById(R.id.controller_root);
    controllerBinding = DataBindingUtil.bind(player_controller);

    // Each observer is tied to the view lifecycle owner, so it stops with onDestroyView rather
    // than with the fragment itself.
    AppUtils.infoEventAlt.observe(getViewLifecycleOwner(), new PlayerObservers
            (this, 0));

    viewModel.modeEvent.observe(getViewLifecycleOwner(), new PlayerObservers(this, 1));

    viewModel.indexEvent.observe(getViewLifecycleOwner(), new PlayerObserver(this, 0));

    viewModel.messageEvent.observe(getViewLifecycleOwner(), new PlayerLiveDataObserver(this, 1));

    FragmentActivity ctx = getActivity();
    PlayerView playerView = binding.playerView;

    PlaybackEventListener playbackEventListener = new PlaybackEventListener(this);
    InfoBoxCallback2 infoCb = new InfoBoxCallback2(this);

    // Built after the view models and controllerBinding, because it takes the language's voice
    // code and the controller's audio and subtitle buttons.
    playerWrapper = new ExoPlayerWrapper(ctx, false, true, this,
            1, playerView, playbackEventListener, infoCb, viewModel.languageObservable.get()
            .getVoiceCode(), controllerBinding.audioButton, null, controllerBinding.subtitleButton,
            ApiClient.getHttpClient(), null);

    binding.playerView.setControllerVisibilityListener(new PlayerStateListener(this));

    // Emitter UI init
    binding.emitterLabel.setText(viewModel.languageObservable.get().player.
            emiter_label);
    controllerBinding.timeBar.setPreviewLoader(new PlayerObserver(this, 2));
    controllerBinding.emitterLabel.setText(viewModel.languageObservable.get().player
            .emiter_label);

    // transition used when animating the controller
    fadeTimer = new AutoTransition();
    // The 400 ms transition is the one animateControls passes to TransitionManager.
    fadeTimer.setDuration(400);

    controllerBinding.speechButton.setVisibility(AppUtils.hasSpeechRecognizer(getActivity()) ?
            View.VISIBLE : View.INVISIBLE);
    controllerBinding.speechButton.setOnClickListener(new PlayerClickListener
            (this, 0));
    controllerBinding.channelsButton.setOnClickListener(new ChannelClickListener
            (this, 0));
    controllerBinding.menuButton.setOnClickListener(new PlayerClickListener
            (this, 2));
    controllerBinding.settingsButton.setOnClickListener((new PlayerControlClickListener
            (this, 1)));

    controllerBinding.infoButton.setOnClickListener(new ChannelClickListener
            (this, 1));

    controllerBinding.timeBar.setKeyCountIncrement(150);

    controllerBinding.timeBar.setOnFocusChangeListener(new PlayerFocusListener(this, 2));

    controllerBinding.infoPanel.setOnFocusChangeListener(new InfoFocusListener(this, 1));

    // mode button
    controllerBinding.modeButton.setOnFocusChangeListener(new PlayerVisibilityFocusListener(this, 1));
    controllerBinding.speechButton.setOnFocusChangeListener(new PlayerFocusListener
            (this, 3));

    controllerBinding.pipButton.setOnFocusChangeListener(new InfoFocusListener(this, 2));

    controllerBinding.modeButton.setOnKeyListener(new ModeKeyListener
            (this, 1));

    controllerBinding.optionsButton.setOnFocusChangeListener(new PlayerVisibilityFocusListener(this, 0));
    controllerBinding.menuButton.setOnFocusChangeListener(new PlayerFocusListener
            (this, 1));

    controllerBinding.infoButton.setOnFocusChangeListener(new InfoFocusListener(this, 0));

    controllerBinding.infoPanel.setOnKeyListener(new DpadKeyHandler(this, 2));

    // PIP support
    controllerBinding.pipButton.setVisibility(AppUtils.
            hasPictureInPicture(getActivity()) ? View.VISIBLE : View.INVISIBLE);
    controllerBinding.pipButton.setOnClickListener(new PlayerClickListener
            (this, 1));

    controllerBinding.guideButton.setOnClickListener(new PlayerControlClickListener
            (this, 0));

    // A saturation of 0 turns the matrix into a grayscale filter, which is built once here and
    // kept in a field.
    ColorMatrix colorMatrix = new ColorMatrix();
    colorMatrix.setSaturation(0f); // 0f = grayscale, 1f = normal
    grayscaleFilter = new ColorMatrixColorFilter(colorMatrix);

    // vertical timeline epg
    epgAdapter = new EpgAdapter
            (this, new java.util.ArrayList<Epg>(),
                    R.layout.rv_player_epg_item
            );

    // The field is typed as BindingListAdapter, so it is cast back to EpgAdapter for the grid.
    controllerBinding.epgList.setAdapter((EpgAdapter) epgAdapter);
    // With no edge alignment, the selected row stays at the window offset even at the top and
    // bottom of the list, instead of being clamped to the edge.
    controllerBinding.epgList.setWindowAlignment(VerticalGridView.WINDOW_ALIGN_NO_EDGE);
    controllerBinding.epgList.setOnFocusChangeListener(new PlayerFocusListener(this, 0));

    viewModel.epgItems.observe(getViewLifecycleOwner(), new ListObserver(epgAdapter, 1));

    viewModel.epgEvent.observe(getViewLifecycleOwner(), new PlayerObserver(this, 1));

    // init the channel adapter
    channelAdapter = new ChannelAdapter
            (this, new java.util.ArrayList<Channel>(),
                    R.layout.rv_player_channel_item
            );

    controllerBinding.channelList.setWindowAlignment(VerticalGridView.WINDOW_ALIGN_NO_EDGE);
    controllerBinding.channelList.setWindowAlignmentOffsetPercent(70); // push
    // selected to 70% height
    controllerBinding.channelList.setAdapter(channelAdapter);
    // channelIndex lives in the fragment-scoped view model, so the list starts at the channel that
    // was last selected.
    controllerBinding.channelList.setSelectedPositionSmooth(viewModel.channelIndex);

    previewRunnable = new PreviewRunnable(this, 3);

    viewModel.channelChangeEvent.observe(getViewLifecycleOwner(), new PlayerLiveDataObserver(this, 0));

    sharedViewModel.pendingIndex.addOnPropertyChangedCallback(controllerListener);
  }

  @Override
  public void onDestroyView() {
    // Removed before super.onDestroyView so the activity-scoped observable no longer holds this
    // fragment's callback.
    sharedViewModel.pendingIndex.removeOnPropertyChangedCallback(controllerListener);
    // Disposing cancels a pending delayed hide, so it cannot reach the views after they are
    // destroyed.
    if (epgDisposable != null) epgDisposable.dispose();

    super.onDestroyView();
  }

  /**
   * Does nothing while the controller is hidden. Otherwise it reverses showOverlay: the controls
   * return to full opacity if they were dimmed, and the fullscreen button is faded out. Changing
   * alpha leaves the views laid out.
   */
  public final void hideControls() {
    if (!binding.playerView.isControllerVisible()) return;
    if (controlsDimmed) {
      controlsDimmed = false;
      setControlsAlpha(1f);
    }
    binding.fullscreenButton.setAlpha(0f);
  }

  /**
   * The flag makes the alpha pass run only on the first call in a row. The fullscreen button is
   * made opaque each time.
   */
  public final void showOverlay() {
    if (!controlsDimmed) {
      controlsDimmed = true;
      setControlsAlpha(0.0f);
    }
    binding.fullscreenButton.setAlpha(1.0f);
  }

  /**
   * Covers twelve controller views. Views left out, such as channelList, infoPanel, modeButton and
   * settingsButton, keep their alpha, which is how the channel list stays visible over a
   * transparent controller.
   */
  public final void setControlsAlpha(float alpha) {
    controllerBinding.overlayShade.setAlpha(alpha);
    controllerBinding.epgList.setAlpha(alpha);
    controllerBinding.epgTitle.setAlpha(alpha);
    controllerBinding.timeBar.setAlpha(alpha);
    controllerBinding.channelsButton.setAlpha(alpha);
    controllerBinding.programTitle.setAlpha(alpha);
    controllerBinding.programTime.setAlpha(alpha);
    controllerBinding.pipButton.setAlpha(alpha);
    controllerBinding.guideButton.setAlpha(alpha);
    controllerBinding.speechButton.setAlpha(alpha);
    controllerBinding.bottomShade.setAlpha(alpha);
    controllerBinding.menuButton.setAlpha(alpha);
  }

  /**
   * Acts only when playerClosed is true: it runs a pending down animation and then clears the
   * flag. With false, both the flag and the layout are left as they are.
   */
  public final void resetPendingAnimation(boolean playerClosed) {
    if (playerClosed) {
      if (pendingAnimateDown) {
        animateControls(true);
      }

      pendingAnimateDown = false;
    }
  }

  public final void showChannelList() {
    showOverlay();
    controllerBinding.infoPanel.setVisibility(View.INVISIBLE);
    controllerBinding.channelList.setVisibility(View.VISIBLE);
    // After a new selection, the list jumps to the current channel once. Later openings keep
    // whatever row the list last had.
    if (restoreListFocus) {
      controllerBinding.channelList.setSelectedPosition(viewModel.channelIndex);
      restoreListFocus = false;
    }
    // Focus is requested after the list is made visible, because an invisible view cannot take
    // focus.
    controllerBinding.channelList.requestFocus();
  }

  public final void playEpg(Epg epg) {
    // Both flags are set before the list update, although updateCatchUpPlayback reads the view
    // model's indexes, not these flags.
    isCatchUpPlaying = true;
    isEpgPlaying = true;
    updateCatchUpPlayback();

    // The token is appended with '?', so getStreamUrl is expected to return a URL without a query
    // of its own.
    Uri playbackUri = Uri.parse(epg.getStreamUrl() + "?token=" + viewModel.getToken());
    playerWrapper.T(playbackUri);

    controllerBinding.programTitle.setText(epg.title);
    String timeline = getString(R.string.time_start_end, epg.getStartTime(), epg.getEndTime());
    controllerBinding.programTime.setText(timeline);
    // Seek previews are on for programme playback and off for live playback. The old preview image
    // is cleared so a frame from an earlier programme is not shown.
    controllerBinding.timeBar.setPreviewEnabled(true);
    controllerBinding.previewImage.setImageDrawable(null);
  }

  public final void playCurrentChannel() {
    // Catch-up channels do not start a stream here; the view model is asked to load catch-up data
    // instead. Only channels without catch-up play the live URI straight away.
    if (viewModel.currentChannel.hasCatchUp()) {
      viewModel.loadCatchUp();
    } else {
      viewModel.currentEpg = null;
      // The selected programme and its pending flag are cleared so that live playback is not
      // treated as programme playback.
      viewModel.epgPlaybackPending = false;

      isCatchUpPlaying = false;
      isEpgPlaying = false;

      Uri playbackUri = getStreamUri();
      playerWrapper.T(playbackUri);
      controllerBinding.programTitle.setText(viewModel.currentChannel.name);
      controllerBinding.programTime.setText("");
      controllerBinding.timeBar.setPreviewEnabled(false);
    }
  }

  public final void selectChannel(int index, boolean isArrowKeyChange) {
    // Only the upper bound is checked: an index past the end returns silently, and callers must
    // not pass a negative index.
    if (index >= viewModel.channels.size()) return;

    // The view model's selection must change first, because every later line reads
    // viewModel.currentChannel.
    viewModel.selectChannel(index);
    viewModel.channelTitle.set(viewModel.currentChannel.name);

    // Runs before the overlay copy below, which reads the groupIcon, groupName and internetIcon
    // state that setChannelHeader has just set.
    updateChannelInfo(viewModel.currentChannel);
    playCurrentChannel();
    // Makes the next showChannelList move the list to the channel chosen here.
    restoreListFocus = true;
    if (isArrowKeyChange) {
      binding.playerView.showController();
      controllerBinding.infoPanel.requestFocus();
    } else {
      Channel channel = viewModel.currentChannel;
      // With a number, timeLabel shows the name and durationLabel the number: num 5 with name
      // "News" gives "News" and "5". Without a number, timeLabel is hidden and durationLabel shows
      // the name.
      binding.timeLabel.setText(channel.num != null ? channel.name : "");
      binding.durationLabel.setText(channel.num != null ? String.valueOf(channel.num) :
              channel.name);
      binding.timeLabel.setVisibility(channel.num != null ? View.VISIBLE : View.GONE);
      binding.channelLogo.setImageDrawable(controllerBinding.groupIcon.getDrawable());
      binding.channelLogo.setVisibility(controllerBinding.groupIcon.getVisibility());

      binding.subtitleLabel.setText(controllerBinding.groupName.getText());
      binding.subtitleLabel.setVisibility(controllerBinding.groupName.getVisibility());
      binding.thumbnail.setVisibility(controllerBinding.internetIcon.getVisibility());

      if (channel.m3u_list != null) {
        binding.infoLabel.setText(channel.m3u_list.name);
        binding.infoLabel.setVisibility(View.VISIBLE);
      } else {
        binding.infoLabel.setVisibility(View.GONE);
      }

      binding.controlsLayout.setVisibility(View.VISIBLE);

      // Each new selection cancels the previous timer, so fast zapping restarts the 3 second delay
      // instead of letting an older timer fire early.
      if (epgDisposable != null) epgDisposable.dispose();

      // hide the info overlay again after a short delay
      epgDisposable =  (new CompletableFromAction
              (ModelsRepository.INSTANCE))
              .delay(3000, TimeUnit.MILLISECONDS)
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(new PlayerVisibilityRunnable
                              (this, 1)
                      , Dispatcher.modeSeven);
    }
  }

  public final void updateChannelInfo(Channel channel) {
    // The branches are tested in order, so a channel that is both FTA and local takes the FTA
    // header. The first two branches read channel.category, which must not be null there.
    if (channel.is_fta) {
      setChannelHeader
              (channel.category.category_name, R.drawable
                      .ic_fta_channels, false);
    } else if (channel.is_local) {
      setChannelHeader(channel.category.category_name, R.drawable.ic_localtv_channels,
              false);
    } else if (channel.internet_channel == false && channel.is_m3u == false) {
      // A channel that is neither an internet nor an M3U channel gets an empty header: the icon
      // and group name are hidden and only internetIcon is shown.
      setChannelHeader("", R.drawable.ic_internet_tv, true);
    } else {
      setChannelHeader(this.viewModel.languageObservable.get().menu.internet_tv,
              R.drawable.ic_internet_tv, false);
    }

    binding.fullscreenButton.setVisibility(channel.showM3uSource() ? View.VISIBLE :
            View.INVISIBLE);

    // Either the logo image or the channel name text is shown, never both.
    if (channel.isEmptyIcon()) {
      controllerBinding.channelLogo.setVisibility(View.INVISIBLE);
      controllerBinding.channelName.setVisibility(View.VISIBLE);
    } else {
      controllerBinding.channelLogo.setVisibility(View.VISIBLE);
      controllerBinding.channelName.setVisibility(View.INVISIBLE);

      FragmentActivity activity = getActivity();
      RequestManager requestManager = Glide.with(activity);
      // The logo is loaded from viewModel.currentChannel rather than from the argument, so callers
      // pass the current channel.
      requestManager.load(viewModel.currentChannel.stream_icon)
              .into(controllerBinding.channelLogo);
    }

    controllerBinding.channelPosition.setText(channel.getPositionString());
    controllerBinding.channelName.setText(channel.name);
  }

  /** Shows and plays the channel the main screen hands over (viewModel.channelIndex is set). */
  public final void bindChannel(Channel channel) {
    updateChannelInfo(channel);
    playCurrentChannel();
  }

  /** Shows the programme handed over with the channel. */
  public final void bindEpg(Epg epg) {
    controllerBinding.programTitle.setText(epg.title);
    controllerBinding.programTime.setText(getString(R.string.time_start_end, epg.getStartTime(),
            epg.getEndTime()));
  }

  /** No programme handed over: the header shows the channel alone, as for a live stream. */
  public final void clearEpg() {
    // Reads the current channel, so viewModel.currentChannel must already be set when this is
    // called.
    controllerBinding.programTitle.setText(viewModel.currentChannel.name);
    controllerBinding.programTime.setText("");
  }

  /**
   * emptyIcon switches between two header forms: false shows the group icon and name, and true
   * hides them and shows internetIcon alone.
   */
  public final void setChannelHeader(String channelGroupName, int iconID, boolean emptyIcon) {
    // This Resources.getDrawable overload takes a theme, which is null here, and needs API level
    // 21.
    controllerBinding.groupIcon.setImageDrawable(getResources().getDrawable(iconID, null));
    controllerBinding.groupIcon.setVisibility(emptyIcon ? View.GONE : View.VISIBLE);
    controllerBinding.groupName.setText(channelGroupName);
    controllerBinding.groupName.setVisibility(emptyIcon ? View.GONE : View.VISIBLE);
    controllerBinding.internetIcon.setVisibility(emptyIcon ? View.VISIBLE : View.GONE);
  }

  /**
   * Returns early for channels without catch-up. The row at previousEpgIndex is unmarked and the
   * row at epgIndex is marked. Each index is skipped when it is -1 or not below the item count,
   * and only those rows are rebound. Example: with 10 items, previous 2 and current 5 rebind rows
   * 2 and 5; with current 12, only row 2 is cleared. When both indexes are equal, the set runs
   * last and the row stays marked.
   */
  public final void updateCatchUpPlayback() {
    if (!viewModel.currentChannel.hasCatchUp()) return;

    int previousPlaying = viewModel.previousEpgIndex;
    if (previousPlaying != -1 && epgAdapter.items.size() > previousPlaying) {
      epgAdapter.items.get(previousPlaying).isPlaying = false;
      epgAdapter.notifyItemChanged(previousPlaying);
    }

    int currentPlaying = viewModel.epgIndex;
    if (currentPlaying != -1 && epgAdapter.items.size() > currentPlaying) {
      epgAdapter.items.get(currentPlaying).isPlaying = true;
      epgAdapter.notifyItemChanged(currentPlaying);
    }
  }

  public final void openGuidePlayer() {
    // The shared event is set to false before the new activity starts.
    AppUtils.boolEvent.setValue(false);
    Intent intent = new Intent(getActivity(), GuidePlayerActivity.class);
    intent.putExtra("uri", getStreamUri());
    intent.putExtra("channel_name", viewModel.currentChannel.name);
    // A null or malformed stream_icon throws here. The trace is printed and the intent is sent
    // without image_uri.
    try {
      URL iconURL = new URL(viewModel.currentChannel.stream_icon);
      intent.putExtra("image_uri", iconURL.toURI().toString());
    } catch (Exception e) {
      e.printStackTrace();
    }

    startActivity(intent);
    controllerBinding.guideButton.setVisibility(View.VISIBLE);
    controllerBinding.infoPanel.requestFocus();
  }

  /**
   * beginDelayedTransition must run before the constraint set is applied, so the constraint change
   * is animated with fadeTimer's 400 ms.
   */
  public final void animateControls(boolean down) {
    String message = "player animate down=" + down;
    SingleLiveEvent<Boolean> boolEvent = AppUtils.boolEvent;
    Log.d("**com.arena**", message);

    // animate the following constraint change
    TransitionManager.beginDelayedTransition(controllerBinding.controllerRoot, fadeTimer);

    ConstraintSet constraintSet = new ConstraintSet();
    constraintSet.clone(controllerBinding.controllerRoot);

    // Moving down sets the margin between the spacer's top and the root's bottom to
    // player_animation_height; moving up sets it to 0.
    constraintSet.connect(R.id.space, ConstraintSet.TOP,
            R.id.controller_root, ConstraintSet.BOTTOM,
            down ? getResources().getDimensionPixelOffset(R.dimen.player_animation_height) : 0
    );
    constraintSet.applyTo(controllerBinding.controllerRoot);
  }

  public final Uri getStreamUri() {
    String uri = null;
    // A non-null stream_path is used exactly as given, with no token appended. Otherwise the token
    // is added as the query.
    if (viewModel.currentChannel.stream_path != null) {
      uri = viewModel.currentChannel.stream_path;
    } else {
      uri = viewModel.currentChannel.getStreamUrl() + "?token=" + viewModel.getToken();
    }

    // keep the query (and with it the token) out of the log
    int queryStart = uri.indexOf('?');
    // Everything from the first '?' is cut off before logging: "a/b?token=x" is logged as "a/b",
    // and a URI without '?' is logged whole.
    String loggedUri = queryStart >= 0 ? uri.substring(0, queryStart) : uri;
    String message = ImageTintHelper.concat("epg url", loggedUri);
    SingleLiveEvent<Boolean> boolEvent = AppUtils.boolEvent;
    Log.d("**com.arena**", message);

    Uri playbackUri = Uri.parse(uri);

    return playbackUri;
  }
}
