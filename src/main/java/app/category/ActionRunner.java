/*
 * Packs many one-method callbacks into one class: each instance captures two objects, first and
 * second, plus an int kind, and each interface method casts them to the types its work needs and
 * forwards the call to player listeners, an event database, in-app messaging, a track chooser, a
 * batch uploader, a PIN entry screen or a Sentry scope. The methods invoke, apply, execute and run
 * switch on kind, sending every unmatched value to their default branch; the other methods ignore
 * kind. The captured objects and kind must match the interface the instance is handed to, or the
 * callback fails with a ClassCastException when it fires.
 */
package app.category;

import io.reactivex.functions.Action;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.analytics.AnalyticsListener;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.widget.EditText;

import app.tv.data.ArenaApiClient;

import app.data.ErrorSink;
import app.data.PairCallback;
import app.arena.data.TagDispatcher;

import checks.Arguments;

import collect.FixedCollection;
import collect.FixedList;

import com.obrizo.tv.dto.RequestChangePinCode;
import com.obrizo.tv.dto.RequestLockUnlockCategory;
import com.obrizo.tv.screens.pin.PinPopActivity;

import io.reactivex.disposables.CompositeDisposable;

import com.google.android.exoplayer2.util.ListenerSet;

import io.reactivex.functions.Consumer;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import handlers.ErrorConsumer;

import helpers.ImageTintHelper;
import helpers.ListenerTask;

import impressions.Impression;
import impressions.ImpressionList;

import io.sentry.ITransaction;
import io.sentry.Scope;
import io.sentry.SentryTracer;
import io.sentry.TransactionFinishedCallback;
import io.sentry.android.core.ActivityLifecycleIntegration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ThreadPoolExecutor;

import app.main.listeners.CursorEventLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;

import com.google.android.exoplayer2.source.TrackGroup;

import messaging.CachedStore;
import messaging.EventSender;
import messaging.ImpressionStore;
import messaging.ListenerManager;
import messaging.MessageCallbacks;
import messaging.MetricsLogger;
import messaging.StoredItem;

import metrics.CampaignEvent;
import metrics.EventType;

import model.Campaign;
import model.ClickAction;

import persistence.EventDatabase;
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent;

import player.PlaybackSnapshot;
import player.PlayerApi;

import proto.Message;

import io.reactivex.internal.operators.maybe.MaybeJust;

import io.reactivex.schedulers.Schedulers;

import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import selection.TrackChooser;

import com.google.android.gms.tasks.OnSuccessListener;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;

import upload.BatchUploader;

import app.ui2.AppUtils;

import com.google.android.exoplayer2.video.VideoSize;

