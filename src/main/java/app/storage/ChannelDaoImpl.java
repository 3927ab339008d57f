/*
 * Stores channel rows (id, url, json text) in local_channel_data_table through Room and reads them
 * back as a stream. The insertion adapter is built once in the constructor over the shared
 * database, and insertChannel runs it inside a transaction. findChannelsByUrl binds the url once
 * into a pooled query and wraps the cursor-reading callable in a Maybe. It then flat-maps each
 * signal from a Flowable built over the table names and database into a fresh run of that query,
 * all on Room's query executor.
 */
package app.storage;

import android.database.Cursor;

import app.arena.data.g_2;
import androidx.room.EntityInsertionAdapter;
import app.arena.data.w_2;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import entity.ChannelData;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import io.reactivex.Flowable;
import io.reactivex.Scheduler;
import io.reactivex.BackpressureStrategy;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.flowable.FlowableCreate;
import io.reactivex.internal.operators.flowable.FlowableFlatMapMaybe;
import io.reactivex.internal.operators.flowable.FlowableUnsubscribeOn;
import io.reactivex.internal.operators.maybe.MaybeFromCallable;
import io.reactivex.internal.schedulers.ExecutorScheduler;
import io.reactivex.schedulers.Schedulers;

public final class ChannelDaoImpl implements ChannelDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<ChannelData> __insertionAdapterOfChannelData;

  public ChannelDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChannelData = new EntityInsertionAdapter(__db) {
      @Override
      public String createQuery() {
        // An id of 0 is written to db_id as NULL through nullif, and any other id as itself; OR
        // REPLACE deletes a row that conflicts on a unique key before writing this one, so
        // inserting id 7 twice leaves one row with the later url and json.
        return "INSERT OR REPLACE INTO `local_channel_data_table` (`db_id`,`url`,`json`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Object item) {
        ChannelData value = (ChannelData) item;
        // Parameter positions 1 to 3 follow the column order in createQuery; null strings go
        // through bindNull because bindString does not accept null.
        stmt.bindLong(1, value.id);
        if (value.url == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.url);
        }
        if (value.json == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.json);
        }
      }
    };
  }

  @Override
  public void insertChannel(ChannelData channelData) {
    __db.assertNotSuspendingTransaction();
    // Room throws here when called on the main thread unless the database allows main-thread
    // queries, so callers must insert from a background thread.
    __db.assertNotMainThread();
    __db.beginTransaction();
    // endTransaction() sits in finally so it runs even if the insert throws after beginTransaction().
    try {
      __insertionAdapterOfChannelData.insert(channelData);
      // Without this mark, endTransaction rolls the insert back.
      __db.getOpenHelper().getWritableDatabase().setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flowable<List<ChannelData>> findChannelsByUrl(String url) {
    // LIKE treats the argument as a pattern: % and _ in url act as wildcards, and SQLite matches
    // ASCII letters case-insensitively, so "%news%" finds every url containing News or news.
    final String _sql = "SELECT * FROM local_channel_data_table WHERE url LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, url);
    final String[] _tableNames = new String[]{"local_channel_data_table"};
    final Callable<List<ChannelData>> _callable = new Callable<List<ChannelData>>() {
      @Override
      public List<ChannelData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "db_id");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfJson = CursorUtil.getColumnIndexOrThrow(_cursor, "json");
          final List<ChannelData> _result = new ArrayList<ChannelData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ChannelData _item;
            _item = new ChannelData();
            _item.id = _cursor.getInt(_cursorIndexOfId);
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _item.url = null;
            } else {
              _item.url = _cursor.getString(_cursorIndexOfUrl);
            }
            if (_cursor.isNull(_cursorIndexOfJson)) {
              _item.json = null;
            } else {
              _item.json = _cursor.getString(_cursorIndexOfJson);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The pooled query is released only when the callable is finalized, so the same bound
        // statement serves every re-run of the query for as long as the stream is alive.
        _statement.release();
      }
    };
    final Object _sentinel = RxRoom.NOTHING;
    final Executor _executor = __db.getQueryExecutor();
    final Scheduler _defaultScheduler = Schedulers.single();
    // The table-change subscription, its cancellation and its signals all move onto Room's query
    // executor, so each query run starts there rather than on the caller's thread.
    final ExecutorScheduler _scheduler = new ExecutorScheduler(_executor, false);
    final MaybeFromCallable _resultSource = new MaybeFromCallable<>(_callable);
    final g_2 _onSubscribe = new g_2(_tableNames, __db, 1);
    final int _defaultSize = Flowable.bufferSize();
    // Emits on every change of the table, then re-runs the query for each emission
    final Flowable _changes = new FlowableCreate<>(_onSubscribe, BackpressureStrategy.LATEST).subscribeOn(_scheduler);
    final Flowable _scheduled = new FlowableUnsubscribeOn<>(_changes, _scheduler).observeOn(_scheduler);
    final w_2 _mapper = new w_2(_resultSource, 1);
    ObjectHelper.verifyPositive(Integer.MAX_VALUE, "maxConcurrency");
    // Each upstream signal is mapped by _mapper to a Maybe; with unbounded concurrency, runs can
    // overlap and lists arrive in completion order, and with delayErrors false the first failed
    // query ends the stream.
    return new FlowableFlatMapMaybe<>(_scheduled, _mapper, false, Integer.MAX_VALUE);
  }
}
