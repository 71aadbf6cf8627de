/*
 * Stores and reads goods search history rows in the search_goods_history table of a Room database,
 * each row scoped by country code, restaurant id and language type. The constructor prepares one
 * insert adapter and two reusable statements on the shared database handle. Write methods bind
 * their arguments, run inside a transaction and give any reused statement back afterwards. Reads
 * bind the same scope values, plus the tag when counting, into a pooled query and map the cursor
 * into SearchGoodsEntity objects. updateKeyword wraps the superclass logic in one transaction, so
 * its writes commit or roll back together.
 */
package com.ca.jalvabex.customer.dao.searchHistory;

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

@SuppressWarnings({"unchecked", "deprecation"})
public final class SearchGoodsHistoryDao_Impl extends SearchGoodsHistoryDao {
  // Database handle used by every statement, query and transaction in this class.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by insert; it writes a whole entity in one statement.
  private final EntityInsertionAdapter<SearchGoodsEntity> __insertionAdapterOfSearchGoodsEntity;

  // Compiled once and handed out by acquire; each use must be paired with release so later calls
  // can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfUpdateTagTime;

  private final SharedSQLiteStatement __preparedStmtOfDeleteHistoryWithRestaurantId;

  public SearchGoodsHistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSearchGoodsEntity = new EntityInsertionAdapter<SearchGoodsEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an _id of 0 into NULL, so a zero id is never stored as a literal key value.
        // OR REPLACE deletes any existing row that clashes on a unique key before writing the new
        // one.
        return "INSERT OR REPLACE INTO `search_goods_history` (`_id`,`tag`,`countryCode`,`updateTime`,`languageType`,`restaurantId`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchGoodsEntity value) {
        // Indexes 1 to 6 follow the column list above. String columns bind NULL when the getter
        // returns null, while _id and updateTime are longs and always bind a number.
        stmt.bindLong(1, value.get_id());
        if (value.getTag() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTag());
        }
        if (value.getCountryCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCountryCode());
        }
        stmt.bindLong(4, value.getUpdateTime());
        if (value.getLanguageType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLanguageType());
        }
        if (value.getRestaurantId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRestaurantId());
        }
      }
    };
    this.__preparedStmtOfUpdateTagTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholders bind in the order updateTime, tag, countryCode, restaurantId, languageType,
        // which differs from the method's argument order; updateTagTime must keep that mapping.
        final String _query = "UPDATE search_goods_history SET updateTime=? WHERE tag=? AND countryCode=? and restaurantId=? and languageType=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteHistoryWithRestaurantId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM search_goods_history WHERE countryCode=? AND restaurantId=? AND languageType=?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final SearchGoodsEntity history) {
    // Room check that this blocking call is not made from inside a coroutine transaction, done
    // before a plain transaction is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSearchGoodsEntity.insert(history);
      // Marking success before endTransaction makes it commit; if insert throws, this line is
      // skipped and endTransaction rolls the insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateKeyword(final String countryCode, final String restaurantId,
      final String languageType, final long updateTime, final String tag) {
    __db.beginTransaction();
    try {
      // The superclass body runs inside this transaction, so its reads and writes commit together
      // or not at all.
      super.updateKeyword(countryCode, restaurantId, languageType, updateTime, tag);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateTagTime(final String countryCode, final String restaurantId,
      final String languageType, final long updateTime, final String tag) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTagTime.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, updateTime);
    _argIndex = 2;
    // A null argument binds SQL NULL, and tag = NULL is never true in SQL, so a null tag or a null
    // scope value below updates no rows.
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
    if (restaurantId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, restaurantId);
    }
    _argIndex = 5;
    if (languageType == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, languageType);
    }
    // Binding happens outside the transaction; only the execute runs inside it.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released in finally so the shared statement is returned even when execution throws.
      __preparedStmtOfUpdateTagTime.release(_stmt);
    }
  }

  @Override
  public int deleteHistoryWithRestaurantId(final String countryCode, final String restaurantId,
      final String languageType) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteHistoryWithRestaurantId.acquire();
    int _argIndex = 1;
    if (countryCode == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, countryCode);
    }
    _argIndex = 2;
    if (restaurantId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, restaurantId);
    }
    _argIndex = 3;
    if (languageType == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, languageType);
    }
    __db.beginTransaction();
    try {
      // Number of rows deleted, for example 3 when three history rows share that country,
      // restaurant and language; 0 when any argument is null.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteHistoryWithRestaurantId.release(_stmt);
    }
  }

  @Override
  public int getHistoryKeyCount(final String countryCode, final String restaurantId,
      final String languageType, final String tag) {
    // COUNT(tag) counts only matching rows whose tag is not NULL; two matching rows give 2.
    final String _sql = "SELECT COUNT(tag) FROM search_goods_history where countryCode=? and restaurantId=? and languageType=? and tag=?";
    // The 4 sizes the pooled query for its four bound arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (countryCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, countryCode);
    }
    _argIndex = 2;
    if (restaurantId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, restaurantId);
    }
    _argIndex = 3;
    if (languageType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, languageType);
    }
    _argIndex = 4;
    if (tag == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tag);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor and without a cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // An aggregate query yields one row, but an empty cursor still falls back to 0.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // Both steps are in finally, so the cursor closes and the query returns to the pool even if
      // reading throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SearchGoodsEntity> queryHistoryWithRestaurantId(final String countryCode,
      final String restaurantId, final String languageType) {
    // Newest first: rows with updateTime 300, 100 and 200 come back as 300, 200, 100.
    final String _sql = "select * from search_goods_history where countryCode=? and restaurantId=? and languageType=? order by updateTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (countryCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, countryCode);
    }
    _argIndex = 2;
    if (restaurantId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, restaurantId);
    }
    _argIndex = 3;
    if (languageType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, languageType);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop; a missing column throws
      // instead of reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfLanguageType = CursorUtil.getColumnIndexOrThrow(_cursor, "languageType");
      final int _cursorIndexOfRestaurantId = CursorUtil.getColumnIndexOrThrow(_cursor, "restaurantId");
      // Presized to the row count; an empty result gives an empty list, never null.
      final List<SearchGoodsEntity> _result = new ArrayList<SearchGoodsEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SearchGoodsEntity _item;
        final long _tmp_id;
        _tmp_id = _cursor.getLong(_cursorIndexOfId);
        final String _tmpTag;
        // String columns check isNull first so SQL NULL becomes a Java null; the long columns are
        // read directly.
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
        final String _tmpRestaurantId;
        if (_cursor.isNull(_cursorIndexOfRestaurantId)) {
          _tmpRestaurantId = null;
        } else {
          _tmpRestaurantId = _cursor.getString(_cursorIndexOfRestaurantId);
        }
        // Arguments follow the entity constructor's order: id, tag, country code, update time,
        // language type, restaurant id.
        _item = new SearchGoodsEntity(_tmp_id,_tmpTag,_tmpCountryCode,_tmpUpdateTime,_tmpLanguageType,_tmpRestaurantId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because every column maps directly to a long or a String, so no type converters are
  // needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