public final class ActionRunner implements Consumer, SynchronizationGuard.CriticalSection, EventDatabase.Query,
        ListenerSet.Event, TrackChooser.TrackOption.Factory, Action, io.reactivex.functions.Function,
        OnSuccessListener, Scope.IWithTransaction, TransactionFinishedCallback {
    /**
     * Selects the branch in invoke, apply, execute and run; for example kind 3 makes apply read
     * events from the database, while any other value makes it append an impression.
     */
    public final int kind;
    /**
     * Captured inputs whose runtime types depend on the method called and on kind; they are cast,
     * not checked, at each call.
     */
    public final Object first;
    public final Object second;

    /**
     * The two captured objects come first and the branch selector comes last.
     */
    public ActionRunner(Object arg0, Object arg1, int param0) {
        this.kind = param0;
        this.first = arg0;
        this.second = arg1;
    }

    /**
     * Delivers one stored player event to the listener passed in as arg0, taking the event's data
     * from the captured pair.
     */
    @Override
    public void invoke(Object arg0) {
        switch (kind) {
            case 4: {
                final PlaybackSnapshot snapshot = (PlaybackSnapshot) this.first;
                final TrackSelectionArray selections = (TrackSelectionArray) this.second;
                final PlayerApi.Listener listener1 = (PlayerApi.Listener) arg0;
                listener1.onTracksChanged(snapshot.trackGroups, selections);
                return;
            }
            case 5: {
                final AnalyticsListener.EventTime info = (AnalyticsListener.EventTime) this.first;
                final Player.Commands commands = (Player.Commands) this.second;
                final AnalyticsListener callback = (AnalyticsListener) arg0;
                callback.onAvailableCommandsChanged(info, commands);
                return;
            }
            // Any kind other than 4 or 5 reports a video size change; the listener gets both the
            // VideoSize form and the older form with width, height, rotation and pixel ratio
            // spelled out, so an override of either callback sees it.
            default: {
                final AnalyticsListener.EventTime info = (AnalyticsListener.EventTime) this.first;
                final VideoSize size = (VideoSize) this.second;
                AnalyticsListener listener = (AnalyticsListener) arg0;
                listener.onVideoSizeChanged(info, size);
                listener.onVideoSizeChanged(info, size.width, size.height, size.unappliedRotationDegrees, size.pixelWidthHeightRatio);
                return;
            }
        }
    }

    /**
     * Runs as a database query for kind 3 and as a function over a stored impression list for any
     * other kind, so the result type differs by kind.
     */
    @Override
    public Object apply(Object arg0) {
        switch (kind) {
            case 3: {
                final EventDatabase this_1 = (EventDatabase) this.first;
                final TransportContext param = (TransportContext) this.second;
                final SQLiteDatabase db = (SQLiteDatabase) arg0;
                Objects.requireNonNull(this_1);
                List<PersistedEvent> list = new ArrayList<>();
                // Without a stored context id the events query is skipped and the list stays
                // empty, but the metadata query below still runs.
                Long cId = this_1.findContextId(db, param);
                if (cId != null) {
                    // Loads at most batchSize events for the context, passed as the query's limit
                    // string; the loader adds each row to list.
                    EventDatabase.readCursor(db.query("events", new String[]{"_id", "transport_name", "timestamp_ms", "uptime_ms", "payload_encoding", "payload", "code", "inline"}, "context_id = ?", new String[]{cId.toString()}, null, null, null, String.valueOf(this_1.config.batchSize())), new CursorEventLoader(this_1, list, param));
                }

                HashMap map = new HashMap();
                // Builds the id list for the metadata query, e.g. events 7, 9 and 12 give event_id
                // IN (7,9,12); the comma is skipped after the last id, and an empty list gives
                // event_id IN ().
                StringBuilder builder = new StringBuilder("event_id IN (");

                int i = 0;

                while (i < list.size()) {
                    builder.append(((PersistedEvent) list.get(i)).getId());
                    int bound = list.size() - 1;
                    if (i < bound) {
                        builder.append(',');
                    }

                    ++i;

                }

                builder.append(')');
                // The map gathered from event_metadata rows is read below as event id mapped to a
                // set of Tag name-value entries.
                EventDatabase.readCursor(db.query("event_metadata", new String[]{"event_id", "name", "value"}, builder.toString(), null, null, null, null), new TagDispatcher(map, 19));
                ListIterator iter = list.listIterator();

                // Each event with metadata is rebuilt with the extra entries and put back at the
                // same position through the iterator, keeping its id and transport context; events
                // without metadata stay as loaded.
                while (iter.hasNext()) {
                    final PersistedEvent event = (PersistedEvent) iter.next();
                    if (map.containsKey(event.getId())) {
                        final EventInternal.Builder eb = event.getEvent().toBuilder();

                        for (EventDatabase.Tag entry : (Set<EventDatabase.Tag>) map.get(event.getId())) {
                            eb.addMetadata(entry.key, entry.value);
                        }

                        long eventId = event.getId();
                        final TransportContext target = event.getTransportContext();
                        final EventInternal rebuilt = eb.build();
                        iter.set(PersistedEvent.create(eventId, target, rebuilt));
                    }
                }

                return list;
            }
            default: {
                // Appends the captured impression to a builder made from the stored list, builds
                // the updated list and returns the write of it; the completion callback with the
                // updated list runs only once storage reports completion.
                final ImpressionStore store = (ImpressionStore) this.first;
                final Impression impression = (Impression) this.second;
                final ImpressionList stored = (ImpressionList) arg0;
                Objects.requireNonNull(store);
                Message.Builder listBuilder = ImpressionList.newBuilder(stored);
                listBuilder.copyOnWrite();
                ImpressionList.addImpression((ImpressionList) listBuilder.instance, impression);
                ImpressionList updated = (ImpressionList) listBuilder.build();
                return store.storage.write(updated).doOnComplete(new PairCallback(store, updated, 17));
            }
        }
    }

    /**
     * Makes one audio option per track of the group, in track order, giving each the support flags
     * at the same index of supports, so supports needs at least group.length entries.
     */
    @Override
    public List create(int rendererIndex, TrackGroup group, int[] supports) {
        TrackChooser.Settings settings = (TrackChooser.Settings) this.first;
        String label = (String) this.second;
        Arguments.requireNonNegative(4, "initialCapacity");
        // Starts with room for four options and grows only when full: for a six-track group slots
        // 0 to 3 fill first, then on the fifth option needed is 5, above the length 4, so
        // grownCapacity enlarges the array before storing.
        Object[] options = new Object[4];
        int index = 0;
        int count = 0;
        while (index < group.length) {
            TrackChooser.AudioOption option = new TrackChooser.AudioOption(rendererIndex, group, index, settings, supports[index], label);
            int needed = count + 1;
            if (options.length < needed) {
                options = Arrays.copyOf(options, FixedCollection.Builder.grownCapacity(options.length, needed));
            }
            options[count] = option;
            index++;
            count = needed;
        }
        // Only the first count slots are wrapped, so an empty group yields an empty list.
        return FixedList.fromArray(options, count);
    }

    /**
     * Receives a string token from a successful task and sends an impression event built with it
     * for the captured campaign.
     */
    @Override
    public void onSuccess(Object arg0) {
        final MetricsLogger logger = (MetricsLogger) this.first;
        final Campaign campaign = (Campaign) this.second;
        final String token = (String) arg0;
        MetricsLogger.Sink sink = logger.sink;
        EventType type = EventType.IMPRESSION_EVENT_TYPE;
        Message.Builder eventBuilder = logger.eventBuilder(campaign, token);
        eventBuilder.copyOnWrite();
        CampaignEvent.setEventType((CampaignEvent) eventBuilder.instance, type);
        // Serializes the event and hands the bytes to the logger's sink, which must be an
        // EventSender for the cast below to pass.
        byte[] bytes = ((CampaignEvent) eventBuilder.build()).toBytes();
        ((EventSender) sink).send(bytes);
    }

    /**
     * Runs as a SynchronizationGuard critical section: kind 1 returns the stored batch for the
     * captured transport context, and any other kind records the captured events as successfully
     * sent and returns null.
     */
    @Override
    public Object execute() {
        switch (kind) {
            case 1: {
                final BatchUploader uploader = (BatchUploader) this.first;
                final TransportContext target = (TransportContext) this.second;
                return uploader.store.loadBatch(target);
            }
            default: {
                final BatchUploader uploader = (BatchUploader) this.first;
                final Iterable events = (Iterable) this.second;
                uploader.store.recordSuccess(events);
                return null;
            }
        }
    }

    /**
     * Reacts to a text change of one PIN digit field on the captured PinPopActivity; the captured
     * EditText is the field to focus next.
     */
    @Override
    public void accept(Object arg0) {
        final PinPopActivity pop = (PinPopActivity) this.first;
        final EditText editText = (EditText) this.second;
        final CharSequence it = (CharSequence) arg0;
        Objects.requireNonNull(pop);
        // Focus moves only when the new text is non-empty, so clearing a digit keeps focus in
        // place; a null field skips the move.
        if (editText != null && it.length() > 0) {
            editText.requestFocus();
        }

        // Act only once all four PIN digits are filled in.
        if (pop.binding.digitInput1.getText().length() == 1
                && pop.binding.digitInput2.getText().length() == 1
                && pop.binding.digitInput3.getText().length() == 1
                && pop.binding.digitInput4.getText().length() == 1) {

            // The fourth digit is stored into the view model here, before any branch reads the PIN
            // through getPin.
            pop.viewModel.pinPart4.set(pop.binding.digitInput4.getText().toString());
            // A pinType outside 0 to 3 matches no case, so a full PIN then does nothing beyond
            // storing the fourth digit.
            switch (pop.pinType) {
                case 0: {
                    // lock the category
                    ParentalSettingsViewModel viewModel = pop.viewModel;
                    long categoryId = pop.categoryId;
                    CompositeDisposable disposables = viewModel.disposables;
                    ArenaApiClient repository = viewModel.repository;
                    String pin = viewModel.getPin();
                    Objects.requireNonNull(repository);
                    RequestLockUnlockCategory category = new RequestLockUnlockCategory();
                    category.category_id = categoryId;
                    category.pincode = pin;
                    // The request runs on the io scheduler and its result arrives on the main
                    // thread, where CategoryAddCallback adds the id to the saved category ids; the
                    // subscription joins the view model's disposables.
                    disposables.add(ImageTintHelper.prepareLock(repository, 8, repository.service.lockCategory(repository.authToken(), category))
                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new CategoryAddCallback(viewModel, categoryId), new ErrorConsumer(viewModel, 14)));
                    break;
                }
                case 1: {
                    // check the PIN and report the result to the caller
                    Intent typeToKotlin = new Intent();
                    // The entered PIN is compared with the saved categories_pin preference, which
                    // counts as 0000 when none is saved.
                    if (pop.viewModel.repository
                            .preferences
                            .prefs.getString("categories_pin", "0000")
                            .equals(
                                    pop.viewModel.getPin()
                            )) {
                        typeToKotlin.putExtra("password_correct", true);
                    } else {
                        typeToKotlin.putExtra("password_correct", false);
                    }

                    // -1 is Activity.RESULT_OK; the caller reads the outcome from the
                    // password_correct extra.
                    pop.setResult(-1, typeToKotlin);
                    pop.finish();
                    break;
                }
                case 2: {
                    // change the PIN: old PIN, new PIN, confirmation
                    final int step = pop.pinStep;
                    switch (step) {
                        case 0:
                            pop.pinStep = 1;
                            pop.binding.defaultPinText.setText(pop.viewModel.languageObservable.get().settings.change_pin.new_pin_placeholder);
                            pop.viewModel.categoriesPin = pop.viewModel.getPin();
                            break;
                        case 1:
                            pop.pinStep = 2;
                            pop.pin = pop.viewModel.getPin();
                            pop.binding.defaultPinText.setText(pop.viewModel.languageObservable.get().settings.change_pin.new_pin_confirmation_placeholder);
                            break;
                        case 2:
                            String enteredPin = pop.viewModel.getPin();
                            // Only a matching confirmation sends the change request, with the old
                            // PIN from step 0 and the new one from step 1; a mismatch shows the
                            // localized not-match message instead.
                            if (pop.pin.equals(enteredPin)) {
                                ParentalSettingsViewModel viewModel = pop.viewModel;
                                String newPin = pop.pin;
                                CompositeDisposable disposables = viewModel.disposables;
                                ArenaApiClient repository = viewModel.repository;
                                String oldPin = viewModel.categoriesPin;
                                Objects.requireNonNull(repository);
                                RequestChangePinCode code = new RequestChangePinCode();
                                code.old_pincode = oldPin;
                                code.new_pincode = newPin;
                                disposables.add(ImageTintHelper.preparePinChange(repository, 12, repository.service.changePinCode(repository.authToken(), code))
                                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new TaskDispatcher(viewModel, newPin, 0), new ErrorSink(viewModel, 9)));
                            } else {
                                AppUtils.showMessage(pop, pop.viewModel.languageObservable.get().settings.change_pin.pin_not_match);
                            }
                    }

                    // All four fields are cleared and focus returns to the first after every step,
                    // so the next entry starts from an empty form.
                    pop.binding.digitInput1.setText("");
                    pop.binding.digitInput2.setText("");
                    pop.binding.digitInput3.setText("");
                    pop.binding.digitInput4.setText("");
                    pop.binding.digitInput1.requestFocus();
                    break;
                }
                case 3: {
                    // unlock the category
                    ParentalSettingsViewModel viewModel = pop.viewModel;
                    long categoryId = pop.categoryId;
                    CompositeDisposable disposables = viewModel.disposables;
                    ArenaApiClient repository = viewModel.repository;
                    String pin = viewModel.getPin();
                    Objects.requireNonNull(repository);
                    RequestLockUnlockCategory category = new RequestLockUnlockCategory();
                    category.category_id = categoryId;
                    category.pincode = pin;
                    // Same flow as locking, but success goes to CategoryUnlockCallback, which
                    // removes the id from the saved category ids.
                    disposables.add(ImageTintHelper.prepareUnlock(repository, 9, repository.service.unlockCategory(repository.authToken(), category))
                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new CategoryUnlockCallback(viewModel, categoryId), new TagDispatcher(viewModel, 10)));
                    break;
                }
            }
        }
    }

    @Override
    public void run() {
        switch (kind) {
            case 8: {
                final MessageCallbacks callbacks = (MessageCallbacks) this.first;
                final ClickAction action = (ClickAction) this.second;
                final MetricsLogger logger = callbacks.logger;
                final Campaign campaign = callbacks.campaign;
                Objects.requireNonNull(logger);
                // Test-only campaigns skip the id fetch and the fiam_action log, but the
                // registered listeners below are still notified.
                if (!campaign.info.testOnly) {
                    logger.idProvider.getId().addOnSuccessListener(new PairCallback(logger, campaign, 19));
                    logger.logEvent(campaign, "fiam_action", true);
                }

                // Each registered listener is told of the click through its own task on
                // ListenerManager's shared executor, so this method does not wait for any of them.
                for (ListenerManager.Registration registration : logger.listeners.registrations.values()) {
                    ThreadPoolExecutor executor = ListenerManager.EXECUTOR;
                    Objects.requireNonNull(registration);
                    executor.execute(new ListenerTask(registration, campaign, action, 1));
                }
                return;
            }
            case 10: {
                final ImpressionStore store = (ImpressionStore) this.first;
                final ImpressionList impressions = (ImpressionList) this.second;
                store.refreshCache(impressions);
                return;
            }
            default: {
                final CachedStore store = (CachedStore) this.first;
                final StoredItem item = (StoredItem) this.second;
                Objects.requireNonNull(store);
                // A null item fails here with the message item is null before the cache is
                // touched; otherwise cached becomes a Maybe that emits the item.
                Objects.requireNonNull(item, "item is null");
                store.cached = new MaybeJust<>(item);
                return;
            }
        }
    }

    /**
     * Clears the captured scope's transaction when it is the captured tracer.
     */
    @Override
    public void accept(ITransaction transaction) {
        // The comparison is by identity, so any other transaction object leaves the scope's
        // transaction in place.
        if (transaction == (SentryTracer) this.first) ((Scope) this.second).clearTransaction();
    }

    /**
     * Left empty: the integration records the captured activity's frame metrics for the finished
     * transaction through its own frames tracker, which Sentry does not make public.
     */
    @Override
    public void execute(ITransaction transaction) {
    }
}
