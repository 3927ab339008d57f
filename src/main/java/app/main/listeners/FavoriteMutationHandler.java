package app.main.listeners;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.gms.tasks.OnSuccessListener;
import com.obrizo.tv.models.model.Channel;
import com.obrizo.tv.models.model.Radio;
import com.obrizo.tv.models.model.TvChannel;
import com.obrizo.tv.models.model.TvChannelCategory;
import com.obrizo.tv.models.response.ResponseAddFavorite;

import android.database.Cursor;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * A generic handler class that can be used for removing a channel from the favorites.
 *
 * */
public final class FavoriteMutationHandler implements io.reactivex.functions.Consumer, SynchronizationGuard.CriticalSection, u4.m.b_2, ListenerSet.Event, OnSuccessListener {
    // int representing which variant of invoke() is used.
    public final int kind;

    // First argument, e.g. the view model.
    public final Object viewModel;

    // Second argument, e.g. the channel.
    public final Object channel;

    // Third argument, e.g. the category.
    public final Object category;

    /**
     * Constructor to initialize the handler with its three arguments and the kind value.
     *
     * @param viewModel The first argument (e.g. the view model)
     * @param channel   The second argument (e.g. the selected channel)
     * @param category  The third argument (e.g. the category)
     * @param kind      The variant used by invoke()
     */
    public FavoriteMutationHandler(Object viewModel, Object channel, Object category, int kind) {
        // The method being called decides how the three fields are cast; kind only matters for
        // invoke().
        this.kind = kind;
        this.viewModel = viewModel;
        this.channel = channel;
        this.category = category;
    }

    // variant 1
    @Override
    public void invoke(Object obj) {
        switch (this.kind) {
            // Kind 3 forwards the event time, load info and media load to onLoadStarted.
            case 3:
                AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) this.viewModel;
                LoadEventInfo loadInfo = (LoadEventInfo) this.channel;
                MediaLoadData mediaLoad = (MediaLoadData) this.category;
                AnalyticsListener listener = (AnalyticsListener) obj;
                listener.onLoadStarted(eventTime, loadInfo, mediaLoad);
                return;
            default:
                // Every kind other than 3 calls b, p and k on the listener in that order, passing
                // the constant 2 to k.
                AnalyticsListener.EventTime eventTime2 = (AnalyticsListener.EventTime) this.viewModel;
                Format format = (Format) this.channel;
                DecoderReuseEvaluation evaluation = (DecoderReuseEvaluation) this.category;
                z4.b_2 listener2 = (z4.b_2) obj;
                listener2.b(eventTime2, format);
                listener2.p(eventTime2, format, evaluation);
                listener2.k(eventTime2, 2, format);
                return;
        }
    }

    @Override
    public Object execute() {
        s4.b_2 scheduler = (s4.b_2) this.viewModel;
        TransportContext backend = (TransportContext) this.channel;
        EventInternal event = (EventInternal) this.category;
        // persist runs before schedule(backend, 1).
        scheduler.d.persist(backend, event);
        scheduler.a.schedule(backend, 1);
        return null;
    }

    // variant 2
    @Override
    public Object apply(Object obj) {
        SQLiteEventStore store = (SQLiteEventStore) this.viewModel;
        String updateSql = (String) this.channel;
        String selectSql = (String) this.category;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        Encoding u = u4.m.u;
        Objects.requireNonNull(store);
        // The update statement runs before the select, so the select sees its changes.
        SQLiteStatement compileStatement = database.compileStatement(updateSql);
        compileStatement.execute();
        Cursor cursor = database.rawQuery(selectSql, null);
        try {
            // Each selected row is handed to store.recordLogEventDropped with column 0 as an int,
            // column 1 as a string, and MAX_RETRIES_REACHED.
            while (cursor.moveToNext()) {
                store.recordLogEventDropped(cursor.getInt(0), LogEventDropped.Reason.MAX_RETRIES_REACHED, cursor.getString(1));
            }
            cursor.close();
            // Rows with 16 or more attempts are deleted only after the cursor has been read and
            // closed. If reading throws, the cursor is closed and the delete is skipped.
            SQLiteStatement compileStatement2 = database.compileStatement("DELETE FROM events WHERE num_attempts >= 16");
            compileStatement2.execute();
            return null;
        } catch (Throwable th) {
            cursor.close();
            throw th;
        }
    }

    // variant 3
    @Override
    public void onSuccess(Object obj) {
        pb.f0_2 reporter = (pb.f0_2) this.viewModel;
        tb.h_2 state = (tb.h_2) this.channel;
        eb.q_2.b_2 type = (eb.q_2.b_2) this.category;
        String value = (String) obj;
        pb.f0_2.b_2 output = reporter.a;
        // mapped is null when type has no entry in the static map.
        eb.c0_2 mapped = (eb.c0_2) ((HashMap) pb.f0_2.g).get(type);
        fc.v.a_2 builder = reporter.a(state, value);
        builder.p();
        eb.a_2.B((eb.a_2) builder.q, mapped);
        byte[] bytes = ((eb.a_2) builder.n()).g();
        pb.b0_2 writer = (pb.b0_2) output;
        writer.a(bytes);
    }

    @Override
    public final void accept(Object obj) {
        HomeViewModel viewModel = (HomeViewModel) this.viewModel;
        Channel channel = (Channel) this.channel;
        TvChannelCategory category  = (TvChannelCategory) this.category;
        ResponseAddFavorite resp = (ResponseAddFavorite) obj;

        Objects.requireNonNull(viewModel);

        boolean isRadio = channel instanceof Radio;

        // A radio removed in screenMode 4 is dropped from favoriteRadios and favoriteRadiosData
        // before radioFavoriteRemovedEvent fires; its own flags stay as they were.
        if (isRadio && viewModel.screenMode.get() == 4) {
            viewModel.favoriteRadios.remove(channel);
            viewModel.favoriteRadiosData.getValue().remove(channel);
            viewModel.radioFavoriteRemovedEvent.setValue(channel);
        } else {
            // category may be null; then only the channel is cleared.
            if(category!=null) {
                category.is_added = false;
                category.checkBoxChecked.set(false);
            }
            channel.isFavorite.set(false);
            channel.favorite = false;
        }
        // While the current category id is 2147483644, no message is shown and refresh is skipped.
        if (viewModel.currentCategory.id != 2147483644L) {
            viewModel.messageEvent.setValue(resp.message);
            viewModel.refresh();
        }

        if (!isRadio) {
            // Radios are never removed from the list cached under 2147483645, and an absent or
            // empty cached list is left alone.
            List<TvChannel> favs = viewModel.channelsByCategory.get(2147483645L);
            if (favs != null && !favs.isEmpty()) {
                favs.remove(resp.item);
                // Update the cache
                viewModel.channelsByCategory.put(2147483645L, favs);
            }
        }
    }
}
