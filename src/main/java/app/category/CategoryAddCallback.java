package app.category;

import analytics.PlaybackListener;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.obrizo.tv.models.model.CategoryIds;
import com.obrizo.tv.models.response.ResponseBase;

import events.ListenerGroup;

import functions.Consumer;

import mapping.PriorityCodes;

import persistence.EventDatabase;

import transport.TransportTarget;

/**
 * target is a ParentalSettingsViewModel for accept, a PlaybackListener.EventInfo for invoke and a
 * TransportTarget for apply. The constructor used must match the method called.
 */
public final class CategoryAddCallback implements Consumer, EventDatabase.Query, ListenerGroup.Event {

    public final long categoryId;
    public final Object target;

    public CategoryAddCallback(Object ps, long categoryId) {
        target = ps;
        this.categoryId = categoryId;
    }

    public CategoryAddCallback(long categoryId, TransportTarget target) {
        this.categoryId = categoryId;
        this.target = target;
    }

    @Override
    public void invoke(Object listener) {
        final CategoryAddCallback ps = this;
        final CategoryAddCallback categoryId = this;
        PlaybackListener.EventInfo pipeline = (PlaybackListener.EventInfo) ps.target;
        // Here categoryId carries the position passed to onPositionAdvanced.
        long priorityNum = (long) categoryId.categoryId;
        PlaybackListener dispatcher = (PlaybackListener) listener;
        dispatcher.onPositionAdvanced(pipeline, priorityNum);
    }

    @Override
    public Object apply(Object obj) {
        long categoryId = this.categoryId;
        TransportTarget callback = (TransportTarget) target;
        SQLiteDatabase context = (SQLiteDatabase) obj;
        ContentValues cv = new ContentValues();
        // Here categoryId carries the next request time in milliseconds for this backend and
        // priority.
        cv.put("next_request_ms", Long.valueOf(categoryId));
        // Update or insert: the row is keyed by backend name and priority code.
        int changeCount = context.update(
                "transport_contexts",
                cv,
                "backend_name = ? and priority = ?",
                new String[] { callback.backendName(), String.valueOf(PriorityCodes.toCode(callback.priority())) }
        );
        // If no row matched, the key columns are added to the same values, so later updates find
        // the new row.
        if (changeCount < 1) {
            cv.put("backend_name", callback.backendName());
            cv.put("priority", Integer.valueOf(PriorityCodes.toCode(callback.priority())));
            context.insert("transport_contexts", null, cv);
        }
        return null;
    }

    @Override
    public void accept(Object obj) {
        final CategoryAddCallback self = this;
        final long id = categoryId;
        final ResponseBase response = (ResponseBase) obj;

        ParentalSettingsViewModel ps = (ParentalSettingsViewModel) self.target;
        long categoryId = id;
        CategoryIds categoryIds = ps.repository.preferences.getCategoryIds();
        // When nothing is saved yet, an empty list is started, so the first lock saves a single
        // id.
        if (categoryIds == null) {
            categoryIds = new CategoryIds();
        }
        categoryIds.categoryIds.add(Long.valueOf(categoryId));
        ps.repository.preferences.saveCategoryIds(categoryIds);

        ps.messageEvent.post(ps.messages.value.add_msg);
        ps.refreshEvent.post(null);
    }
}
