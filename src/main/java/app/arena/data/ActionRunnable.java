/*
 * Packs a deferred callback into a Runnable: the constructor keeps two untyped arguments and a
 * selector, and run() casts them to the types the chosen case expects. It then forwards them to a
 * Room query callback, speedtest screen views, a job service, a URI loader, video renderer
 * listeners, an event handler or an experiment registrar. No cast is checked in advance, so
 * whoever creates an instance must pair each kind with arguments of exactly those types; a
 * mismatch surfaces as ClassCastException only when run() executes.
 */
package app.arena.data;

import android.app.job.JobParameters;
import android.net.Uri;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.Button;

import com.obrizo.tv.speedtest.ui.SpeedtestActivity;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.iliria.tv.R;

import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.video.VideoRendererEventListener;
import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;
import experiments.ExperimentException;
import experiments.ExperimentInfo;
import app.main.listeners.ClickHandler;
import loader.UriLoader;
import logging.DebugLog;
import media.MediaUtils;
import messaging.ExperimentUpdater;
import messaging.MessageExecutors;
import proto.ExperimentPayload;
import speedtest.ResultHandler;
import video.VideoListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.BlockingQueue;

// Runs one of several small tasks on two objects; kind picks the task.
public final class ActionRunnable implements Runnable {
    /**
     * Their real types depend on kind. Only case 1 checks its arguments for null; every other case
     * dereferences first at once, so a null there throws NullPointerException.
     */
    public final Object first, second;
    public final int kind;

    public ActionRunnable(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                ListenerHolder listenerHolder = (ListenerHolder) this.first;
                String string = (String) this.second;
                // Reports the query text with a new empty list, so the callback sees no bound
                // arguments.
                listenerHolder.listener.onQuery(string, new ArrayList<>(0));
                return;
            }
            case 1: {
                ViewGroup viewGroup = (ViewGroup) this.first;
                ViewGroup viewGroup2 = (ViewGroup) this.second;
                int t = SpeedtestActivity.classInit;
                // 4 is View.INVISIBLE and 0 is View.VISIBLE: the first group is hidden but keeps
                // its layout space, the second is shown, and a null group is simply skipped.
                if (viewGroup != null)
                    viewGroup.setVisibility(4);
                if (viewGroup2 != null)
                    viewGroup2.setVisibility(0);
                return;
            }
            case 2: {
                SpeedtestActivity.InitThread initThread = (SpeedtestActivity.InitThread) this.first;
                String state = (String) this.second;
                int init = SpeedtestActivity.InitThread.classInit;
                initThread.getClass();

                if (!state.contains("D")) SpeedtestActivity.hideView(initThread.outer, R.id.dlArea);

                if (!state.contains("U")) SpeedtestActivity.hideView(initThread.outer, R.id.ulArea);

                if (!state.contains("P")) SpeedtestActivity.hideView(initThread.outer, R.id.pingArea);

                if (!state.contains("I")) SpeedtestActivity.hideView(initThread.outer, R.id.ipInfo);
                return;
            }
            case 3: {
                ResultHandler resultHandler = (ResultHandler) this.first;
                String resultURI = (String) this.second;
                // The share button is made visible and given a ClickHandler of kind 2 built from
                // the handler and the result URI.
                Button button = resultHandler.activity.findViewById(R.id.shareButton);
                button.setVisibility(0);
                button.setOnClickListener(new ClickHandler(resultHandler, resultURI, 2));
                return;
            }
            case 4: {
                JobInfoSchedulerService jobInfoSchedulerService = (JobInfoSchedulerService) this.first;
                final JobParameters params = (JobParameters) this.second;
                // false is the wantsReschedule flag, so the scheduler treats the job as finished
                // and does not retry it.
                jobInfoSchedulerService.jobFinished(params, false);
                return;
            }
            case 5: {
                UriLoader.Task task = (UriLoader.Task) this.first;
                Uri uri = (Uri) this.second;
                // pending is reset before load runs, so anything that checks it during or after
                // the load sees false.
                task.pending = false;
                task.load(uri);
                return;
            }
            case 6: {
                final VideoListener.Dispatcher dispatcher = (VideoListener.Dispatcher) this.first;
                final DecoderCounters stats = (DecoderCounters) this.second;
                dispatcher.getClass();
                // Take and release the lock so earlier writes to the stats are visible
                synchronized (stats) {

                }

                VideoRendererEventListener listener = dispatcher.listener;
                int init = MediaUtils.classInit;
                listener.onVideoDisabled(stats);
                return;
            }
            case 7: {
                VideoListener.Dispatcher dispatcher = (VideoListener.Dispatcher) this.first;
                Exception exception = (Exception) this.second;
                VideoRendererEventListener listener = dispatcher.listener;
                int init = MediaUtils.classInit;
                // The exception is passed straight through to the listener, with no logging or
                // wrapping.
                listener.onVideoCodecError(exception);
                return;
            }
            case 8: {
                Map.Entry entry = (Map.Entry) this.first;
                // The entry's key must be an EventHandler; its value is never read, and the event
                // reaches only that one handler.
                Event message = (Event) this.second;
                ((EventHandler) entry.getKey()).handle(message);
                return;
            }
            case 9: {
                ExperimentUpdater updater = (ExperimentUpdater) this.first;
                ExperimentPayload payload = (ExperimentPayload) this.second;
                updater.getClass();
                try {

                    // Logging comes first, so the attempt is recorded even when activation fails.
                    DebugLog.info("Updating active experiment: " + payload.toString());
                    // The start time is turned into a Date and the other payload fields are passed
                    // on unchanged; an ExperimentException is logged and swallowed, so run()
                    // returns normally either way.
                    updater.registrar.activate(new ExperimentInfo(payload.getExperimentId(), payload.getVariantId(), payload.getTriggerEvent(), new Date(payload.getStartTime()), payload.getTriggerTimeout(), payload.getTimeToLive()));

                } catch (ExperimentException experimentException) {
                    Log.e("FIAM.Headless", "Unable to set experiment as active with ABT, missing analytics?\n" + experimentException.getMessage());
                    return;
                }
                return;
            }
            default: {
                MessageExecutors.Worker worker = (MessageExecutors.Worker) this.first;
                final BlockingQueue<Runnable> queue = MessageExecutors.queue;
                worker.getClass();
                throw null;
            }
        }
    }
}
