package app.storage;

import android.database.Cursor;

import app.arena.data.j_2;
import app.arena.data.x;
import app.arena.data.z_2;

import entity.LanguageData;

import g1.e_2;

import java.util.concurrent.Callable;

import vd.n_2;

public final class LanguageDaoImpl implements LanguageDao {
  public final x __db;

  public final j_2<LanguageData> __insertionAdapterOfLanguageData;

  public LanguageDaoImpl(x __db) {
    this.__db = __db;
    this.__insertionAdapterOfLanguageData = new j_2(__db) {
      @Override
      public String c() {
        // nullif(?, 0) binds an id of 0 as NULL, so an unsaved item gets a generated db_id; OR
        // REPLACE overwrites any row it conflicts with on a unique column.
        return "INSERT OR REPLACE INTO `language_data_table` (`db_id`,`url`,`json`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void a(e_2 stmt, Object item) {
        LanguageData value = (LanguageData) item;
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
  public void insertLanguage(LanguageData languageData) {
    __db.b();
    __db.a();
    __db.i();
    // j() sits in finally so it runs even if the insert throws after i().
    try {
      __insertionAdapterOfLanguageData.e(languageData);
      __db.d_3.t0().h0();
    } finally {
      __db.j();
    }
  }

  @Override
  public n_2<LanguageData> findLanguageByUrl(String url) {
    // LIKE matches ASCII letters case-insensitively, and % or _ inside url act as wildcards.
    final String _sql = "SELECT * FROM language_data_table WHERE url LIKE ?";
    final z_2 _statement = z_2.k(_sql, 1);
    int _argIndex = 1;
    _statement.A(_argIndex, url);
    final Callable<LanguageData> _callable = new Callable<LanguageData>() {
      @Override
      public LanguageData call() throws Exception {
        final Cursor _cursor = f1.c_2.a(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = f1.b_2.a(_cursor, "db_id");
          final int _cursorIndexOfUrl = f1.b_2.a(_cursor, "url");
          final int _cursorIndexOfJson = f1.b_2.a(_cursor, "json");
          final LanguageData _result;
          // Only the first matching row is read; any further matches are ignored.
          if(_cursor.moveToFirst()) {
            _result = new LanguageData();
            _result.id = _cursor.getInt(_cursorIndexOfId);
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _result.url = null;
            } else {
              _result.url = _cursor.getString(_cursorIndexOfUrl);
            }
            if (_cursor.isNull(_cursorIndexOfJson)) {
              _result.json = null;
            } else {
              _result.json = _cursor.getString(_cursorIndexOfJson);
            }
          } else {
            _result = null;
          }
          // A miss is reported as an exception that carries the SQL text, never as a null item.
          if (_result == null) {
            throw new e1.a_2("Query returned empty result set: " + _statement.p);
          }
          return _result;
        } finally {
          // The cursor is closed on every path, including failures while mapping columns.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.l();
      }
    };
    final Object _sentinel = e1.e_2.a;
    final e1.c_2 _onSubscribe = new e1.c_2(_callable, 0);
    return new ie.a_2<>(_onSubscribe);
  }
}
