/*
 * Room DAO that persists analytics event blobs in analytics_event_blob. Inserts and batch deletes
 * each run inside their own transaction through prepared adapters. Reads select every row of one
 * session and map each cursor row into an AnalyticsEventBlob.
 */
package com.braintreepayments.api.core;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AnalyticsEventBlobDao_Impl implements AnalyticsEventBlobDao {
  // Shared database handle; every operation here opens its transactions or cursors on it.
  private final RoomDatabase __db;

  // Binds the id, JSON and session columns in the order the INSERT statement lists them.
  private final EntityInsertionAdapter<AnalyticsEventBlob> __insertionAdapterOfAnalyticsEventBlob;

  // Deletes by primary key only; the other fields of the passed blobs are ignored.
  private final EntityDeletionOrUpdateAdapter<AnalyticsEventBlob> __deletionAdapterOfAnalyticsEventBlob;

  public AnalyticsEventBlobDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAnalyticsEventBlob = new EntityInsertionAdapter<AnalyticsEventBlob>(__db) {
      @Override
      protected String createQuery() {
        // nullif turns id 0 into NULL so AUTOINCREMENT assigns a new id; a nonzero id is kept, and
        // a duplicate one aborts the insert with an exception.
        return "INSERT OR ABORT INTO `analytics_event_blob` (`_id`,`json_string`,`sessionId`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, AnalyticsEventBlob entity) {
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getJsonString());
        statement.bindString(3, entity.getSessionId());
      }
    };
    this.__deletionAdapterOfAnalyticsEventBlob = new EntityDeletionOrUpdateAdapter<AnalyticsEventBlob>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `analytics_event_blob` WHERE `_id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, AnalyticsEventBlob entity) {
        statement.bindLong(1, entity.getId());
      }
    };
  }

  @Override
  public void insertEventBlob(final AnalyticsEventBlob blob) {
    __db.assertNotSuspendingTransaction();
    // setTransactionSuccessful is reached only if the insert does not throw, so endTransaction
    // commits on success and rolls back otherwise.
    __db.beginTransaction();
    try {
      __insertionAdapterOfAnalyticsEventBlob.insert(blob);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteEventBlobs(final List<AnalyticsEventBlob> blobs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All deletes share one transaction, so a failure partway rolls back the deletes already
      // made.
      __deletionAdapterOfAnalyticsEventBlob.handleMultiple(blobs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<AnalyticsEventBlob> getBlobsBySessionId(final String sessionIdParam) {
    final String _sql = "SELECT * FROM analytics_event_blob WHERE sessionId = ?";
    // The pooled query must be released, which the finally block does after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, sessionIdParam);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Throws if the table lacks a column, for example before migration 7 to 8 adds sessionId.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfJsonString = CursorUtil.getColumnIndexOrThrow(_cursor, "json_string");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
      // Presized to the row count; an unknown session returns an empty list, not null.
      final List<AnalyticsEventBlob> _result = new ArrayList<AnalyticsEventBlob>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AnalyticsEventBlob _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpJsonString;
        _tmpJsonString = _cursor.getString(_cursorIndexOfJsonString);
        final String _tmpSessionId;
        _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
        _item = new AnalyticsEventBlob(_tmpId,_tmpJsonString,_tmpSessionId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed because every column maps to long or String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
