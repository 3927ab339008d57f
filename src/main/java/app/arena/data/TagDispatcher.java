package app.arena.data;

import android.content.Context;
import android.database.Cursor;
import android.widget.ArrayAdapter;

import adapters.BindingListAdapter;
import app.category.ParentalSettingsViewModel;
import app.tv.channels.InternetChannelsByCountryFragment;
import languages.LanguageTarget;
import lists.ListViewModel;
import login.LoginViewModel;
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

import d6.f0_2;

import io.sentry.Hub;
import io.sentry.ITransaction;
import io.sentry.Scope;
import io.sentry.ScopeCallback;
import io.sentry.SentryTracer;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

import pb.c0_2;

import y4.t0;

/**
 * One callback object for many callback interfaces; the tag given at construction
 * selects what each callback does with the captured target.
 */
public final class TagDispatcher implements l.a_2, androidx.lifecycle.p_2,
        yd.b_2,
        yd.d,
        v4.b_2.a_2,
        u4.m.b_2,
        a7.p_2.a_2,
        a7.f_2,
        s5.r_2.g_2,
        b5.h_2.a_2,
        ja.b_2,
        m8.a_2,
        dd.c_2,
        fa.d,
        ScopeCallback,
        p9.n_2 {
    /**
     * Each callback casts target to the type its tag expects, so a target that does not match its
     * tag fails with a ClassCastException on first use.
     */
    public final Object target;
    public final int tag;

    public TagDispatcher(Object target,
            int tag){
        this.tag = tag;
        this.target = target;
    }

    @Override
    public void a(Object o){
        switch(tag) {
            // Tag 20 passes the source's N field, 21 passes the source itself, and any other tag
            // treats target as a List.
            case 20:
                y4.x source20 = (y4.x) target;
                ((t0.d) o).R(source20.N);
                break;
            case 21:
                y4.m source21 = (y4.m) target;
                ((t0.d) o).B(source21);
                break;
            default:
                List items = (List) target;
                ((t0.d) o).h(items);
                break;
        }
    }

    @Override
    public Object apply(Object o){
        switch(tag) {
            case 19:
                Map team = (Map) target;
                Cursor cursor = (Cursor) o;
                // Reads the cursor to its end. Column 0 is the key, and columns 1 and 2 become one
                // entry in that key's set.
                while(cursor.moveToNext()){
                    // The key is boxed to a Long, so the map must use Long keys, or get misses and
                    // every row starts a new set.
                    long team_id = cursor.getLong(0);
                    Set items = (Set) team.get(team_id);
                    // The set is created on the first row for a key; rows with the same values
                    // collapse in the HashSet.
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
                // When content.B() is true, content is wrapped as it stands and the client is
                // never asked.
                if(content.B()){
                    yc.h_2 justMaybe = new kd.m<>(content);
                    return justMaybe;
                }
                pb.w_2 client = source1.g;
                String sport = p.g_2.b(content.C(), 1) ? content.F().z() : content.A().z();

                yc.h_2 getUserMaybe = client.a();
                final e6.a_2 function = e6.a_2.B;
                kd.n_2 mapMaybe = new kd.n_2(getUserMaybe, function);

                final f0_2 function2 = f0_2.y;
                int operatorBufferSize = yc.d.p_3;
                // A source that can convert itself supplies its own flowable; any other source is
                // wrapped.
                yc.l_2 flowableMapMaybe = (Object) mapMaybe instanceof gd.d ?
                        ((gd.d) (Object) mapMaybe).a() :
                        new kd.v<>(mapMaybe);

                // Both limits are checked before the merge is built, and Integer.MAX_VALUE is
                // passed as its concurrency limit.
                j9.e_2.U(Integer.MAX_VALUE, "maxConcurrency");
                j9.e_2.U(operatorBufferSize, "bufferSize");
                yc.l_2 mergeMapFlowableMapMaybePalToChannels;
                if(flowableMapMaybe instanceof gd.h_2){
                    // A source with a single known value is mapped directly; no value means an empty result.
                    Object value = ((gd.h_2) flowableMapMaybe).call();
                    mergeMapFlowableMapMaybePalToChannels = value == null ? ld.d.p : new ld.m<>(value, function2);
                } else {
                    mergeMapFlowableMapMaybePalToChannels =
                            new ld.f_2<>(flowableMapMaybe, function2, false, Integer.MAX_VALUE, operatorBufferSize);
                }

                final q5.a_2 function3 = q5.a_2.C;
                ld.k_2 mapMergeMapFlowableMapMaybePalToChannels =
                        new ld.k_2<>(mergeMapFlowableMapMaybePalToChannels, function3);

                // sport must not be null here; a null throws a NullPointerException with this
                // message instead of failing later in the filter.
                Objects.requireNonNull(sport, "element is null");
                final fd.a_2.e_2 equalsItem = new fd.a_2.e_2<Object>(sport);
                ld.c_2 filterMapMergeMapFlowableMapMaybePalToChannels =
                        new ld.c_2<>(mapMergeMapFlowableMapMaybePalToChannels,
                                equalsItem);

                final pb.n_2 atLeastOne = pb.n_2.r;
                md.a_2 rawAnyMatchFilterMapMergeMapFlowableMapMaybePalToChannels =
                        new md.a_2<>(filterMapMergeMapFlowableMapMaybePalToChannels,
                                atLeastOne);

                Objects.requireNonNull(false, "value is null");
                md.c_2 falseSingle = new md.c_2<>(false);

                // If the any-match step produces no value, the single false is used in its place.
                md.d hasSportChannelFilterMapMergeMapFlowableMapMaybePalToChannels =
                        new md.d<>(rawAnyMatchFilterMapMergeMapFlowableMapMaybePalToChannels,
                                new fd.a_2.g_2<>(falseSingle));

                final eb.o_2 function4 = new eb.o_2(content, 3);
                md.b_2 mapHasSportChannelFilterMapMergeMapFlowableMapMaybePalToChannels =
                        new md.b_2<>(hasSportChannelFilterMapMergeMapFlowableMapMaybePalToChannels,
                                function4);

                final e6.a_2 relaySingleMapHasSportChannelFilterMapMergeMapFlowableMapMaybePalToChannels =
                        e6.a_2.D;
                kd.f_2 singleSportChannelObserverMapHasSportChannelFilterMapMergeMapFlowableMapMaybePalToChannels =
                        new kd.f_2<>(mapHasSportChannelFilterMapMergeMapFlowableMapMaybePalToChannels,
                                relaySingleMapHasSportChannelFilterMapMergeMapFlowableMapMaybePalToChannels);

                final TagFunction maybeSportChannelObserverMapHasSportChannelFilterMapMergeMapFlowableMapMaybePalToChannels =
                        new TagFunction(content, 27);
                return new kd.n_2<>(singleSportChannelObserverMapHasSportChannelFilterMapMergeMapFlowableMapMaybePalToChannels,
                        maybeSportChannelObserverMapHasSportChannelFilterMapMergeMapFlowableMapMaybePalToChannels);
        }
    }

    @Override
    public void b(b5.h_2 task){
        o6.c_2 decoder = (o6.c_2) target;
        o6.c_2.c_3 subscriber = (o6.c_2.c_3) task;
        // l() runs before the subscriber is added to decoder.b.
        subscriber.l();
        decoder.b.add(subscriber);
    }

    @Override
    public void c(ja.a_2 observer){
        ga.a_2 provider = (ga.a_2) target;
        // The type check and the add to provider.d happen under the same lock, so code that also
        // locks provider sees both or neither.
        synchronized(provider){
            // The observer is recorded in provider.d only while provider.c is a ja.c_2; it is
            // passed to provider.c in every case.
            if(provider.c instanceof ja.c_2){
                provider.d.add(observer);
            }
            provider.c.c(observer);
        }
    }

    @Override
    public void e(Object o){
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
                // The session language is set before liveData is posted, so observers that read
                // UserSession.language see the new value.
                UserSession.language = language;
                source1.liveData.k(source1.value);
                break;
            case 14:
                LoginViewModel source = (LoginViewModel) target;
                ResponseBase responseBase = (ResponseBase) o;
                source.result.k(null);
                source.processing.f(false);
                break;
            case 15:
                WeatherViewModel.setWeather((WeatherViewModel) target, (Weather) o);
                break;
            default:
                Exception exception = (Exception) target;
                ((c5.h_2.a_2) o).e(exception);
                break;
        }
    }

    @Override
    public int f(Object o){
        y4.c0_2 folder = (y4.c0_2) target;
        s5.n_2 doc = (s5.n_2) o;
        // Returns 1 on a match and 0 on none. -1 means the query threw s5.r_2.c_2; any other
        // exception propagates.
        int score = -1;
        try {
            score = doc.e(folder) ? 1 : 0;
        } catch(s5.r_2.c_2 e){
            // A failed query leaves the score at -1.
        }
        return score;
    }

    @Override
    public Object g(m8.i_2 task){
        CountDownLatch countDownLatch = (CountDownLatch) target;
        // Each call counts the latch down once, whatever the task's outcome.
        countDownLatch.countDown();
        return null;
    }

    @Override
    public Object get(){
        switch(tag) {
            case 0:
                y4.f0_2 folder = (y4.f0_2) target;
                return folder;
            case 1:
                x6.l_2 mediaExtraJid = (x6.l_2) target;
                return mediaExtraJid;
            default:
                Context context = (Context) target;
                z6.p_2 meter;
                // Shared instance, created once from the first context.
                synchronized(z6.p_2.class){
                    if(z6.p_2.t == null){
                        z6.p_2.b_2 builder = new z6.p_2.b_2(context);
                        z6.p_2.t = new z6.p_2(builder.a, builder.b, builder.c, builder.d, builder.e, null);
                    }
                    meter = z6.p_2.t;
                }
                return meter;
        }
    }

    @Override
    public void h(Object o){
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
                // The list is shown before focus is requested, and listEvent is cleared last.
                source3.categoryAdapter.m(list3);
                source3.binding.focusView.requestFocus();
                source3.viewModel.listEvent.k(null);
                break;
            case 4:
                ((BindingListAdapter) target).h((List) o);
                break;
            case 6:
                PickerFragment source6 = (PickerFragment) target;
                List list6 = (List) o;
                // Each call builds a new adapter, which replaces the spinner's previous items.
                ArrayAdapter adapter = new ArrayAdapter<>(source6.getActivity(), com.iliria.tv.R.layout.spinner_main, list6);
                adapter.setDropDownViewResource(com.iliria.tv.R.layout.spinner_dropdown);
                source6.binding.spinner.setAdapter(adapter);
                source6.binding.spinner.setOnItemSelectedListener(new PickerItemSelectedListener(source6));
                break;
            case 7:
                ParentalCategoriesPopActivity source7 = (ParentalCategoriesPopActivity) target;
                // The value is ignored; every call shows the toast and closes the activity.
                AppUtils.showToast(source7, "Nothing to show");
                source7.finish();
                break;
            case 11:
                GuidePlayerActivity source11 = (GuidePlayerActivity) target;
                // Only true closes the activity; a null value throws when unboxed.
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
        // True means the category's id is not in categoryIds, so listed categories fail the test.
        return !categoryIds.categoryIds.contains(tvChannelCategory.id);
    }

    @Override
    public Object d(){
        u4.c_2 startupProvider = (u4.c_2) this.target;
        return startupProvider.d();
    }

    @Override
    public Object n(fa.b_2 container){
        switch(tag) {
            case 0:
                // Tag 0 returns target unchanged and never reads container.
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
                // Tag 0 expects an ITransaction; any other tag expects an AtomicReference.
                Hub.a((ITransaction) target, scope);
                break;
            default:
                SentryTracer.a((AtomicReference) target, scope);
                break;
        }
    }
}
