/*
 * Full-screen TV player that steps through a channel list held in TvViewModel with the D-pad and
 * tunes a TvView to each entry. The list arrives through observed LiveData and the starting index
 * comes from the launching intent. initTvInput must have picked an input before switchChannel will
 * tune anything. Each switch shows the channel name and schedules a delayed main-thread callback.
 * A RESULT_OK reply to request code 5555 saves a channel list on the IO scheduler.
 */
package com.obrizo.tv.screens.tv;

import android.content.Context;
import android.content.Intent;
import android.media.tv.TvInputInfo;
import android.media.tv.TvInputManager;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import app.base.BaseAction;
import base.BaseActivity;
import app.base.BaseCallback;
import app.callbacks.CallbackDispatcher;
import app.databinding.TvChannelBindingBase;
import app.arena.data.ChannelDispatcher;
import app.arena.data.Dispatcher;
import app.tv.TvViewModel;
import app.tv.data.ChannelRepository;
import app.tv.data.SaveLocalChannelsTask;
import app.tv.data.UiTask;
import app.ui2.AppUtils;
import app.ui2.SingleLiveEvent;

import com.obrizo.tv.models.model.LocalTv;
import com.iliria.tv.R;

import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.operators.completable.CompletableFromAction;
import io.reactivex.internal.operators.completable.CompletableObserveOn;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class TvActivity extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;
    public static int state;

    public TvViewModel viewModel;
    public TvChannelBindingBase binding;
    /**
     * Index into viewModel.channels of the channel now shown; seeded from the "channel_position"
     * extra and moved by switchChannel.
     */
    public int channelPosition;
    /**
     * Its id is passed to tvView.tune together with the chosen channel's URI.
     */
    public TvInputInfo selectedTvInput;
    public Disposable hideChannelNameDisposable;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK reply for request 5555 is expected to carry an intent whose "service_list"
        // string extra holds the channel data to save.
        if (requestCode == 5555 && resultCode == RESULT_OK) {
            String channelData = data.getStringExtra("service_list");
            ChannelRepository repository = ChannelRepository.getInstance(viewModel.getApplication());
            SaveLocalChannelsTask saveTask = new SaveLocalChannelsTask(repository, channelData);
            // The save runs on an IO thread, not the main thread. Completion goes to UiTask with
            // the repository, and any error goes to ChannelDispatcher.errorConsumer.
            new CompletableFromAction(saveTask).subscribeOn(Schedulers.io()).subscribe(new UiTask(repository, 0), ChannelDispatcher.errorConsumer);
            SingleLiveEvent<Boolean> channelsSaved = AppUtils.channelsSaved;
            Log.d("**com.arena**", "channelsSaved return");
        }
    }

    @Override
    public void onBackPressed() {
        // The result is set before the default back handling, which finishes this activity, so the
        // caller receives RESULT_OK.
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_tv);
        viewModel = new ViewModelProvider(this).get(TvViewModel.class);
        bindViewModel(viewModel);

        // Changes to the channel list are forwarded to a dispatcher. switchChannel reads
        // getValue() on every call, so it always works on the latest list.
        viewModel.channels.observe(this, new CallbackDispatcher(this, 18));
        // Falls back to 0 when the intent has no "channel_position" extra.
        channelPosition = getIntent().getIntExtra("channel_position", 0);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only up and down are handled here. super.onKeyDown still runs for every key, including
        // these two, and its value is what gets returned.
        if (AppUtils.isDpadUpKey(keyCode)) {
            switchChannel(true);
        } else if (AppUtils.isDpadDownKey(keyCode)) {
            switchChannel(false);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Moves one step through the channel list and wraps at both ends. Up lowers the index and down
     * raises it, so with 5 channels up from 0 goes to 4 and down from 4 goes to 0. Nothing happens
     * when the list is null or empty, or while no input is selected. Tuning uses selectedTvInput,
     * which is only set by a successful initTvInput.
     */
    public final void switchChannel(boolean isUpKey) {
        if (selectedTvInput == null || viewModel.channels.getValue() == null || viewModel.channels.getValue().isEmpty()) {
            return;
        }
        // The end checks run before the plain step, so an index that starts inside 0..size-1 stays
        // there.
        if (isUpKey && channelPosition == 0) {
            channelPosition = viewModel.channels.getValue().size() - 1;
        } else if (!isUpKey && channelPosition == viewModel.channels.getValue().size() - 1) {
            channelPosition = 0;
        } else {
            channelPosition = isUpKey ? channelPosition - 1 : channelPosition + 1;
        }

        // The name overlay is updated first, then the TvView is tuned on the selected input to the
        // URI of the same list entry.
        showChannelName(viewModel.channels.getValue().get(channelPosition));
        binding.tvView.tune(selectedTvInput.getId(),
                viewModel.channels.getValue().get(channelPosition).getUri());
    }

    /**
     * Each call schedules a new task 3000 ms out and keeps it in hideChannelNameDisposable,
     * calling dispose() on the previous one first. Rapid switching therefore leaves only the task from
     * the latest switch.
     */
    public final void showChannelName(LocalTv channelData) {
        binding.channelNameText.setText(channelData.name);
        binding.channelNameLayout.setVisibility(View.VISIBLE);

        if (hideChannelNameDisposable != null) {
            hideChannelNameDisposable.dispose();
        }
        // The action is a shared singleton; the 3000 ms delay sets when completion fires.
        // Observing on the main thread makes the completion callback run on the UI thread, and
        // Dispatcher.modeEight receives any error.
        Completable delayed = new CompletableFromAction(BaseAction.INSTANCE)
                .delay(3000L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io());
        Scheduler mainThread = AndroidSchedulers.mainThread();
        hideChannelNameDisposable = new CompletableObserveOn(delayed, mainThread)
                .subscribe(
                        new BaseCallback(this, 1),
                        Dispatcher.modeEight);
    }

    /**
     * Takes the first input in TvInputManager's list and returns true. When the service is
     * unavailable or lists no inputs, it shows noTvInputView, leaves selectedTvInput unchanged and
     * returns false.
     */
    public final boolean initTvInput() {
        TvInputManager mTvInputManager = (TvInputManager)
                getApplication().getSystemService(Context.TV_INPUT_SERVICE);
        if (mTvInputManager == null || mTvInputManager.getTvInputList().isEmpty()) {
            binding.noTvInputView.setVisibility(View.VISIBLE);
            return false;
        } else {
            selectedTvInput =
                    mTvInputManager.getTvInputList().get(0);
            return true;
        }
    }
}
