package app.main.listeners;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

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
public final class FavoriteMutationHandler implements yd.b_2, v4.b_2.a_2, u4.m.b_2, a7.p_2.a_2, m8.f_2 {
    // int representing which variant of a() is used.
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
     * @param kind      The variant used by a()
     */
    public FavoriteMutationHandler(Object viewModel, Object channel, Object category, int kind) {
        // The method being called decides how the three fields are cast; kind only matters for
        // a().
        this.kind = kind;
        this.viewModel = viewModel;
        this.channel = channel;
        this.category = category;
    }

    // variant 1
    @Override
    public void a(Object obj) {
        switch (this.kind) {
            // Kind 3 forwards the event time, load info and media load to Y.
            case 3:
                z4.b_2.a_2 eventTime = (z4.b_2.a_2) this.viewModel;
                d6.j_2 loadInfo = (d6.j_2) this.channel;
                d6.m mediaLoad = (d6.m) this.category;
                z4.b_2 listener = (z4.b_2) obj;
                listener.Y(eventTime, loadInfo, mediaLoad);
                return;
            default:
                // Every kind other than 3 calls b, p and k on the listener in that order, passing
                // the constant 2 to k.
                z4.b_2.a_2 eventTime2 = (z4.b_2.a_2) this.viewModel;
                y4.c0_2 format = (y4.c0_2) this.channel;
                b5.i_2 evaluation = (b5.i_2) this.category;
                z4.b_2 listener2 = (z4.b_2) obj;
                listener2.b(eventTime2, format);
                listener2.p(eventTime2, format, evaluation);
                listener2.k(eventTime2, 2, format);
                return;
        }
    }

    @Override
    public Object d() {
        s4.b_2 scheduler = (s4.b_2) this.viewModel;
        n4.q_2 backend = (n4.q_2) this.channel;
        n4.m event = (n4.m) this.category;
        // j0 runs before a(backend, 1).
        scheduler.d.j0(backend, event);
        scheduler.a.a(backend, 1);
        return null;
    }

    // variant 2
    @Override
    public Object apply(Object obj) {
        u4.m store = (u4.m) this.viewModel;
        String updateSql = (String) this.channel;
        String selectSql = (String) this.category;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        k4.b_2 u = u4.m.u;
        Objects.requireNonNull(store);
        // The update statement runs before the select, so the select sees its changes.
        SQLiteStatement compileStatement = database.compileStatement(updateSql);
        compileStatement.execute();
        Cursor cursor = database.rawQuery(selectSql, null);
        try {
            // Each selected row is handed to store.k with column 0 as an int, column 1 as a
            // string, and MAX_RETRIES_REACHED.
            while (cursor.moveToNext()) {
                store.k(cursor.getInt(0), r4.c_2.a_2.MAX_RETRIES_REACHED, cursor.getString(1));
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
    public void c(Object obj) {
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
    public final void e(Object obj) {
        HomeViewModel viewModel = (HomeViewModel) this.viewModel;
        Channel channel = (Channel) this.channel;
        TvChannelCategory category  = (TvChannelCategory) this.category;
        ResponseAddFavorite resp = (ResponseAddFavorite) obj;

        Objects.requireNonNull(viewModel);

        boolean isRadio = channel instanceof Radio;

        // A radio removed in screenMode 4 is dropped from favoriteRadios and favoriteRadiosData
        // before radioFavoriteRemovedEvent fires; its own flags stay as they were.
        if (isRadio && viewModel.screenMode.q == 4) {
            viewModel.favoriteRadios.remove(channel);
            viewModel.favoriteRadiosData.d().remove(channel);
            viewModel.radioFavoriteRemovedEvent.k(channel);
        } else {
            // category may be null; then only the channel is cleared.
            if(category!=null) {
                category.is_added = false;
                category.checkBoxChecked.f(false);
            }
            channel.isFavorite.f(false);
            channel.favorite = false;
        }
        // While the current category id is 2147483644, no message is shown and refresh is skipped.
        if (viewModel.currentCategory.id != 2147483644L) {
            viewModel.messageEvent.k(resp.message);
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
