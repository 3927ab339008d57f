package app.main.listeners;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;
import com.obrizo.tv.models.model.TvChannel;
import com.obrizo.tv.models.model.TvChannelCategory;
import com.obrizo.tv.models.response.ResponseAddChannelToCategory;

import java.util.List;
import java.util.Objects;

/**
 * A generic handler class that can be used for dropped event writing in log databases.
 * This class implements multiple interfaces to process different event-related logic
 * (dropped events, player listener events, adding channels to categories).
 */
public final class DroppedEventsWriter implements io.reactivex.functions.Consumer, u4.m.b_2, ListenerSet.Event {
    // Object representing the source of the event, which may vary depending on the use case.
    public final Object source;

    // Object representing the reason for the event, e.g., error codes or categories.
    public final Object reason;

    // A long value representing the count of dropped events or an additional identifier.
    public final long count;


    /**
     * Constructor to initialize the event writer with source, reason, and count values.
     *
     * @param source The event source (could be an event handler, category, etc.)
     * @param reason The reason or flag associated with the event (such as error codes)
     * @param count  A numeric identifier associated with the event (could be a count or ID)
     */
    public DroppedEventsWriter(Object source, Object reason, long count) {
        this.source = source;  // Store the source of the event
        this.reason = reason;  // Store the reason of the event
        this.count = count;    // Store the count or identifier
    }

    /**
     * The following methods override functionality from different interfaces.
     * Depending on the interface that is being implemented,
     * the logic for each method may differ.
     */

    /**
     * Interface ListenerSet.Event implementation.
     * Invokes onRenderedFirstFrame on the given AnalyticsListener.
     */
    @Override
    public void invoke(Object obj) {
        ((AnalyticsListener) obj).onRenderedFirstFrame((AnalyticsListener.EventTime) this.source, this.reason, this.count);
    }

    /**
     * Interface Consumer implementation.
     * Marks the category as linked to the channel and updates the cached channel list.
     *
     * @param obj The ResponseAddChannelToCategory passed to be consumed during the operation.
     */
    @Override
    public final void accept(Object obj) {
        // For this interface the fields hold the view model, the category and the category id,
        // whatever their names say.
        final HomeViewModel viewModel = (HomeViewModel) this.source;
        final TvChannelCategory category  = (TvChannelCategory) this.reason;
        final long id = this.count;

        Objects.requireNonNull(viewModel);

        // The category is marked as added even when no cached list exists for the id.
        category.checkBoxChecked.set(true);
        category.is_added = true;

        List<TvChannel> channelList = viewModel.channelsByCategory.get(id);
        // Only an existing cached list is appended to. An absent one is left as is.
        if(channelList!=null){
            channelList.add(((ResponseAddChannelToCategory)obj).item);
            // Update the cache
            viewModel.channelsByCategory.put(id,channelList);
        }
    }

    /**
     * Interface u4.m.b_2 implementation.
     * Inserts or increments the dropped event count for the log source and reason.
     */
    @Override
    public Object apply(Object obj) {
        // Here source is the log source, reason holds the Reason whose getNumber() is written to
        // the reason column, and count is the number to add.
        String logSource=(String) this.source;
        LogEventDropped.Reason reason=(LogEventDropped.Reason) this.reason;
        long droppedCount=this.count;
        SQLiteDatabase database = (SQLiteDatabase) obj;


        Encoding u = u4.m.u;

        // Rows are matched on the log_source and reason pair; the insert only runs when no row
        // matches.
        boolean exists = (boolean) u4.m.C0(database.rawQuery(
                "SELECT 1 FROM log_event_dropped WHERE log_source = ? AND reason = ?",new String[]{logSource,Integer.toString(reason.getNumber())}),
                app.arena.data.Dispatcher.modeTwelve);

        if(!exists){

            ContentValues cv = new ContentValues();
            cv.put("log_source", logSource);
            cv.put("reason", reason.getNumber());
            cv.put("events_dropped_count", droppedCount);

            database.insert("log_event_dropped", (String) null, cv);
        } else{
            // An existing row is incremented in SQL rather than overwritten: a stored 5 with
            // droppedCount 3 becomes 8.
            database.execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + " + droppedCount + " WHERE log_source = ? AND reason = ?",new String[]{logSource,Integer.toString(reason.getNumber())});
        }
        return null;
    }
}
