/*
 * Implements many callback interfaces in one class, and each callback method casts the stored
 * target, and usually its argument, to the types it expects before doing one small action. These
 * actions include forwarding player and DRM events to listeners, pushing LiveData values into
 * fragments and view models, grouping cursor rows into a map, scoring a codec against a format,
 * and assembling an Rx chain. Target and tag are set once in the constructor and never change, so
 * an instance serves one interface method with one meaning. Methods that switch on the tag send
 * unlisted values to their default branch. A target whose type does not match what its tag expects
 * fails with ClassCastException on first use.
 */
package app.arena.data;

import android.content.Context;
import android.database.Cursor;
import android.widget.ArrayAdapter;

import app.adapters.BindingListAdapter;
import app.category.ParentalSettingsViewModel;
import app.tv.channels.InternetChannelsByCountryFragment;
import languages.LanguageTarget;
import parental.ListViewModel;
import verification.LoginViewModel;
import app.movies.MoviesFragment;
import app.movies.MoviesViewModel;
import picker.PickerFragment;
import picker.PickerItemSelectedListener;
import session.UserSession;
import app.settings.SettingsFragment;
import state.StateHolder;
import app.ui2.AppUtils;

import com.obrizo.tv.models.model.CategoryIds;
import com.obrizo.tv.models.model.Language;
import com.obrizo.tv.models.model.TvChannelCategory;
import com.obrizo.tv.models.model.Weather;
import com.obrizo.tv.models.response.ResponseBase;
import com.obrizo.tv.screens.parental_categories.ParentalCategoriesPopActivity;
import com.obrizo.tv.screens.player.GuidePlayerActivity;
import com.obrizo.tv.screens.weather.WeatherViewModel;
import com.google.firebase.inappmessaging.display.FirebaseInAppMessagingDisplayRegistrar;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.decoder.DecoderOutputBuffer;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.gms.tasks.Task;
import com.google.firebase.components.ComponentContainer;

import d6.f0_2;

import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.fuseable.FuseToObservable;
import io.reactivex.internal.fuseable.ScalarCallable;
import io.reactivex.internal.operators.maybe.MaybeFilterSingle;
import io.reactivex.internal.operators.maybe.MaybeJust;
import io.reactivex.internal.operators.maybe.MaybeMap;
import io.reactivex.internal.operators.maybe.MaybeToObservable;
import io.reactivex.internal.operators.observable.ObservableAnySingle;
import io.reactivex.internal.operators.observable.ObservableEmpty;
import io.reactivex.internal.operators.observable.ObservableFlatMap;
import io.reactivex.internal.operators.observable.ObservableMap;
import io.reactivex.internal.operators.observable.ObservableScalarXMap;
import io.reactivex.internal.operators.single.SingleDoOnError;
import io.reactivex.internal.operators.single.SingleDoOnSuccess;
import io.reactivex.internal.operators.single.SingleJust;
import io.reactivex.internal.operators.single.SingleResumeNext;
import io.sentry.ITransaction;
import io.sentry.Scope;
import io.sentry.ScopeCallback;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

import pb.c0_2;

/**
 * One callback object for many callback interfaces; the tag given at construction
 * selects what each callback does with the captured target.
 */
