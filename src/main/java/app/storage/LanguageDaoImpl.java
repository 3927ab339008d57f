/*
 * Stores language rows (id, url, json text) in language_data_table through Room and looks one up
 * by url. insertLanguage runs the shared insertion adapter inside a transaction. findLanguageByUrl
 * binds the url into a pooled query once and hands a cursor-reading callable to a
 * CallbackDispatcher, which the returned Single uses as its subscribe action.
 */
package app.storage;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.EmptyResultSetException;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import entity.LanguageData;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import io.reactivex.Single;
import io.reactivex.internal.operators.single.SingleCreate;

public final class LanguageDaoImpl implements LanguageDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<LanguageData> __insertionAdapterOfLanguageData;

  public LanguageDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLanguageData = new EntityInsertionAdapter(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL in db_id, and OR REPLACE swaps out any row that
        // conflicts on a unique key, so the newest write for that key wins.
        return "INSERT OR REPLACE INTO `language_data_table` (`db_id`,`url`,`json`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Object item) {
        LanguageData value = (LanguageData) item;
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
  public void insertLanguage(LanguageData languageData) {
    __db.assertNotSuspendingTransaction();
    // Room rejects this call on the main thread unless main-thread queries are allowed.
    __db.assertNotMainThread();
    __db.beginTransaction();
    // endTransaction() sits in finally so it runs even if the insert throws after beginTransaction().
    try {
      __insertionAdapterOfLanguageData.insert(languageData);
      // endTransaction commits only a transaction marked successful; otherwise the insert is
      // rolled back.
      __db.getOpenHelper().getWritableDatabase().setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<LanguageData> findLanguageByUrl(String url) {
    // url is a LIKE pattern, so a % inside it matches any run of characters and an _ matches any
    // single character.
    final String _sql = "SELECT * FROM language_data_table WHERE url LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, url);
    final Callable<LanguageData> _callable = new Callable<LanguageData>() {
      @Override
      public LanguageData call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "db_id");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfJson = CursorUtil.getColumnIndexOrThrow(_cursor, "json");
          final LanguageData _result;
          // Only the first cursor row is read; with no ORDER BY, SQLite decides which of several
          // LIKE matches comes first.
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
          // A Single cannot carry null, so a url matching no row throws EmptyResultSetException
          // naming the SQL instead of yielding an empty LanguageData.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The bound query returns to Room's pool only on finalization, so every subscription to
        // the same Single re-runs the same statement.
        _statement.release();
      }
    };
    final Object _sentinel = RxRoom.NOTHING;
    final app.callbacks.CallbackDispatcher _onSubscribe = new app.callbacks.CallbackDispatcher(_callable, 0);
    return new SingleCreate<>(_onSubscribe);
  }
}
