/*
 * Room data access for the tracker table: inserts replace rows by sessionId, deletes match rows by
 * sessionId, and reads return at most 100 rows. Each of the five map columns goes to text through
 * one MapConverter on write and back to a map on read, with SQL NULL standing for a null string.
 * Each write call runs in its own transaction, so a batch is stored or dropped as a whole.
 */
package ca.jalvabex.android.tracker.cache;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import ca.jalvabex.android.tracker.meta.MapConverter;
import ca.jalvabex.android.tracker.meta.TrackerEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class TrackerDao_Impl implements TrackerDao {
  private final RoomDatabase __db;

  /**
   * Holds the insert statement; bind fills its eight placeholders in the column order of the
   * query.
   */
  private final EntityInsertionAdapter<TrackerEvent> __insertionAdapterOfTrackerEvent;

  private final MapConverter __mapConverter = new MapConverter();

  private final EntityDeletionOrUpdateAdapter<TrackerEvent> __deletionAdapterOfTrackerEvent;

  public TrackerDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTrackerEvent = new EntityInsertionAdapter<TrackerEvent>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means an event whose sessionId already exists overwrites that row, since
        // sessionId is the primary key.
        return "INSERT OR REPLACE INTO `tracker` (`sessionId`,`eventKey`,`timestamp`,`eventData`,`os`,`extra`,`user`,`app`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TrackerEvent value) {
        // Bind indexes start at 1, following SQLite parameter numbering.
        stmt.bindString(1, value.getSessionId());
        stmt.bindString(2, value.getEventKey());
        stmt.bindLong(3, value.getTimestamp());
        bindMap(stmt, 4, value.getEventData());
        bindMap(stmt, 5, value.getOs());
        bindMap(stmt, 6, value.getExtra());
        bindMap(stmt, 7, value.getUser());
        bindMap(stmt, 8, value.getApp());
      }
    };
    // Only sessionId is bound, so a delete removes the row with that key whatever the event's
    // other fields hold.
    this.__deletionAdapterOfTrackerEvent = new EntityDeletionOrUpdateAdapter<TrackerEvent>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `tracker` WHERE `sessionId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TrackerEvent value) {
        stmt.bindString(1, value.getSessionId());
      }
    };
  }

  /**
   * Shared by all five map columns; when the converter returns null, the column is stored as SQL
   * NULL rather than as text.
   */
  private void bindMap(SupportSQLiteStatement stmt, int index, Map<String, String> map) {
    final String _tmp = __mapConverter.convertToString(map);
    if (_tmp == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, _tmp);
    }
  }

  @Override
  public void insertTrackerEvent(final TrackerEvent... event) {
    // Begin, mark successful, end in finally: any exception while inserting rolls back every event
    // of the call.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTrackerEvent.insert(event);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteTrackerEvent(final TrackerEvent... event) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple binds and runs the delete once for each event in the array.
      __deletionAdapterOfTrackerEvent.handleMultiple(event);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<TrackerEvent> queryTrackerEvent() {
    // There is no ORDER BY, so SQLite decides which 100 rows come back.
    final String _sql = "select *from tracker limit 100";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name; a missing column throws instead of reading
      // the wrong field.
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
      final int _cursorIndexOfEventKey = CursorUtil.getColumnIndexOrThrow(_cursor, "eventKey");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfEventData = CursorUtil.getColumnIndexOrThrow(_cursor, "eventData");
      final int _cursorIndexOfOs = CursorUtil.getColumnIndexOrThrow(_cursor, "os");
      final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
      final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
      final int _cursorIndexOfApp = CursorUtil.getColumnIndexOrThrow(_cursor, "app");
      // The capacity comes from the row count, which the limit caps at 100.
      final List<TrackerEvent> _result = new ArrayList<TrackerEvent>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TrackerEvent _item = new TrackerEvent(
            _cursor.getString(_cursorIndexOfSessionId),
            _cursor.getString(_cursorIndexOfEventKey),
            _cursor.getLong(_cursorIndexOfTimestamp),
            readMap(_cursor, _cursorIndexOfEventData),
            readMap(_cursor, _cursorIndexOfOs),
            readMap(_cursor, _cursorIndexOfExtra),
            readMap(_cursor, _cursorIndexOfUser),
            readMap(_cursor, _cursorIndexOfApp));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even when reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  private Map<String, String> readMap(Cursor cursor, int index) {
    // A NULL column passes null to the converter instead of reading a string.
    return __mapConverter.convertToMap(cursor.isNull(index) ? null : cursor.getString(index));
  }

  /**
   * The DAO declares no converter that the database has to supply.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
