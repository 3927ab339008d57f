package app.arena.data;

import androidx.room.RoomDatabase;

import app.callbacks.DispatchRunnable;
import app.callbacks.LocaleChangeCallback;
import app.callbacks.Sentinel;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.disposables.Disposables;

/**
 * Source of a table-change Flowable (merged lambda, kind 1): registers an invalidation observer
 * on the captured tables, removes it when the subscription ends, and emits once at the start so
 * the query runs right away.
 */
public final class g_2 implements FlowableOnSubscribe {

    public final String[] tables;
    public final RoomDatabase database;
    public final int kind;

    public g_2(String[] tables, RoomDatabase database, int kind) {
        this.tables = tables;
        this.database = database;
        this.kind = kind;
    }

    @Override
    public void subscribe(FlowableEmitter emitter) {
        LocaleChangeCallback observer = new LocaleChangeCallback(tables, emitter);
        if (!emitter.isCancelled()) {
            database.getInvalidationTracker().addObserver(observer);
            emitter.setDisposable(Disposables.fromAction(new DispatchRunnable(database, observer, 0)));
        }
        if (!emitter.isCancelled()) {
            emitter.onNext(Sentinel.LOCK);
        }
    }
}
