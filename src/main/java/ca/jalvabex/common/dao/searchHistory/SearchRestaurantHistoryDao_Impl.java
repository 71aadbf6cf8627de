/*
 * Stores and reads restaurant search history rows in the SQLite table search_restaurant_history
 * through Room. Every query and delete is limited to one countryCode, wechatId and gridId, and
 * some also to a language_type or a tag. Write statements are built once in the constructor and
 * shared across calls: each is acquired, bound, executed inside its own transaction and then
 * released. Reads bind a pooled query, map each cursor row into a SearchRestaurantEntity, then
 * close the cursor and release the query. Two methods only wrap superclass logic in a transaction,
 * and every method blocks the calling thread until the database work finishes.
 */
package ca.jalvabex.common.dao.searchHistory;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Concrete DAO built around one RoomDatabase; besides that database it keeps only the insertion
 * adapter and four shared statements, so one instance can serve repeated calls.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SearchRestaurantHistoryDao_Impl extends SearchRestaurantHistoryDao {
  // Database that every transaction, shared statement and query in this class runs against.
  private final RoomDatabase __db;

  // Writes a whole entity into all nine columns; only insert uses it.
  private final EntityInsertionAdapter<SearchRestaurantEntity> __insertionAdapterOfSearchRestaurantEntity;

  // Deletes every row in one countryCode/wechatId/gridId scope, whatever its tag or language.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllHistory;

  // Same scope as the delete-all statement, narrowed to a single tag.
  private final SharedSQLiteStatement __preparedStmtOfDeleteHistory;

  // Sets updateTime on the rows in one scope that carry a given tag.
  private final SharedSQLiteStatement __preparedStmtOfUpdateTimeByUserId;

  // Shared by deleteHistoryWithLanguage and deleteAllHistoryWithLanguage, so both run exactly this
  // SQL.
  private final SharedSQLiteStatement __preparedStmtOfDeleteHistoryWithLanguage;

  // Only sets up the adapter and statements; no SQL runs until a method is called.
  public SearchRestaurantHistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSearchRestaurantEntity = new EntityInsertionAdapter<SearchRestaurantEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores an _id of 0 as NULL, so an entity whose id was never set is not
        // written as row 0. INSERT OR REPLACE means a row that clashes on a unique key is removed
        // and replaced by this one rather than raising an error.
        return "INSERT OR REPLACE INTO `search_restaurant_history` (`_id`,`tag`,`countryCode`,`user_id`,`userId`,`updateTime`,`language_type`,`wechatId`,`gridId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchRestaurantEntity value) {
        // Bind positions 1 to 9 follow the column list above; _id is bound as is, and the SQL
        // turns 0 into NULL.
        stmt.bindLong(1, value._id);
        // Each String field that is null is bound as SQL NULL, because bindString does not take
        // null.
        if (value.tag == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.tag);
        }
        if (value.countryCode == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.countryCode);
        }
        // user_id and updateTime are primitives, so they are always bound as numbers and never as
        // NULL.
        stmt.bindLong(4, value.user_id);
        if (value.userId == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.userId);
        }
        stmt.bindLong(6, value.updateTime);
        if (value.languageType == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.languageType);
        }
        if (value.wechatId == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.wechatId);
        }
        if (value.gridId == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.gridId);
        }
      }
    };
    this.__preparedStmtOfDeleteAllHistory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM search_restaurant_history WHERE countryCode=? and wechatId=? and gridId=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteHistory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM search_restaurant_history WHERE countryCode=? and wechatId=? and gridId=? AND tag=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateTimeByUserId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE search_restaurant_history SET updateTime=? WHERE tag=? AND countryCode=? and wechatId=? and gridId=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteHistoryWithLanguage = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM search_restaurant_history WHERE countryCode=? AND wechatId=? AND gridId=? AND language_type=?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final SearchRestaurantEntity history) {
    // Room check, made before any database work, that this blocking call is not used from inside a
    // suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter applies the INSERT OR REPLACE above, so inserting an entity whose key already
      // exists overwrites the old row instead of failing.
      __insertionAdapterOfSearchRestaurantEntity.insert(history);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateKeyword(final String countryCode, final String wechatId, final String gridId,
      final long updateTime, final String tag, final String language) {
    // Unlike the other methods there is no suspending-transaction check here; the transaction
    // opens at once around the superclass body.
    __db.beginTransaction();
    try {
      // Whatever the superclass method writes commits together, or is rolled back if it throws
      // before setTransactionSuccessful.
      super.updateKeyword(countryCode, wechatId, gridId, updateTime, tag, language);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrReplace(final SearchRestaurantEntity history, final String countryCode,
      final String wechatId, final String gridId, final String name) {
    __db.beginTransaction();
    try {
      // Same wrapping as updateKeyword: the superclass body's database changes commit together or,
      // on an exception, not at all.
      super.insertOrReplace(history, countryCode, wechatId, gridId, name);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteAllHistory(final String countryCode, final String wechatId, final String gridId) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled statement; it has to be released in the finally below, or later
    // calls cannot reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllHistory.acquire();
    int _argIndex = 1;
    // A null argument binds NULL, and in SQL countryCode=NULL is never true, so a null in any
    // scope argument matches and deletes no rows.
    if (countryCode == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, countryCode);
    }
    _argIndex = 2;
    if (wechatId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, wechatId);
    }
    _argIndex = 3;
    if (gridId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, gridId);
    }
    // Binding happens outside the transaction; only the execution is wrapped, so a failed delete
    // rolls back and nothing partial is kept.
    __db.beginTransaction();
    try {
      // Returns how many rows were removed, for example 3 if the scope held three history entries
      // and 0 if it held none.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Released after the transaction ends, on success or failure, so the statement goes back to
      // its shared slot in every case.
      __preparedStmtOfDeleteAllHistory.release(_stmt);
    }
  }

  @Override
  public int deleteHistory(final String countryCode, final String wechatId, final String gridId,
      final String name) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteHistory.acquire();
    int _argIndex = 1;
    if (countryCode == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, countryCode);
    }
    _argIndex = 2;
    if (wechatId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, wechatId);
    }
    _argIndex = 3;
    if (gridId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, gridId);
    }
    // The fourth placeholder is tag=?, so only entries in the scope whose tag equals name are
    // removed.
    _argIndex = 4;
    if (name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, name);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteHistory.release(_stmt);
    }
  }

  @Override
  public void updateTimeByUserId(final String countryCode, final String wechatId, final String gridId,
      final long updateTime, final String tag) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTimeByUserId.acquire();
    int _argIndex = 1;
    // Bind order follows the SQL placeholders (updateTime, tag, countryCode, wechatId, gridId),
    // not the order of the method's parameters.
    _stmt.bindLong(_argIndex, updateTime);
    _argIndex = 2;
    if (tag == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, tag);
    }
    _argIndex = 3;
    if (countryCode == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, countryCode);
    }
    _argIndex = 4;
    if (wechatId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, wechatId);
    }
    _argIndex = 5;
    if (gridId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, gridId);
    }
    __db.beginTransaction();
    try {
      // The count of updated rows is dropped; a tag missing from the scope updates nothing and
      // reports no error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateTimeByUserId.release(_stmt);
    }
  }

  @Override
  public int deleteHistoryWithLanguage(final String countryCode, final String wechatId,
      final String gridId, final String language) {
    // Removes every row in the scope whose language_type equals language; a null language matches
    // no row.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteHistoryWithLanguage.acquire();
    int _argIndex = 1;
    if (countryCode == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, countryCode);
    }
    _argIndex = 2;
    if (wechatId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, wechatId);
    }
    _argIndex = 3;
    if (gridId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, gridId);
    }
    _argIndex = 4;
    if (language == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, language);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteHistoryWithLanguage.release(_stmt);
    }
  }

  @Override
  public int deleteAllHistoryWithLanguage(final String countryCode, final String wechatId,
      final String gridId, final String language) {
    __db.assertNotSuspendingTransaction();
    // Acquires the same statement as deleteHistoryWithLanguage, so for the same arguments the two
    // methods delete the same rows.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteHistoryWithLanguage.acquire();
    int _argIndex = 1;
    if (countryCode == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, countryCode);
    }
    _argIndex = 2;
    if (wechatId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, wechatId);
    }
    _argIndex = 3;
    if (gridId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, gridId);
    }
    _argIndex = 4;
    if (language == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, language);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteHistoryWithLanguage.release(_stmt);
    }
  }

  @Override
  public List<SearchRestaurantEntity> queryHistory(final String countryCode, final String wechatId,
      final String gridId) {
    // Newest first: rows with updateTime 100, 300 and 200 come back in the order 300, 200, 100.
    final String _sql = "select * from search_restaurant_history where countryCode=? and wechatId=? and gridId=? order by updateTime desc";
    // A pooled query sized for three arguments; it must be released in the finally so the pool can
    // reuse it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (countryCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, countryCode);
    }
    _argIndex = 2;
    if (wechatId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, wechatId);
    }
    _argIndex = 3;
    if (gridId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, gridId);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query without a cancellation signal; the cursor stays open until the finally block
    // closes it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name once, before the loop; a missing column throws instead of
      // reading the wrong index.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfUserId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfLanguageType = CursorUtil.getColumnIndexOrThrow(_cursor, "language_type");
      final int _cursorIndexOfWechatId = CursorUtil.getColumnIndexOrThrow(_cursor, "wechatId");
      final int _cursorIndexOfGridId = CursorUtil.getColumnIndexOrThrow(_cursor, "gridId");
      // Sized to the cursor's row count; an empty result gives an empty list, never null.
      final List<SearchRestaurantEntity> _result = new ArrayList<SearchRestaurantEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SearchRestaurantEntity _item;
        final String _tmpTag;
        if (_cursor.isNull(_cursorIndexOfTag)) {
          _tmpTag = null;
        } else {
          _tmpTag = _cursor.getString(_cursorIndexOfTag);
        }
        final String _tmpCountryCode;
        if (_cursor.isNull(_cursorIndexOfCountryCode)) {
          _tmpCountryCode = null;
        } else {
          _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
        }
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        final String _tmpLanguageType;
        if (_cursor.isNull(_cursorIndexOfLanguageType)) {
          _tmpLanguageType = null;
        } else {
          _tmpLanguageType = _cursor.getString(_cursorIndexOfLanguageType);
        }
        final String _tmpWechatId;
        if (_cursor.isNull(_cursorIndexOfWechatId)) {
          _tmpWechatId = null;
        } else {
          _tmpWechatId = _cursor.getString(_cursorIndexOfWechatId);
        }
        final String _tmpGridId;
        if (_cursor.isNull(_cursorIndexOfGridId)) {
          _tmpGridId = null;
        } else {
          _tmpGridId = _cursor.getString(_cursorIndexOfGridId);
        }
        // Six fields go through the constructor; _id, user_id and userId have no constructor slot
        // and are set on the object afterwards.
        _item = new SearchRestaurantEntity(_tmpTag,_tmpCountryCode,_tmpUpdateTime,_tmpLanguageType,_tmpWechatId,_tmpGridId);
        _item._id = _cursor.getLong(_cursorIndexOfId);
        // user_id is read as an int while the insert binds it as a long, so values outside the int
        // range would not survive a round trip unchanged.
        _item.user_id = _cursor.getInt(_cursorIndexOfUserId);
        if (_cursor.isNull(_cursorIndexOfUserId_1)) {
          _item.userId = null;
        } else {
          _item.userId = _cursor.getString(_cursorIndexOfUserId_1);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query in finally frees both even if mapping a row
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SearchRestaurantEntity> queryHistoryWithLanguage(final String countryCode,
      final String wechatId, final String gridId, final String language) {
    // Same mapping as queryHistory with a fourth filter on language_type, still newest first.
    final String _sql = "select * from search_restaurant_history where countryCode=? and wechatId=? and gridId=? and language_type=? order by updateTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (countryCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, countryCode);
    }
    _argIndex = 2;
    if (wechatId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, wechatId);
    }
    _argIndex = 3;
    if (gridId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, gridId);
    }
    _argIndex = 4;
    if (language == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, language);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfUserId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfLanguageType = CursorUtil.getColumnIndexOrThrow(_cursor, "language_type");
      final int _cursorIndexOfWechatId = CursorUtil.getColumnIndexOrThrow(_cursor, "wechatId");
      final int _cursorIndexOfGridId = CursorUtil.getColumnIndexOrThrow(_cursor, "gridId");
      final List<SearchRestaurantEntity> _result = new ArrayList<SearchRestaurantEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SearchRestaurantEntity _item;
        final String _tmpTag;
        if (_cursor.isNull(_cursorIndexOfTag)) {
          _tmpTag = null;
        } else {
          _tmpTag = _cursor.getString(_cursorIndexOfTag);
        }
        final String _tmpCountryCode;
        if (_cursor.isNull(_cursorIndexOfCountryCode)) {
          _tmpCountryCode = null;
        } else {
          _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
        }
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        final String _tmpLanguageType;
        if (_cursor.isNull(_cursorIndexOfLanguageType)) {
          _tmpLanguageType = null;
        } else {
          _tmpLanguageType = _cursor.getString(_cursorIndexOfLanguageType);
        }
        final String _tmpWechatId;
        if (_cursor.isNull(_cursorIndexOfWechatId)) {
          _tmpWechatId = null;
        } else {
          _tmpWechatId = _cursor.getString(_cursorIndexOfWechatId);
        }
        final String _tmpGridId;
        if (_cursor.isNull(_cursorIndexOfGridId)) {
          _tmpGridId = null;
        } else {
          _tmpGridId = _cursor.getString(_cursorIndexOfGridId);
        }
        _item = new SearchRestaurantEntity(_tmpTag,_tmpCountryCode,_tmpUpdateTime,_tmpLanguageType,_tmpWechatId,_tmpGridId);
        _item._id = _cursor.getLong(_cursorIndexOfId);
        _item.user_id = _cursor.getInt(_cursorIndexOfUserId);
        if (_cursor.isNull(_cursorIndexOfUserId_1)) {
          _item.userId = null;
        } else {
          _item.userId = _cursor.getString(_cursorIndexOfUserId_1);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getHistoryKeyCount(final String countryCode, final String wechatId, final String gridId,
      final String language, final String name) {
    // COUNT(tag) counts only rows with a non-null tag; since tag=? already needs a non-null match,
    // the count equals the number of matching rows, for example 2 if the same tag was saved twice
    // in this scope and language.
    final String _sql = "SELECT COUNT(tag) FROM search_restaurant_history where countryCode=? and wechatId=? and gridId=? and language_type=? and tag=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    if (countryCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, countryCode);
    }
    _argIndex = 2;
    if (wechatId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, wechatId);
    }
    _argIndex = 3;
    if (gridId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, gridId);
    }
    _argIndex = 4;
    if (language == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, language);
    }
    _argIndex = 5;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // An aggregate query returns one row, so the 0 branch only guards against an empty cursor.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed, because every column maps to a String, long or int.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
