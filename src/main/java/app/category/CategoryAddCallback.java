/*
 * Serves three callbacks from one captured number and target: it reports an audio position to an
 * analytics listener, upserts the next request time of a transport context in SQLite, or records a
 * category as locked after a successful lock response. The long field holds whatever number the
 * chosen callback needs.
 */
package app.category;

import com.google.android.exoplayer2.analytics.AnalyticsListener;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.obrizo.tv.models.model.CategoryIds;
import com.obrizo.tv.models.response.ResponseBase;

import com.google.android.exoplayer2.util.ListenerSet;

import io.reactivex.functions.Consumer;

import com.google.android.datatransport.runtime.util.PriorityMapping;

import persistence.EventDatabase;

import com.google.android.datatransport.runtime.TransportContext;

/**
 * target is a ParentalSettingsViewModel for accept, an AnalyticsListener.EventTime for invoke and a
 * TransportContext for apply. The constructor used must match the method called.
 */
public final class CategoryAddCallback implements Consumer, EventDatabase.Query, ListenerSet.Event {

    /**
     * A category id for accept and a next_request_ms time in milliseconds for apply.
     */
    public final long categoryId;
    public final Object target;

    public CategoryAddCallback(Object ps, long categoryId) {
        target = ps;
        this.categoryId = categoryId;
    }

    /**
     * Only suits apply; invoke needs an EventTime target and accept a view model, which go through
     * the Object constructor.
     */
    public CategoryAddCallback(long categoryId, TransportContext target) {
        this.categoryId = categoryId;
        this.target = target;
    }

    @Override
    public void invoke(Object listener) {
        final CategoryAddCallback ps = this;
        final CategoryAddCallback categoryId = this;
        AnalyticsListener.EventTime pipeline = (AnalyticsListener.EventTime) ps.target;
        // Here categoryId carries the value passed to onAudioPositionAdvancing.
        long priorityNum = (long) categoryId.categoryId;
        AnalyticsListener dispatcher = (AnalyticsListener) listener;
        dispatcher.onAudioPositionAdvancing(pipeline, priorityNum);
    }

    @Override
    public Object apply(Object obj) {
        long categoryId = this.categoryId;
        TransportContext callback = (TransportContext) target;
        SQLiteDatabase context = (SQLiteDatabase) obj;
        ContentValues cv = new ContentValues();
        cv.put("next_request_ms", Long.valueOf(categoryId));
        // Updates the row keyed by backend name and numeric priority; when no row changes, the key
        // columns are added to the same values and inserted, so a first call for a backend writes
        // backend_name, priority and next_request_ms together.
        int changeCount = context.update(
                "transport_contexts",
                cv,
                "backend_name = ? and priority = ?",
                new String[] { callback.getBackendName(), String.valueOf(PriorityMapping.toInt(callback.getPriority())) }
        );
        if (changeCount < 1) {
            cv.put("backend_name", callback.getBackendName());
            cv.put("priority", Integer.valueOf(PriorityMapping.toInt(callback.getPriority())));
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
        // When no ids were saved yet a new CategoryIds is started, so the first locked category
        // creates the stored list.
        CategoryIds categoryIds = ps.repository.preferences.getCategoryIds();
        if (categoryIds == null) {
            categoryIds = new CategoryIds();
        }
        categoryIds.categoryIds.add(Long.valueOf(categoryId));
        ps.repository.preferences.saveCategoryIds(categoryIds);

        // After saving, the view model posts the add message from its labels and a null refresh
        // event.
        ps.messageEvent.postValue(ps.parentalLabels.get().add_msg);
        ps.refreshEvent.postValue(null);
    }
}
