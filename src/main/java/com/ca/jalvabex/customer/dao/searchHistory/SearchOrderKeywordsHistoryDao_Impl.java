/*
 * Keeps order search keyword history in the search_order_keywords_history table, scoped by country
 * code and language type, with no restaurant column. The constructor builds one insert adapter and
 * two reusable statements on the shared database handle. Update and delete bind their arguments,
 * execute inside a transaction and release the statement in finally. getHistoryKeyCount and
 * queryOrderHistoryKeywordsList run pooled read queries and turn the cursor into an int or a list
 * of SearchOrderKeywordsEntity. updateKeyword runs the superclass logic inside one transaction.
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
public final class SearchOrderKeywordsHistoryDao_Impl extends SearchOrderKeywordsHistoryDao {
  // Database handle behind every statement, query and transaction here.
  private final RoomDatabase __db;

  // Reused by insert for every entity written.
  private final EntityInsertionAdapter<SearchOrderKeywordsEntity> __insertionAdapterOfSearchOrderKeywordsEntity;

  // Reusable statement for updateTagTime; acquire and release must be paired on every use.
  private final SharedSQLiteStatement __preparedStmtOfUpdateTagTime;

  // Reusable statement for deleteAllHistoryKeywords, shared across calls like the one above.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllHistoryKeywords;

  public SearchOrderKeywordsHistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSearchOrderKeywordsEntity = new EntityInsertionAdapter<SearchOrderKeywordsEntity>(__db) {
      @Override
      public String createQuery() {
        // An _id of 0 is written as NULL through nullif; OR REPLACE removes a row that conflicts
        // on a unique key and writes this one in its place.
        return "INSERT OR REPLACE INTO `search_order_keywords_history` (`_id`,`tag`,`countryCode`,`updateTime`,`languageType`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchOrderKeywordsEntity value) {
        // Five bindings match the five listed columns; null strings bind SQL NULL, while the long
        // fields always bind a value.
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
      }
    };
    this.__preparedStmtOfUpdateTagTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Binding order is updateTime, tag, countryCode, languageType, not the order of the Java
        // method's parameters.
        final String _query = "UPDATE search_order_keywords_history SET updateTime=? WHERE tag=? AND countryCode=? and languageType=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllHistoryKeywords = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Clears every keyword row for one country and language pair.
        final String _query = "DELETE FROM search_order_keywords_history WHERE countryCode=? AND languageType=?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final SearchOrderKeywordsEntity history) {
    // Blocking calls are rejected inside a coroutine transaction before this plain transaction
    // begins.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSearchOrderKeywordsEntity.insert(history);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateKeyword(final String countryCode, final String languageType,
      final long updateTime, final String tag) {
    __db.beginTransaction();
    try {
      // Everything the superclass does here commits at once, or rolls back if it throws before
      // setTransactionSuccessful.
      super.updateKeyword(countryCode, languageType, updateTime, tag);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateTagTime(final String countryCode, final String languageType,
      final long updateTime, final String tag) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTagTime.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, updateTime);
    _argIndex = 2;
    // A null tag, country code or language binds NULL, and a comparison with NULL never matches,
    // so no row is updated.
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
    if (languageType == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, languageType);
    }
    // Skipping setTransactionSuccessful on an exception makes endTransaction roll the update back.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Returned in finally so a failing execute still frees the shared statement.
      __preparedStmtOfUpdateTagTime.release(_stmt);
    }
  }

  @Override
  public int deleteAllHistoryKeywords(final String countryCode, final String languageType) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllHistoryKeywords.acquire();
    int _argIndex = 1;
    if (countryCode == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, countryCode);
    }
    _argIndex = 2;
    if (languageType == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, languageType);
    }
    __db.beginTransaction();
    try {
      // Rows removed, for example 5 when five keywords exist for that country and language; 0 when
      // either argument is null.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllHistoryKeywords.release(_stmt);
    }
  }

  @Override
  public int getHistoryKeyCount(final String countryCode, final String languageType,
      final String tag) {
    // Counts matching rows with a non-null tag; a result above 0 means the keyword is already
    // stored for that scope.
    final String _sql = "SELECT COUNT(tag) FROM search_order_keywords_history where countryCode=? and languageType=? and tag=?";
    // Pool slot sized for three bound arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (countryCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, countryCode);
    }
    _argIndex = 2;
    if (languageType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, languageType);
    }
    _argIndex = 3;
    if (tag == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tag);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT returns one row; the else branch covers an empty cursor with 0.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // Cursor and pooled query are freed in finally whether or not reading succeeds.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SearchOrderKeywordsEntity> queryOrderHistoryKeywordsList(final String countryCode,
      final String languageType) {
    // Sorted by updateTime descending, so the most recently touched keyword is first in the list.
    final String _sql = "select * from search_order_keywords_history where countryCode=? and languageType=? order by updateTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (countryCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, countryCode);
    }
    _argIndex = 2;
    if (languageType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, languageType);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Resolved by name once; a column absent from the result throws rather than misreading data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfLanguageType = CursorUtil.getColumnIndexOrThrow(_cursor, "languageType");
      // Capacity comes from the cursor's row count; no matching rows yields an empty list.
      final List<SearchOrderKeywordsEntity> _result = new ArrayList<SearchOrderKeywordsEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SearchOrderKeywordsEntity _item;
        final long _tmp_id;
        _tmp_id = _cursor.getLong(_cursorIndexOfId);
        final String _tmpTag;
        // isNull guards keep SQL NULL strings as Java null instead of reading them as text.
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
        // Constructor order: id, tag, country code, update time, language type.
        _item = new SearchOrderKeywordsEntity(_tmp_id,_tmpTag,_tmpCountryCode,_tmpUpdateTime,_tmpLanguageType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No converters are listed because all columns are plain longs and Strings.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
