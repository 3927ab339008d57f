package app.storage;

import android.database.Cursor;

import app.arena.data.g_2;
import app.arena.data.j_2;
import app.arena.data.w_2;
import app.arena.data.x;
import app.arena.data.z_2;

import entity.ChannelData;

import g1.e_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import vd.d;
import vd.m;

public final class ChannelDaoImpl implements ChannelDao {
  public final x __db;

  public final j_2<ChannelData> __insertionAdapterOfChannelData;

  public ChannelDaoImpl(x __db) {
    this.__db = __db;
    this.__insertionAdapterOfChannelData = new j_2(__db) {
      @Override
      public String c() {
        // nullif(?, 0) binds an id of 0 as NULL, so an unsaved item gets a generated db_id; OR
        // REPLACE overwrites any row it conflicts with on a unique column.
        return "INSERT OR REPLACE INTO `local_channel_data_table` (`db_id`,`url`,`json`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void a(e_2 stmt, Object item) {
        ChannelData value = (ChannelData) item;
        stmt.f0(1, value.id);
        // A null field is bound as SQL NULL instead of being passed as a string.
        if (value.url == null) {
          stmt.M(2);
        } else {
          stmt.A(2, value.url);
        }
        if (value.json == null) {
          stmt.M(3);
        } else {
          stmt.A(3, value.json);
        }
      }
    };
  }

  @Override
  public void insertChannel(ChannelData channelData) {
    __db.b();
    __db.a();
    __db.i();
    // j() sits in finally so it runs even if the insert throws after i().
    try {
      __insertionAdapterOfChannelData.e(channelData);
      __db.d_3.t0().h0();
    } finally {
      __db.j();
    }
  }

  @Override
  public d<List<ChannelData>> findChannelsByUrl(String url) {
    // LIKE matches ASCII letters case-insensitively, and % or _ inside url act as wildcards.
    final String _sql = "SELECT * FROM local_channel_data_table WHERE url LIKE ?";
    final z_2 _statement = z_2.k(_sql, 1);
    int _argIndex = 1;
    _statement.A(_argIndex, url);
    // These names decide which table's writes cause a re-query; a query that reads more tables
    // must list each of them here.
    final String[] _tableNames = new String[]{"local_channel_data_table"};
    final Callable<List<ChannelData>> _callable = new Callable<List<ChannelData>>() {
      @Override
      public List<ChannelData> call() throws Exception {
        final Cursor _cursor = f1.c_2.a(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = f1.b_2.a(_cursor, "db_id");
          final int _cursorIndexOfUrl = f1.b_2.a(_cursor, "url");
          final int _cursorIndexOfJson = f1.b_2.a(_cursor, "json");
          // Capacity is taken from the row count to avoid regrowth; zero rows give an empty list.
          final List<ChannelData> _result = new ArrayList<ChannelData>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits every row in cursor
          // order.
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
          // The cursor is closed on every path, including failures while mapping columns.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The bound statement is released only when the callable itself is finalized.
        _statement.l();
      }
    };
    final Object _sentinel = e1.e_2.a;
    final Executor _executor = __db.b;
    final m _defaultScheduler = se.a_2.a;
    final ke.c_2 _scheduler = new ke.c_2(_executor, false, false);
    final fe.a_2 _resultSource = new fe.a_2<>(_callable);
    final g_2 _onSubscribe = new g_2(_tableNames, __db, 1);
    final int _defaultSize = d.p_3;
    // Emits on every change of the table, then re-runs the query for each emission
    final d _changes = new ee.c_2<>(_onSubscribe, 5).l(_scheduler);
    final d _scheduled = new ee.m<>(_changes, _scheduler).g(_scheduler);
    final w_2 _mapper = new w_2(_resultSource, 1);
    // The same Integer.MAX_VALUE that is checked under the name maxConcurrency is passed to the
    // final stage below.
    s7.b_2.t(Integer.MAX_VALUE, "maxConcurrency");
    return new ee.e_2<>(_scheduled, _mapper, false, Integer.MAX_VALUE);
  }
}
