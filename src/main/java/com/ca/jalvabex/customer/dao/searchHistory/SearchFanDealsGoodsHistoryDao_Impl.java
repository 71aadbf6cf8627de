/*
 * Room-backed implementation of SearchFanDealsGoodsHistoryDao that stores and reads search history
 * rows in search_fan_deals_goods_history. Every query narrows rows to one country code, wechat id,
 * grid id and language type, and matches on tag within that scope. The constructor prepares one
 * insert adapter and two shared statements that are reused across calls. Each write acquires a
 * statement, binds its parameters, runs it inside a transaction and releases it. updateKeyword
 * leaves its logic to the abstract parent and only wraps it in a transaction, so all of the
 * parent's work commits or rolls back together.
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
public final class SearchFanDealsGoodsHistoryDao_Impl extends SearchFanDealsGoodsHistoryDao {
    // Single database that owns all the statements and transactions below.
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<SearchFanDealsGoodsEntity> __insertionAdapterOfSearchFanDealsGoodsEntity;

    // Reused across calls through acquire and release, so it must be released after each use
    // before another caller can take it.
    private final SharedSQLiteStatement __preparedStmtOfUpdateTagTime;

    private final SharedSQLiteStatement __preparedStmtOfDeleteHistoryGoodTag;

    public SearchFanDealsGoodsHistoryDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfSearchFanDealsGoodsEntity = new EntityInsertionAdapter<SearchFanDealsGoodsEntity>(__db) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE overwrites a conflicting row instead of failing. nullif(?, 0)
                // turns an _id of 0 into NULL so SQLite assigns a new rowid. Example: _id 0
                // inserts a new row, while _id 7 replaces row 7.
                return "INSERT OR REPLACE INTO `search_fan_deals_goods_history` (`_id`,`tag`,`countryCode`,`updateTime`,`languageType`,`restaurantId`,`goodId`,`wechatId`,`gridId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SearchFanDealsGoodsEntity value) {
                // Placeholders are bound by position in the column list above, and null strings
                // are bound as SQL NULL.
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
                // updateTime is a primitive long, so it is always bound and never NULL.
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
                if (value.getGoodId() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getGoodId());
                }
                if (value.getWechatId() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getWechatId());
                }
                if (value.getGridId() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getGridId());
                }
            }
        };
        this.__preparedStmtOfUpdateTagTime = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The placeholder order is updateTime, tag, countryCode, wechatId, gridId,
                // languageType. This differs from the parameter order of updateTagTime, so the
                // binding indices there follow this SQL and not the method signature.
                final String _query = "UPDATE search_fan_deals_goods_history SET updateTime=? WHERE tag=? AND countryCode=? and wechatId=? and gridId=? and languageType=?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteHistoryGoodTag = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The placeholder order is countryCode, wechatId, gridId, tag, languageType, so
                // tag is bound fourth in deleteHistoryGoodTag.
                final String _query = "DELETE FROM search_fan_deals_goods_history WHERE countryCode=? and wechatId=? and gridId=? AND tag=? AND languageType=?";
                return _query;
            }
        };
    }

    @Override
    public void insert(final SearchFanDealsGoodsEntity goodshistory) {
        // Room guard that fails when the call is made inside a coroutine-based transaction.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The change commits only if setTransactionSuccessful is reached. If insert throws,
            // endTransaction in finally rolls it back.
            __insertionAdapterOfSearchFanDealsGoodsEntity.insert(goodshistory);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void updateKeyword(final String countryCode, final String wechatId, final String gridId, final String languageType, final long timeStamp, final String tag) {
        __db.beginTransaction();
        try {
            super.updateKeyword(countryCode, wechatId, gridId, languageType, timeStamp, tag);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void updateTagTime(final String countryCode, final String wechatId, final String gridId, final String languageType, final long timeStamp, final String tag) {
        __db.assertNotSuspendingTransaction();
        // The statement is released in finally after endTransaction, so an exception cannot leave
        // it held.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTagTime.acquire();
        int _argIndex = 1;
        // Index 1 is the new timestamp, matching the first placeholder in the SET clause.
        _stmt.bindLong(_argIndex, timeStamp);
        _argIndex = 2;
        // Binding NULL makes "tag=NULL" in the WHERE clause, which never matches in SQL. A null
        // tag or any other null scope argument therefore updates no rows. The same holds for
        // delete and count.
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
        _argIndex = 6;
        if (languageType == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, languageType);
        }
        __db.beginTransaction();
        try {
            // The count of rows changed is discarded; callers of updateTagTime get no result.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateTagTime.release(_stmt);
        }
    }

    @Override
    public int deleteHistoryGoodTag(final String countryCode, final String wechatId,
                                    final String gridId, final String languageType, final String tag) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteHistoryGoodTag.acquire();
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
        if (tag == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, tag);
        }
        _argIndex = 5;
        if (languageType == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, languageType);
        }
        __db.beginTransaction();
        try {
            // Returns how many rows were deleted, which is 0 when nothing matched.
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteHistoryGoodTag.release(_stmt);
        }
    }

    @Override
    public int getHistoryKeyCount(final String countryCode, final String wechatId, final String gridId, final String languageType, final String tag) {
        // COUNT(tag) counts non-null tags. Matching rows need tag=?, so every matched row is
        // counted, and duplicate rows for one tag each add 1.
        final String _sql = "SELECT COUNT(tag) FROM search_fan_deals_goods_history where countryCode=? and wechatId=? and gridId=? and languageType=? and tag=?";
        // Takes a pooled query sized for 5 arguments, which must be returned with release in
        // finally.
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
        if (languageType == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, languageType);
        }
        _argIndex = 5;
        if (tag == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, tag);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            // COUNT returns one row, so the 0 fallback only applies if the cursor is unexpectedly
            // empty.
            if (_cursor.moveToFirst()) {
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

    @Override
    public List<SearchFanDealsGoodsEntity> queryHistoryGoodsList(final String countryCode, final String wechatId, final String gridId, final String languageType) {
        // Newest first: rows with larger updateTime values come earlier in the list.
        final String _sql = "select * from search_fan_deals_goods_history where countryCode=? and wechatId=? and gridId=? and languageType=? order by updateTime desc";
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
        if (languageType == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, languageType);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Looks up column positions once by name before the loop. The lookup throws if the
            // table lacks a column, rather than reading wrong data.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
            final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
            final int _cursorIndexOfLanguageType = CursorUtil.getColumnIndexOrThrow(_cursor, "languageType");
            final int _cursorIndexOfRestaurantId = CursorUtil.getColumnIndexOrThrow(_cursor, "restaurantId");
            final int _cursorIndexOfGoodId = CursorUtil.getColumnIndexOrThrow(_cursor, "goodId");
            final int _cursorIndexOfWechatId = CursorUtil.getColumnIndexOrThrow(_cursor, "wechatId");
            final int _cursorIndexOfGridId = CursorUtil.getColumnIndexOrThrow(_cursor, "gridId");
            // Sizes the list from the row count up front; no rows gives an empty list, never null.
            final List<SearchFanDealsGoodsEntity> _result = new ArrayList<SearchFanDealsGoodsEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final SearchFanDealsGoodsEntity _item;
                final long _tmpId;
                // _id and updateTime are read as primitives without a null check, while every
                // string column checks isNull first.
                _tmpId = _cursor.getLong(_cursorIndexOfId);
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
                final String _tmpRestaurantId;
                if (_cursor.isNull(_cursorIndexOfRestaurantId)) {
                    _tmpRestaurantId = null;
                } else {
                    _tmpRestaurantId = _cursor.getString(_cursorIndexOfRestaurantId);
                }
                final String _tmpGoodId;
                if (_cursor.isNull(_cursorIndexOfGoodId)) {
                    _tmpGoodId = null;
                } else {
                    _tmpGoodId = _cursor.getString(_cursorIndexOfGoodId);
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
                // Arguments follow the entity's column order, the same order the insert adapter
                // binds them in.
                _item = new SearchFanDealsGoodsEntity(_tmpId, _tmpTag, _tmpCountryCode, _tmpUpdateTime, _tmpLanguageType, _tmpRestaurantId, _tmpGoodId, _tmpWechatId, _tmpGridId);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // The DAO uses no type converters, so an empty list is returned.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