public final class TagDispatcher implements androidx.arch.core.util.Function, androidx.lifecycle.Observer,
        io.reactivex.functions.Consumer,
        io.reactivex.functions.Predicate,
        com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection,
        u4.m.b_2,
        com.google.android.exoplayer2.util.ListenerSet.Event,
        com.google.android.exoplayer2.util.Consumer,
        s5.r_2.g_2,
        DecoderOutputBuffer.Owner,
        ja.b_2,
        com.google.android.gms.tasks.Continuation,
        io.reactivex.functions.Function,
        com.google.firebase.components.ComponentFactory,
        ScopeCallback,
        com.google.common.base.Supplier {
    /**
     * Held by reference and cast differently per method and tag, for example a Map for apply tag
     * 19 or a CountDownLatch for then.
     */
    public final Object target;
    /**
     * Read by invoke, apply, accept, get, onChanged, create and run; the other callbacks ignore
     * it.
     */
    public final int tag;

    public TagDispatcher(Object target,
            int tag){
        this.tag = tag;
        this.target = target;
    }

    /**
     * Called once per registered listener, with o as that listener, so the target's data is
     * delivered to every listener in turn.
     */
    @Override
    public void invoke(Object o){
        switch(tag) {
            case 20:
                y4.x source20 = (y4.x) target;
                ((Player.Listener) o).onAvailableCommandsChanged(source20.N);
                break;
            case 21:
                DeviceInfo source21 = (DeviceInfo) target;
                ((Player.Listener) o).onDeviceInfoChanged(source21);
                break;
            default:
                // Any tag other than 20 or 21 lands here, so the target must then be a List.
                List items = (List) target;
                ((Player.Listener) o).onCues(items);
                break;
        }
    }

    /**
     * Tag 19 fills the target map from a cursor and returns null; every other tag wraps the
     * argument in a lazily built Maybe.
     */
    @Override
    public Object apply(Object o){
        switch(tag) {
            case 19:
                Map team = (Map) target;
                Cursor cursor = (Cursor) o;
                // Reads from the cursor's current position to its end without closing or rewinding
                // it, so a second call on the same cursor adds nothing.
                while(cursor.moveToNext()){
                    // Column 0 is the key and columns 1 and 2 feed the entry; rows (7,"a","b") and
                    // (7,"c","d") both go into the set stored under 7.
                    long team_id = cursor.getLong(0);
                    Set items = (Set) team.get(team_id);
                    // The first row for a key creates and stores its set, so later rows with that
                    // key add to the same set instead of replacing it.
                    if(items == null){
                        items = new HashSet();
                        team.put(team_id, items);
                    }
                    items.add(new u4.m.c_2(cursor.getString(1),
                            cursor.getString(2),
                            null));
                }
                return null;
            default:
                c0_2 source1 = (c0_2) target;
                dc.c_2 content = (dc.c_2) o;
                // When content.B() is true the argument is emitted unchanged and client is never
                // queried.
                if(content.B()){
                    Maybe justMaybe = new MaybeJust<>(content);
                    return justMaybe;
                }
                pb.w_2 client = source1.g;
                // Chooses which of two values to compare against, based on whether
                // p.g_2.b(content.C(), 1) holds.
                String sport = p.g_2.b(content.C(), 1) ? content.F().z() : content.A().z();

                Maybe getUserMaybe = client.a();
                final e6.a_2 function = e6.a_2.B;
                MaybeMap mapMaybe = new MaybeMap(getUserMaybe, function);

                final f0_2 function2 = f0_2.y;
                int operatorBufferSize = Flowable.bufferSize();
                // Turns the Maybe into an Observable, taking the fused conversion when the Maybe
                // offers one.
                Observable flowableMapMaybe = (Object) mapMaybe instanceof FuseToObservable ?
                        ((FuseToObservable) (Object) mapMaybe).fuseToObservable() :
                        new MaybeToObservable<>(mapMaybe);

                // Integer.MAX_VALUE lets the flat map subscribe to every inner source at once with
                // no concurrency cap.
                ObjectHelper.verifyPositive(Integer.MAX_VALUE, "maxConcurrency");
                ObjectHelper.verifyPositive(operatorBufferSize, "bufferSize");
                Observable mergeMapFlowableMapMaybePalToChannels;
                if(flowableMapMaybe instanceof ScalarCallable){
                    // A source with a single known value is mapped directly; no value means an empty result.
                    Object value = ((ScalarCallable) flowableMapMaybe).call();
                    mergeMapFlowableMapMaybePalToChannels = value == null ? ObservableEmpty.INSTANCE : ObservableScalarXMap.scalarXMap(value, function2);
                } else {
                    // delayErrors is false, so the first inner error ends the merged stream at
                    // once.
                    mergeMapFlowableMapMaybePalToChannels =
                            new ObservableFlatMap<>(flowableMapMaybe, function2, false, Integer.MAX_VALUE, operatorBufferSize);
                }

                final q5.a_2 function3 = q5.a_2.C;
                ObservableMap mapMergeMapFlowableMapMaybePalToChannels =
                        new ObservableMap<>(mergeMapFlowableMapMaybePalToChannels, function3);

                // A null comparison value throws NullPointerException here, while the chain is
                // being built, not later on subscription.
                Objects.requireNonNull(sport, "element is null");
                final Predicate equalsItem = Functions.<Object>equalsWith(sport);
                // Emits true as soon as one mapped item equals sport, and false if the stream
                // completes with no match.
                ObservableAnySingle filterMapMergeMapFlowableMapMaybePalToChannels =
                        new ObservableAnySingle<>(mapMergeMapFlowableMapMaybePalToChannels,
                                equalsItem);

                final pb.n_2 atLeastOne = pb.n_2.r;
                // pb.n_2.r sees the error first; the resume step below then replaces that error
                // with false, so downstream gets a boolean instead of a failure.
                SingleDoOnError rawAnyMatchFilterMapMergeMapFlowableMapMaybePalToChannels =
                        new SingleDoOnError<>(filterMapMergeMapFlowableMapMaybePalToChannels,
                                atLeastOne);

                Objects.requireNonNull(false, "value is null");
                SingleJust falseSingle = new SingleJust<>(false);

                SingleResumeNext hasSportChannelFilterMapMergeMapFlowableMapMaybePalToChannels =
                        new SingleResumeNext(rawAnyMatchFilterMapMergeMapFlowableMapMaybePalToChannels,
                                Functions.justFunction(falseSingle));

                // Runs with the boolean result before it reaches the filter.
                final eb.o_2 function4 = new eb.o_2(content, 3);
                SingleDoOnSuccess mapHasSportChannelFilterMapMergeMapFlowableMapMaybePalToChannels =
                        new SingleDoOnSuccess<>(hasSportChannelFilterMapMergeMapFlowableMapMaybePalToChannels,
                                function4);

                final e6.a_2 relaySingleMapHasSportChannelFilterMapMergeMapFlowableMapMaybePalToChannels =
                        e6.a_2.D;
                // If e6.a_2.D rejects the boolean, the Maybe completes empty and the final mapping
                // is skipped.
                MaybeFilterSingle singleSportChannelObserverMapHasSportChannelFilterMapMergeMapFlowableMapMaybePalToChannels =
                        new MaybeFilterSingle<>(mapHasSportChannelFilterMapMergeMapFlowableMapMaybePalToChannels,
                                relaySingleMapHasSportChannelFilterMapMergeMapFlowableMapMaybePalToChannels);

                final TagFunction maybeSportChannelObserverMapHasSportChannelFilterMapMergeMapFlowableMapMaybePalToChannels =
                        new TagFunction(content, 27);
                // Nothing above runs until this Maybe is subscribed; each subscription repeats the
                // client query.
                return new MaybeMap<>(singleSportChannelObserverMapHasSportChannelFilterMapMergeMapFlowableMapMaybePalToChannels,
                        maybeSportChannelObserverMapHasSportChannelFilterMapMergeMapFlowableMapMaybePalToChannels);
        }
    }

    /**
     * Calls l() on the returned buffer before putting it back into the decoder's b collection, in
     * that order.
     */
    @Override
    public void releaseOutputBuffer(DecoderOutputBuffer task){
        o6.c_2 decoder = (o6.c_2) target;
        o6.c_2.c_3 subscriber = (o6.c_2.c_3) task;
        subscriber.l();
        decoder.b.add(subscriber);
    }

    @Override
    public void c(ja.a_2 observer){
        ga.a_2 provider = (ga.a_2) target;
        // Holding the provider's lock keeps the type check, the extra record in d and the
        // delegation together, so other code that locks the same provider sees all of it or none
        // of it.
        synchronized(provider){
            if(provider.c instanceof ja.c_2){
                provider.d.add(observer);
            }
            provider.c.c(observer);
        }
    }

    /**
     * Tags 5, 9 and 10 pass the error on with the flag true; 13 to 15 handle results; any other
     * tag forwards a DRM error.
     */
    @Override
    public void accept(Object o){
        switch(tag) {
            case 5:
                ((MoviesViewModel) target).handleError((Throwable) o, true);
                break;
            case 9:
                ((ListViewModel) target).handleError((Throwable) o, true);
                break;
            case 10:
                ((ParentalSettingsViewModel) target).handleError((Throwable) o, true);
                break;
            case 13:
                LanguageTarget source1 = (LanguageTarget) target;
                Language language = (Language) o;
                // Writes a static field, so the new language is visible everywhere before the
                // LiveData update below tells observers.
                UserSession.language = language;
                source1.liveData.setValue(source1.value);
                break;
            case 14:
                LoginViewModel source = (LoginViewModel) target;
                ResponseBase responseBase = (ResponseBase) o;
                // Result observers are notified with null before processing flips to false.
                source.result.setValue(null);
                source.processing.set(false);
                break;
            case 15:
                WeatherViewModel.setWeather((WeatherViewModel) target, (Weather) o);
                break;
            default:
                // Here the roles swap: the target is the error and the argument is the dispatcher
                // that receives it.
                Exception exception = (Exception) target;
                ((DrmSessionEventListener.EventDispatcher) o).drmSessionManagerError(exception);
                break;
        }
    }

    @Override
    public int f(Object o){
        // The format stays fixed per instance; each call scores a different codec against it, and
        // -1 ranks below both 0 and 1.
        Format folder = (Format) target;
        MediaCodecInfo doc = (MediaCodecInfo) o;
        // Returns 1 on a match and 0 on none. -1 means the query threw
        // MediaCodecUtil.DecoderQueryException; any other
        // exception propagates.
        int score = -1;
        try {
            score = doc.isFormatSupported(folder) ? 1 : 0;
        } catch(MediaCodecUtil.DecoderQueryException e){
            // A failed query leaves the score at -1.
        }
        return score;
    }

    @Override
    public Object then(Task task){
        CountDownLatch countDownLatch = (CountDownLatch) target;
        // Counts down whether the task succeeded or failed, so a thread waiting on the latch is
        // released in both cases; the continuation's own result is null.
        countDownLatch.countDown();
        return null;
    }

    /**
     * Tags 0 and 1 hand back the target unchanged; any other tag treats it as a Context and
     * returns the shared z6.p_2 instance.
     */
    @Override
    public Object get(){
        switch(tag) {
            case 0:
                LoadControl folder = (LoadControl) target;
                return folder;
            case 1:
                TrackSelector mediaExtraJid = (TrackSelector) target;
                return mediaExtraJid;
            default:
                Context context = (Context) target;
                z6.p_2 meter;
                // Shared instance, created once from the first context.
                synchronized(z6.p_2.class){
                    // With the class lock held, two racing callers cannot both see null, and
                    // callers after the first ignore their own context.
                    if(z6.p_2.t == null){
                        z6.p_2.b_2 builder = new z6.p_2.b_2(context);
                        z6.p_2.t = new z6.p_2(builder.a, builder.b, builder.c, builder.d, builder.e, null);
                    }
                    meter = z6.p_2.t;
                }
                return meter;
        }
    }

    /**
     * Tag 1 updates a state holder, 2 to 6 feed lists into adapters or spinners, 7 and 11 may
     * close an activity, and other tags fill the settings toggle list.
     */
    @Override
    public void onChanged(Object o){
        switch(tag) {
            case 1:
                ((StateHolder) target).update((Boolean) o);
                break;
            case 2:
                InternetChannelsByCountryFragment source2 = (InternetChannelsByCountryFragment) target;
                List list2 = (List) o;
                source2.channelAdapter.h(list2);
                break;
            case 3:
                MoviesFragment source3 = (MoviesFragment) target;
                List list3 = (List) o;
                source3.categoryAdapter.m(list3);
                // After the adapter gets the new list, focus moves to the focus view and listEvent
                // is reset to null.
                source3.binding.focusView.requestFocus();
                source3.viewModel.listEvent.setValue(null);
                break;
            case 4:
                ((BindingListAdapter) target).h((List) o);
                break;
            case 6:
                PickerFragment source6 = (PickerFragment) target;
                List list6 = (List) o;
                // Each emission builds a new adapter and listener, replacing the spinner's
                // previous ones.
                ArrayAdapter adapter = new ArrayAdapter<>(source6.getActivity(), com.iliria.tv.R.layout.spinner_main, list6);
                adapter.setDropDownViewResource(com.iliria.tv.R.layout.spinner_dropdown);
                source6.binding.spinner.setAdapter(adapter);
                source6.binding.spinner.setOnItemSelectedListener(new PickerItemSelectedListener(source6));
                break;
            case 7:
                ParentalCategoriesPopActivity source7 = (ParentalCategoriesPopActivity) target;
                // The emitted value is ignored, so any emission shows the toast and closes the
                // activity.
                AppUtils.showToast(source7, "Nothing to show");
                source7.finish();
                break;
            case 11:
                GuidePlayerActivity source11 = (GuidePlayerActivity) target;
                // A null value throws NullPointerException when unboxed, and false leaves the
                // activity open.
                if((Boolean) o){
                    source11.finish();
                }
                break;
            default:
                SettingsFragment source = (SettingsFragment) target;
                List list = (List) o;
                source.toggleAdapter.m(list);
                break;
        }
    }

    @Override
    public boolean test(Object o){
        CategoryIds categoryIds = (CategoryIds) target;
        TvChannelCategory tvChannelCategory = (TvChannelCategory) o;
        // True keeps a category whose id is not listed; with ids {3,5}, id 4 passes and id 5 is
        // filtered out.
        return !categoryIds.categoryIds.contains(tvChannelCategory.id);
    }

    @Override
    public Object execute(){
        ClientHealthMetricsStore startupProvider = (ClientHealthMetricsStore) this.target;
        // Runs inside the synchronization guard's critical section, and the loaded metrics become
        // the guard's return value.
        return startupProvider.loadClientMetrics();
    }

    @Override
    public Object create(ComponentContainer container){
        switch(tag) {
            case 0:
                // Tag 0 ignores the container and returns the same target for every request.
                return target;
            default:
                FirebaseInAppMessagingDisplayRegistrar source = (FirebaseInAppMessagingDisplayRegistrar) target;
                return FirebaseInAppMessagingDisplayRegistrar.a(source, container);
        }
    }

    @Override
    public void run(Scope scope){
        switch(tag) {
            case 0:
                scope.setTransaction((ITransaction) target);
                break;
            default:
                ((AtomicReference) target).set(scope.getUser());
                break;
        }
    }
}
