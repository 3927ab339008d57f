/*
 * Carries three untyped values that each callback reads by its own casts, so the caller must build
 * it with the types the called method expects. accept() applies a favorite-add response to the
 * channel, category and cached lists. onSuccess() builds bytes from a looked-up value and hands
 * them to a writer. apply() turns every remaining cursor row into a PersistedEvent appended to the
 * given list.
 */
package app.main.listeners;

import android.database.Cursor;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.runtime.EncodedPayload;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent;
import com.google.android.gms.tasks.OnSuccessListener;
import com.obrizo.tv.models.model.Channel;
import com.obrizo.tv.models.model.Radio;
import com.obrizo.tv.models.model.TvChannel;
import com.obrizo.tv.models.model.TvChannelCategory;
import com.obrizo.tv.models.response.ResponseAddFavorite;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * The three fields mean different things per interface. accept() reads them as view model, channel
 * and category; onSuccess() and apply() read them as their casts show.
 */
public final class ChannelLoadHandler
        implements
        io.reactivex.functions.Consumer,u4.m.b_2, OnSuccessListener {

    /**
     * HomeViewModel for accept(), pb.f0_2 for onSuccess(), u4.m for apply(); the field name does
     * not describe it.
     */
    public final Object database;
    /**
     * Channel for accept(), tb.h_2 for onSuccess(), the output List for apply().
     */
    public final Object list;
    /**
     * TvChannelCategory, which may be null, for accept(); eb.q_2.a_2 for onSuccess();
     * TransportContext for apply().
     */
    public final Object sink;

    public ChannelLoadHandler(Object database, Object list, Object sink) {
        this.database = database;
        this.list = list;
        this.sink = sink;
    }

    // variant 1
    @Override
    public void accept(Object o) {
        // Marks the channel as favorite and updates the favorites cache
        HomeViewModel viewModel = (HomeViewModel) this.database;
        Channel channel = (Channel) this.list;
        TvChannelCategory category = (TvChannelCategory) this.sink;
        ResponseAddFavorite resp = (ResponseAddFavorite) o;

        Objects.requireNonNull(viewModel);

        boolean isRadio = channel instanceof Radio;

        // A Radio seen in screen mode 4 only fires radioFavoriteAddedEvent, and its favorite flags
        // and any category are left unchanged.
        if (isRadio && viewModel.screenMode.get() == 4) {
            viewModel.radioFavoriteAddedEvent.setValue(channel);
        } else {
            if(category!=null) {
                category.is_added = true;
                category.checkBoxChecked.set(true);
            }
            channel.isFavorite.set(true);
            channel.favorite = true;
        }
        // Unless the current category id is 2147483644, the response message is posted and the
        // view model refreshed.
        if (viewModel.currentCategory.id != 2147483644L) {
            viewModel.messageEvent.setValue(resp.message);
            viewModel.refresh();
        }

        // Radio channels never touch the cache. For other channels, resp.item is appended only to
        // a non-empty list already cached under id 2147483645, so an absent or empty entry stays
        // as it is.
        if (!isRadio) {
            List<TvChannel> favs = viewModel.channelsByCategory.get(2147483645L);
            if (favs != null && !favs.isEmpty()) {
                favs.add(resp.item);
                viewModel.channelsByCategory.put(2147483645L, favs);
            }
        }
    }

    // variant 2
    @Override
    public void onSuccess(Object obj) {
        pb.f0_2 reporter = (pb.f0_2) this.database;
        tb.h_2 state = (tb.h_2) this.list;
        eb.q_2.a_2 type = (eb.q_2.a_2) this.sink;
        String value = (String) obj;

        pb.f0_2.b_2 output = reporter.a;
        // A type with no entry in the static map yields null, which is still passed to eb.a_2.A.
        eb.i_2 mapped = (eb.i_2) ((HashMap) pb.f0_2.h).get(type);
        fc.v.a_2 builder = reporter.a(state, value);
        // The order is p(), then eb.a_2.A on builder.q, then n().g() for the bytes written out.
        builder.p();
        eb.a_2.A((eb.a_2) builder.q, mapped);
        byte[] bytes = ((eb.a_2) builder.n()).g();
        pb.b0_2 writer = (pb.b0_2) output;
        writer.a(bytes);
    }

    // variant 3
    @Override
    public Object apply(Object o) {
        u4.m store=(u4.m) this.database;
        java.util.List list=(java.util.List) this.list;
        TransportContext backend=(TransportContext) this.sink;
        android.database.Cursor cursor = (android.database.Cursor) o;

        Encoding u = u4.m.u;
        Objects.requireNonNull(store);
        while (cursor.moveToNext()) {
            long eventId = cursor.getLong(0);
            // Column 7 nonzero means the payload bytes sit in column 5 of this row; otherwise they
            // come from event_payloads, e.g. event id 42 queries rows with event_id = "42" ordered
            // by sequence_num.
            boolean inlinePayload = cursor.getInt(7) != 0;

            EventInternal.Builder eventBuilder = EventInternal.builder();
            eventBuilder.setTransportName(cursor.getString(1));
            eventBuilder.setEventMillis(cursor.getLong(2));
            eventBuilder.setUptimeMillis(cursor.getLong(3));
            if (inlinePayload) {
                String string = cursor.getString(4);
                // A null encoding in column 4 falls back to u4.m.u.
                eventBuilder.setEncodedPayload(new EncodedPayload(string == null ? u4.m.u : Encoding.of(string), cursor.getBlob(5)));
            } else {
                String string2 = cursor.getString(4);
                eventBuilder.setEncodedPayload(new EncodedPayload(string2 == null ? u4.m.u : Encoding.of(string2), (byte[]) u4.m.C0(store.l().query("event_payloads",
                        new String[]{"bytes"}, "event_id = ?", new String[]{String.valueOf(eventId)}, (String) null, (String) null,
                        "sequence_num"), app.arena.data.Dispatcher.modeThirteen)));
            }
            // Column 6 is optional, and the code is set only when it is not SQL NULL.
            if (!cursor.isNull(6)) {
                Integer valueOf = cursor.getInt(6);
                EventInternal.Builder productBuilder = (EventInternal.Builder) eventBuilder;
                productBuilder.setCode(valueOf);
            }
            // Results go into the supplied list, so apply() itself returns null.
            list.add(PersistedEvent.create(eventId, backend, eventBuilder.build()));
        }
        return null;
    }
}
