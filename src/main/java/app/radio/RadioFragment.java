/*
 * Hosts the radio screen: it inflates its binding, takes the station list from the activity-scoped
 * ChannelsViewModel, builds the list adapter and an ExoPlayerWrapper, and starts playing the first
 * station as soon as the view exists. selectedRadio is shared state: RadioListAdapter changes it
 * on click and then calls playSelectedRadio, which resolves selectedIndex and hands the stream URI
 * to the player. The connector in dependency receives the underlying player from
 * RadioPlayerListener once playback begins.
 */
package app.radio;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.adapters.BindingListAdapter;
import app.callbacks.CallbackDispatcher;
import app.click.ClickListener;
import app.data.DataObserver;
import app.databinding.RadioItemBinding;
import app.databinding.RadioItemBinding2;
import app.home.FocusChangeHandler;
import app.main.listeners.ChannelsViewModel;
import app.main.listeners.ClickActionHandler;
import app.network.ApiClient;
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector;

import com.obrizo.tv.models.model.Radio;
import com.iliria.tv.R;
import com.zalvavan.exoplayerwrapper.ExoPlayerWrapper;

import es.claucookie.miniequalizerlibrary.EqualizerView;

public class RadioFragment extends Fragment {
  public Radio selectedRadio;
  public int selectedIndex;

  /**
   * Set only by the one-argument constructor, and RadioPlayerListener calls setPlayer on it each
   * time playback starts.
   */
  public MediaSessionConnector dependency;

  public RadioItemBinding binding;
  public BindingListAdapter<Radio, RadioItemBinding2> adapter;
  public ExoPlayerWrapper player;
  public ChannelsViewModel viewModel;

  public RadioFragment() {

  }

  public RadioFragment(MediaSessionConnector dependency) {
    this.dependency = dependency;
  }

  public final void playSelectedRadio() {
    RadioFragment ctx = this;
    // indexOf matches by equals and gives -1 when the selected station is not in the adapter list.
    selectedIndex = ctx.adapter.items.indexOf(ctx.selectedRadio);
    String streamSource = ctx.selectedRadio.stream_source;
    String statusLog = "radio stream " + streamSource;
    Log.d("**com.arena**", statusLog);
    ctx.player.T(Uri.parse(streamSource));
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = (RadioItemBinding) DataBindingUtil.inflate(
        inflater, R.layout.fragment_radio_new, container, false, null);
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(
      View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Without an activity the view model cannot be resolved, so nothing is wired and adapter and
    // player stay null.
    if (getActivity() == null) {
      return;
    }

    RadioFragment ctx = this;
    // Scoped to the activity, so the same ChannelsViewModel instance is shared with the activity's
    // other fragments.
    ChannelsViewModel viewModel =
        new ViewModelProvider(getActivity()).get(ChannelsViewModel.class);

    ctx.viewModel = viewModel;
    ctx.binding.setViewModel(viewModel);
    ctx.binding.secondaryButton.setOnClickListener(new ClickActionHandler(ctx, 4));
    // The list must be present and non-empty, since get(0) makes its first station the initial
    // selection.
    ctx.selectedRadio = viewModel.radioEvent.getValue().get(0);
    ctx.binding.setRadio(ctx.selectedRadio);
    // Applies the bound station at once instead of on the next frame.
    ctx.binding.executePendingBindings();

    for (int i = 0; i < ctx.binding.buttonContainer.getChildCount(); i++) {

      EqualizerView view2 = (EqualizerView) ctx.binding.buttonContainer.getChildAt(i);

      view2.findViewById(R.id.music_bar1).setAlpha(0.5f);
      view2.findViewById(R.id.music_bar2).setAlpha(1f);
      view2.findViewById(R.id.music_bar3).setAlpha(0.75f);
    }

    ctx.adapter = new RadioListAdapter(ctx, viewModel.radioEvent.getValue(), R.layout.rv_radio_item);
    ctx.binding.gridView.setWindowAlignment(0);
    ctx.binding.gridView.setVerticalSpacing(20);
    ctx.binding.gridView.setAdapter(ctx.adapter);
    if (getActivity() != null) {
      ctx.player =
          new ExoPlayerWrapper(getActivity(),
              false,
              true,
              ctx,
              1,
              null,
              new RadioPlayerListener(ctx),
              null,
              viewModel.languageObservable.get().getVoiceCode(),
              null,
              null,
              null,
              ApiClient.getHttpClient(),
              null);
    }
    // Must follow the adapter and player assignments above, because playSelectedRadio reads both.
    ctx.playSelectedRadio();
    ctx.binding.primaryButton.setOnFocusChangeListener(new FocusChangeHandler(ctx, 6));
    ctx.binding.primaryButton.setOnClickListener(new ClickListener(ctx, 5));
    // Both observers are tied to the view lifecycle owner rather than to the fragment itself.
    ctx.viewModel.favoriteChannelEvent.observe(ctx.getViewLifecycleOwner(), new CallbackDispatcher(ctx, 15));
    ctx.viewModel.lockedChannelEvent.observe(ctx.getViewLifecycleOwner(), new DataObserver(ctx, 10));
  }
}
