/*
 * Turns values posted to the player screen into changes on PlayerFragment. An InfoModel opens a
 * timed info overlay, and an Integer either moves the grid selection or selects a channel. The
 * overlay branch runs two timers from the same duration: an Rx delay that fires
 * PlayerVisibilityRunnable kind 0, and a Handler that starts PlayerProgressRunnable kind 1 after
 * one progress interval.
 */
package app.player;

import android.os.Handler;

import androidx.lifecycle.Observer;

import com.obrizo.tv.models.model.InfoModel;
import com.obrizo.tv.screens.player.PlayerFragment;

import java.util.concurrent.TimeUnit;

import app.viewmodel.ViewModelActions;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.completable.CompletableFromAction;
import io.reactivex.internal.operators.completable.CompletableObserveOn;
import io.reactivex.schedulers.Schedulers;

/**
 * kind picks the onChanged branch: 0 shows the info overlay, 1 moves the channel grid selection,
 * any other value jumps to a channel by its number. accept() ignores kind and selects by index.
 */
public final class PlayerObservers implements Observer, Consumer {
    public final int kind;
    public final PlayerFragment playerFragment;

    public PlayerObservers(PlayerFragment playerFragment, int i) {
        this.kind = i;
        this.playerFragment = playerFragment;
    }

    @Override
    public final void accept(Object obj) {
        Integer num = (Integer) obj;
        // accept passes true as the second argument to selectChannel, while the channel-number
        // branch of onChanged passes false.
        this.playerFragment.selectChannel(num, true);
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                PlayerFragment playerFragment = this.playerFragment;
                InfoModel infoModel = (InfoModel) obj;
                playerFragment.binding.infoView.setVisibility(0);
                playerFragment.binding.titleView.setText(infoModel.title);
                playerFragment.binding.descriptionView.setText(infoModel.description);
                ViewModelActions timerAction = ViewModelActions.TIMER_ACTION;
                // Fires once the info duration has elapsed
                Completable delayedCompletable = new CompletableFromAction(timerAction).delay(infoModel.duration, TimeUnit.SECONDS).subscribeOn(Schedulers.io());
                new CompletableObserveOn(delayedCompletable, AndroidSchedulers.mainThread()).subscribe(new PlayerVisibilityRunnable(playerFragment, 0), Functions.ON_ERROR_MISSING);
                // Removing the earlier runnable stops a previous overlay's countdown from running
                // alongside the new one.
                if (playerFragment.hideHandler != null && playerFragment.hideRunnable != null) {
                    playerFragment.hideHandler.removeCallbacks(playerFragment.hideRunnable);
                }
                // The duration is converted to milliseconds through the progress interval. For
                // example, duration 10 with progressIntervalMs 1000 gives 10000, and durationView
                // then shows 10000 / 1000 = 10.
                playerFragment.hideDelayMs = playerFragment.progressIntervalMs * (int) infoModel.duration;
                playerFragment.hideHandler = new Handler();
                playerFragment.hideRunnable = new PlayerProgressRunnable(playerFragment, 1);
                playerFragment.binding.durationView.setText(String.valueOf(playerFragment.hideDelayMs / playerFragment.progressIntervalMs));
                playerFragment.hideHandler.postDelayed(playerFragment.hideRunnable, playerFragment.progressIntervalMs);
                return;
            case 1:
                PlayerFragment playerFragment2 = this.playerFragment;
                Integer num = (Integer) obj;
                playerFragment2.controllerBinding.channelGrid.setSelectedPosition(num.intValue());
                return;
            default:
                PlayerFragment playerFragment3 = this.playerFragment;
                Integer num2 = (Integer) obj;
                // inputMode 2 is switched to 1 before the jump, inputMode 0 ignores the number,
                // and any other value jumps without a change.
                if (playerFragment3.sharedViewModel.inputMode.get() == 2) {
                    playerFragment3.sharedViewModel.inputMode.set(1);
                } else if (playerFragment3.sharedViewModel.inputMode.get() == 0) {
                    return;
                }
                int findChannelIndex = playerFragment3.viewModel.findChannelIndex(num2.intValue());
                // A number with no matching channel is ignored.
                if (findChannelIndex != -1) {
                    playerFragment3.selectChannel(findChannelIndex, false);
                    return;
                }
                return;
        }
    }
}
