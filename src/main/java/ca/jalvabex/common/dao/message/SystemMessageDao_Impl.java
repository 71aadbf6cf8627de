/*
 * Stores and reads system messages in the `system_message` table of a Room database, always scoped
 * by user id and country. Writes go through statements built once in the constructor and reused:
 * bulk insert through an insertion adapter, and read-marking and age-based deletion through shared
 * statements that are acquired, bound, run in a transaction and released. Reads build a pooled
 * query, bind its arguments and map each cursor row into a `SystemMessageEntity` through the same
 * fixed column-by-column copy. Two reads return `LiveData` that re-runs its query whenever the
 * table changes; the rest return plain lists on the calling thread.
 */
package ca.jalvabex.common.dao.message;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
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
import java.util.concurrent.Callable;

/**
 * Implements the abstract DAO by holding one database handle and five reusable write statements,
 * all created in the constructor, so every write method assumes construction has finished before
 * it runs. Read methods build their own query objects per call and share no state beyond the
 * database handle.
 */
public final class SystemMessageDao_Impl extends SystemMessageDao {
  /**
   * Database every statement and query in this class runs against; it also supplies transactions
   * and the invalidation tracker that drives the `LiveData` reads.
   */
  private final RoomDatabase __db;

  /**
   * Inserts whole entities by binding all fourteen columns in table order; `insertAll` is its only
   * user.
   */
  private final EntityInsertionAdapter<SystemMessageEntity> __insertionAdapterOfSystemMessageEntity;

  /**
   * Reused statement that marks every message of one user and country as read; only
   * `updateMessageAllRead` acquires it.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateMessageAllRead;

  /**
   * Reused statement that marks the messages of one type, for one user and country, as read.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateMessageReadByType;

  /**
   * Reused statement that marks a single message, picked by its `_id`, as read for one user and
   * country.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateSingleMessageReadByType;

  /**
   * Reused statement that deletes a user's messages in one country whose `timeStr` falls below a
   * threshold.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteMessageOlderThan;

  /**
   * Builds the insert adapter and four shared statements against the given database; each
   * statement's SQL is produced by its `createQuery` and compiled only when first acquired, then
   * reused by later calls.
   */
  public SystemMessageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSystemMessageEntity = new EntityInsertionAdapter<SystemMessageEntity>(__db) {
      @Override
      public String createQuery() {
        // With OR IGNORE, a row that would break a uniqueness constraint of the table is skipped
        // and the stored row stays unchanged, so inserting a message again neither fails nor
        // overwrites it. The fourteen placeholders follow the column list, and `bind` must fill
        // them in that same order.
        return "INSERT OR IGNORE INTO `system_message` (`_id`,`title`,`content`,`icon`,`commentId`,`link`,`createdAt`,`messageType`,`readStatus`,`timeStr`,`userId`,`foldFlag`,`country`,`expirationDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SystemMessageEntity value) {
        // Placeholder numbers are 1-based and follow the column list in the INSERT; each nullable
        // text field gets an explicit NULL bind instead of a string, since a null string can't be
        // bound as text.
        if (value.get_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.get_id());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getContent() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getContent());
        }
        if (value.getIcon() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getIcon());
        }
        if (value.getCommentId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCommentId());
        }
        if (value.getLink() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLink());
        }
        if (value.getCreatedAt() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCreatedAt());
        }
        if (value.getMessageType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMessageType());
        }
        // The four numeric fields (readStatus, timeStr, foldFlag, expirationDate) are bound
        // straight as longs with no null branch, because the entity exposes them as primitive
        // numbers.
        stmt.bindLong(9, value.getReadStatus());
        stmt.bindLong(10, value.getTimeStr());
        if (value.getUserId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getUserId());
        }
        stmt.bindLong(12, value.getFoldFlag());
        if (value.getCountry() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCountry());
        }
        stmt.bindLong(14, value.getExpirationDate());
      }
    };
    // readStatus is set to 1 for read; `queryUnReadMessage` treats 0 as unread, so these two
    // values are the only states this class writes or tests.
    this.__preparedStmtOfUpdateMessageAllRead = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE system_message SET readStatus= 1 where userId=? and country=?";
        return _query;
      }
    };
    // Placeholder order here is messageType, userId, country, which differs from the method's
    // parameter order; `updateMessageReadByType` binds to match the SQL, not its own signature.
    this.__preparedStmtOfUpdateMessageReadByType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE system_message SET readStatus= 1 where messageType=? and userId=? and country =?";
        return _query;
      }
    };
    // Despite its name the statement filters on `_id` only, not on messageType; placeholders are
    // userId, then `_id`, then country.
    this.__preparedStmtOfUpdateSingleMessageReadByType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE system_message SET readStatus= 1 where userId=? and _id=? and country=?";
        return _query;
      }
    };
    // The comparison is strict: with a threshold of 500, a row with timeStr 499 is deleted and one
    // with timeStr 500 is kept.
    this.__preparedStmtOfDeleteMessageOlderThan = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM system_message WHERE timeStr < ? and userId=? and country=?";
        return _query;
      }
    };
  }

  /**
   * Inserts the whole list inside one transaction, so either all non-conflicting rows are written
   * or, if an exception escapes, none are. Rows that collide with existing ones are skipped by the
   * OR IGNORE clause rather than failing the batch.
   */
  @Override
  public void insertAll(final List<SystemMessageEntity> messageList) {
    // Throws if called from inside a suspending (coroutine) transaction, where a blocking
    // transaction on this thread could deadlock against it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      this.__insertionAdapterOfSystemMessageEntity.insert(messageList);
      // Marks the transaction for commit; without this, `endTransaction` rolls back and the
      // inserts are lost.
      __db.setTransactionSuccessful();
    } finally {
      // Runs even when insertion throws, closing the transaction so the connection isn't left
      // holding it; in that case nothing is committed.
      __db.endTransaction();
    }
  }

  /**
   * Marks every message of the given user and country as read in one UPDATE. A null argument is
   * bound as SQL NULL, and since `column = NULL` is never true in SQL, a null userId or country
   * updates no rows.
   */
  @Override
  public void updateMessageAllRead(final String userId, final String country) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled statement; it must be returned by `release` in the finally block
    // so later calls can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMessageAllRead.acquire();
    int _argIndex = 1;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (country == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, country);
    }
    // The single UPDATE is wrapped in a transaction so the change is committed as one unit and
    // table observers are notified once.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released only after the transaction ends, whether the update succeeded or threw, so the
      // statement is free for the next caller either way.
      __preparedStmtOfUpdateMessageAllRead.release(_stmt);
    }
  }

  /**
   * Marks as read every message of one type for the given user and country. The first bind is
   * msgType, not userId, because the SQL names messageType first; changing the SQL order without
   * changing these binds would silently match the wrong rows.
   */
  @Override
  public void updateMessageReadByType(final String userId, final String msgType,
      final String country) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMessageReadByType.acquire();
    int _argIndex = 1;
    // Placeholder 1 is messageType in the UPDATE, so the type is bound here even though it is the
    // second parameter.
    if (msgType == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, msgType);
    }
    _argIndex = 2;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    _argIndex = 3;
    if (country == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, country);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateMessageReadByType.release(_stmt);
    }
  }

  /**
   * Marks one message as read, chosen by `msgId` matched against `_id`, for the given user and
   * country; the message type plays no part in the filter. A null msgId, userId or country matches
   * nothing, so no row changes.
   */
  @Override
  public void updateSingleMessageReadByType(final String userId, final String msgId,
      final String country) {
    // Bind order is userId, msgId, country, matching the UPDATE's placeholders one to one.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSingleMessageReadByType.acquire();
    int _argIndex = 1;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (msgId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, msgId);
    }
    _argIndex = 3;
    if (country == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, country);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateSingleMessageReadByType.release(_stmt);
    }
  }

  /**
   * Deletes the user's messages in one country with timeStr below `threshold` and returns how many
   * rows were removed. For example, with stored timeStr values 100, 200 and 300 and a threshold of
   * 250, two rows go and the result is 2; a threshold of 0 or less removes nothing when all
   * timeStr values are non-negative.
   */
  @Override
  public int deleteMessageOlderThan(final long threshold, final String userId,
      final String country) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMessageOlderThan.acquire();
    int _argIndex = 1;
    // The threshold is the first placeholder because `timeStr < ?` comes first in the DELETE.
    _stmt.bindLong(_argIndex, threshold);
    _argIndex = 2;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    _argIndex = 3;
    if (country == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, country);
    }
    __db.beginTransaction();
    try {
      // The count of deleted rows is captured before the commit call so it can be returned after
      // the transaction closes.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      // Returning inside `try` still runs the finally block, which ends the transaction and
      // releases the statement before the caller sees the count.
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteMessageOlderThan.release(_stmt);
    }
  }

  /**
   * Returns an observable list of all messages for a user and country, largest timeStr first. The
   * arguments are bound once here; the query re-runs with those same bindings each time the table
   * changes while the `LiveData` is observed.
   */
  @Override
  public LiveData<List<SystemMessageEntity>> getAllMessage(final String userId,
      final String country) {
    // Same SQL as `queryAllMessage`; this variant observes the table instead of reading it once.
    final String _sql = "select * from system_message where userId=? and country=? order by timeStr desc";
    // Takes a pooled query object sized for two arguments; the count must match the placeholders
    // in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (country == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, country);
    }
    // Watches only `system_message`: any write to it, through this class or elsewhere, makes the
    // tracker re-run the callable and post a fresh list. The `false` flag means the query is not
    // wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"system_message"}, false, new Callable<List<SystemMessageEntity>>() {
      @Override
      public List<SystemMessageEntity> call() throws Exception {
        // Runs on the tracker's background thread, not the caller's, which is why this path has no
        // `assertNotSuspendingTransaction` check.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, so the mapping holds even if
          // `select *` returns columns in another order; a missing column throws instead of
          // reading wrong data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfCommentId = CursorUtil.getColumnIndexOrThrow(_cursor, "commentId");
          final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
          final int _cursorIndexOfReadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "readStatus");
          final int _cursorIndexOfTimeStr = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStr");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfFoldFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "foldFlag");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expirationDate");
          // Sized to the cursor's row count so the list doesn't grow while filling; zero matching
          // rows yield an empty list, not null.
          final List<SystemMessageEntity> _result = new ArrayList<SystemMessageEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _item_id;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _item_id = null;
            } else {
              _item_id = _cursor.getString(_cursorIndexOfId);
            }
            final String _item_title;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _item_title = null;
            } else {
              _item_title = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _item_content;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _item_content = null;
            } else {
              _item_content = _cursor.getString(_cursorIndexOfContent);
            }
            final String _item_icon;
            if (_cursor.isNull(_cursorIndexOfIcon)) {
              _item_icon = null;
            } else {
              _item_icon = _cursor.getString(_cursorIndexOfIcon);
            }
            final String _item_commentId;
            if (_cursor.isNull(_cursorIndexOfCommentId)) {
              _item_commentId = null;
            } else {
              _item_commentId = _cursor.getString(_cursorIndexOfCommentId);
            }
            final String _item_link;
            if (_cursor.isNull(_cursorIndexOfLink)) {
              _item_link = null;
            } else {
              _item_link = _cursor.getString(_cursorIndexOfLink);
            }
            final String _item_createdAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _item_createdAt = null;
            } else {
              _item_createdAt = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            final String _item_messageType;
            if (_cursor.isNull(_cursorIndexOfMessageType)) {
              _item_messageType = null;
            } else {
              _item_messageType = _cursor.getString(_cursorIndexOfMessageType);
            }
            // Numeric columns are read without a null check because the entity takes them as
            // primitive numbers.
            final long _item_readStatus;
            _item_readStatus = _cursor.getLong(_cursorIndexOfReadStatus);
            final long _item_timeStr;
            _item_timeStr = _cursor.getLong(_cursorIndexOfTimeStr);
            final String _item_userId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _item_userId = null;
            } else {
              _item_userId = _cursor.getString(_cursorIndexOfUserId);
            }
            final long _item_foldFlag;
            _item_foldFlag = _cursor.getLong(_cursorIndexOfFoldFlag);
            final String _item_country;
            if (_cursor.isNull(_cursorIndexOfCountry)) {
              _item_country = null;
            } else {
              _item_country = _cursor.getString(_cursorIndexOfCountry);
            }
            final long _item_expirationDate;
            _item_expirationDate = _cursor.getLong(_cursorIndexOfExpirationDate);
            // Arguments go to the entity constructor in table column order; reordering the
            // entity's constructor parameters would require changing this call in every read
            // method.
            _result.add(new SystemMessageEntity(_item_id,_item_title,_item_content,_item_icon,_item_commentId,_item_link,_item_createdAt,_item_messageType,_item_readStatus,_item_timeStr,_item_userId,_item_foldFlag,_item_country,_item_expirationDate));
          }
          return _result;
        } finally {
          // The cursor is closed after every run, but the query object stays alive because later
          // re-runs reuse it.
          _cursor.close();
        }
      }

      // The pooled query is released only when this callable is collected, since the `LiveData`
      // may re-run it any number of times before then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Observable list of one message type for a user and country, largest timeStr first, re-queried
   * on each change to the table. It returns the same rows as `queryMessage`, but the placeholder
   * order differs between the two.
   */
  @Override
  public LiveData<List<SystemMessageEntity>> getMessageByType(final String userId,
      final String msgType, final String country) {
    // Placeholders here run userId, country, messageType, so the type is bound third.
    final String _sql = "select * from system_message where userId=? and country=? and messageType=? order by timeStr desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (country == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, country);
    }
    // The type goes to placeholder 3 to match `messageType=?` at the end of the WHERE clause.
    _argIndex = 3;
    if (msgType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, msgType);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"system_message"}, false, new Callable<List<SystemMessageEntity>>() {
      @Override
      public List<SystemMessageEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfCommentId = CursorUtil.getColumnIndexOrThrow(_cursor, "commentId");
          final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
          final int _cursorIndexOfReadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "readStatus");
          final int _cursorIndexOfTimeStr = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStr");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfFoldFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "foldFlag");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expirationDate");
          final List<SystemMessageEntity> _result = new ArrayList<SystemMessageEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _item_id;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _item_id = null;
            } else {
              _item_id = _cursor.getString(_cursorIndexOfId);
            }
            final String _item_title;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _item_title = null;
            } else {
              _item_title = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _item_content;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _item_content = null;
            } else {
              _item_content = _cursor.getString(_cursorIndexOfContent);
            }
            final String _item_icon;
            if (_cursor.isNull(_cursorIndexOfIcon)) {
              _item_icon = null;
            } else {
              _item_icon = _cursor.getString(_cursorIndexOfIcon);
            }
            final String _item_commentId;
            if (_cursor.isNull(_cursorIndexOfCommentId)) {
              _item_commentId = null;
            } else {
              _item_commentId = _cursor.getString(_cursorIndexOfCommentId);
            }
            final String _item_link;
            if (_cursor.isNull(_cursorIndexOfLink)) {
              _item_link = null;
            } else {
              _item_link = _cursor.getString(_cursorIndexOfLink);
            }
            final String _item_createdAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _item_createdAt = null;
            } else {
              _item_createdAt = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            final String _item_messageType;
            if (_cursor.isNull(_cursorIndexOfMessageType)) {
              _item_messageType = null;
            } else {
              _item_messageType = _cursor.getString(_cursorIndexOfMessageType);
            }
            final long _item_readStatus;
            _item_readStatus = _cursor.getLong(_cursorIndexOfReadStatus);
            final long _item_timeStr;
            _item_timeStr = _cursor.getLong(_cursorIndexOfTimeStr);
            final String _item_userId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _item_userId = null;
            } else {
              _item_userId = _cursor.getString(_cursorIndexOfUserId);
            }
            final long _item_foldFlag;
            _item_foldFlag = _cursor.getLong(_cursorIndexOfFoldFlag);
            final String _item_country;
            if (_cursor.isNull(_cursorIndexOfCountry)) {
              _item_country = null;
            } else {
              _item_country = _cursor.getString(_cursorIndexOfCountry);
            }
            final long _item_expirationDate;
            _item_expirationDate = _cursor.getLong(_cursorIndexOfExpirationDate);
            _result.add(new SystemMessageEntity(_item_id,_item_title,_item_content,_item_icon,_item_commentId,_item_link,_item_createdAt,_item_messageType,_item_readStatus,_item_timeStr,_item_userId,_item_foldFlag,_item_country,_item_expirationDate));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Reads all messages for a user and country once, on the calling thread, largest timeStr first.
   * Unlike `getAllMessage` it returns a plain list that does not update, and it blocks until the
   * rows are read.
   */
  @Override
  public List<SystemMessageEntity> queryAllMessage(final String userId, final String country) {
    final String _sql = "select * from system_message where userId=? and country=? order by timeStr desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (country == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, country);
    }
    // Checked after binding but before the read, so a call from inside a suspending transaction
    // fails before any cursor is opened.
    __db.assertNotSuspendingTransaction();
    // Reads through the given statement without copying the cursor and with no cancellation
    // signal, so the rows are consumed straight from the database.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfCommentId = CursorUtil.getColumnIndexOrThrow(_cursor, "commentId");
      final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
      final int _cursorIndexOfReadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "readStatus");
      final int _cursorIndexOfTimeStr = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStr");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfFoldFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "foldFlag");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expirationDate");
      // Each row becomes one entity in cursor order, so the list keeps the descending timeStr
      // order the SQL asked for.
      final List<SystemMessageEntity> _result = new ArrayList<SystemMessageEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item_id;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item_id = null;
        } else {
          _item_id = _cursor.getString(_cursorIndexOfId);
        }
        final String _item_title;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _item_title = null;
        } else {
          _item_title = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _item_content;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _item_content = null;
        } else {
          _item_content = _cursor.getString(_cursorIndexOfContent);
        }
        final String _item_icon;
        if (_cursor.isNull(_cursorIndexOfIcon)) {
          _item_icon = null;
        } else {
          _item_icon = _cursor.getString(_cursorIndexOfIcon);
        }
        final String _item_commentId;
        if (_cursor.isNull(_cursorIndexOfCommentId)) {
          _item_commentId = null;
        } else {
          _item_commentId = _cursor.getString(_cursorIndexOfCommentId);
        }
        final String _item_link;
        if (_cursor.isNull(_cursorIndexOfLink)) {
          _item_link = null;
        } else {
          _item_link = _cursor.getString(_cursorIndexOfLink);
        }
        final String _item_createdAt;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _item_createdAt = null;
        } else {
          _item_createdAt = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        final String _item_messageType;
        if (_cursor.isNull(_cursorIndexOfMessageType)) {
          _item_messageType = null;
        } else {
          _item_messageType = _cursor.getString(_cursorIndexOfMessageType);
        }
        final long _item_readStatus;
        _item_readStatus = _cursor.getLong(_cursorIndexOfReadStatus);
        final long _item_timeStr;
        _item_timeStr = _cursor.getLong(_cursorIndexOfTimeStr);
        final String _item_userId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _item_userId = null;
        } else {
          _item_userId = _cursor.getString(_cursorIndexOfUserId);
        }
        final long _item_foldFlag;
        _item_foldFlag = _cursor.getLong(_cursorIndexOfFoldFlag);
        final String _item_country;
        if (_cursor.isNull(_cursorIndexOfCountry)) {
          _item_country = null;
        } else {
          _item_country = _cursor.getString(_cursorIndexOfCountry);
        }
        final long _item_expirationDate;
        _item_expirationDate = _cursor.getLong(_cursorIndexOfExpirationDate);
        _result.add(new SystemMessageEntity(_item_id,_item_title,_item_content,_item_icon,_item_commentId,_item_link,_item_createdAt,_item_messageType,_item_readStatus,_item_timeStr,_item_userId,_item_foldFlag,_item_country,_item_expirationDate));
      }
      return _result;
    } finally {
      _cursor.close();
      // Returns the pooled query only after the cursor is closed; on this one-shot path nothing
      // reuses the query, unlike the `LiveData` reads.
      _statement.release();
    }
  }

  /**
   * Reads one message type for a user and country once on the calling thread, largest timeStr
   * first. Rows come back only when all three values match exactly; a null in any of them yields
   * an empty list.
   */
  @Override
  public List<SystemMessageEntity> queryMessage(final String userId, final String msgType,
      final String country) {
    // Placeholder order is userId, messageType, country, matching the method's parameter order.
    final String _sql = "select * from system_message where userId=? and messageType=? and country=? order by timeStr desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (msgType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, msgType);
    }
    _argIndex = 3;
    if (country == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, country);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfCommentId = CursorUtil.getColumnIndexOrThrow(_cursor, "commentId");
      final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
      final int _cursorIndexOfReadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "readStatus");
      final int _cursorIndexOfTimeStr = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStr");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfFoldFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "foldFlag");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expirationDate");
      final List<SystemMessageEntity> _result = new ArrayList<SystemMessageEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item_id;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item_id = null;
        } else {
          _item_id = _cursor.getString(_cursorIndexOfId);
        }
        final String _item_title;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _item_title = null;
        } else {
          _item_title = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _item_content;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _item_content = null;
        } else {
          _item_content = _cursor.getString(_cursorIndexOfContent);
        }
        final String _item_icon;
        if (_cursor.isNull(_cursorIndexOfIcon)) {
          _item_icon = null;
        } else {
          _item_icon = _cursor.getString(_cursorIndexOfIcon);
        }
        final String _item_commentId;
        if (_cursor.isNull(_cursorIndexOfCommentId)) {
          _item_commentId = null;
        } else {
          _item_commentId = _cursor.getString(_cursorIndexOfCommentId);
        }
        final String _item_link;
        if (_cursor.isNull(_cursorIndexOfLink)) {
          _item_link = null;
        } else {
          _item_link = _cursor.getString(_cursorIndexOfLink);
        }
        final String _item_createdAt;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _item_createdAt = null;
        } else {
          _item_createdAt = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        final String _item_messageType;
        if (_cursor.isNull(_cursorIndexOfMessageType)) {
          _item_messageType = null;
        } else {
          _item_messageType = _cursor.getString(_cursorIndexOfMessageType);
        }
        final long _item_readStatus;
        _item_readStatus = _cursor.getLong(_cursorIndexOfReadStatus);
        final long _item_timeStr;
        _item_timeStr = _cursor.getLong(_cursorIndexOfTimeStr);
        final String _item_userId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _item_userId = null;
        } else {
          _item_userId = _cursor.getString(_cursorIndexOfUserId);
        }
        final long _item_foldFlag;
        _item_foldFlag = _cursor.getLong(_cursorIndexOfFoldFlag);
        final String _item_country;
        if (_cursor.isNull(_cursorIndexOfCountry)) {
          _item_country = null;
        } else {
          _item_country = _cursor.getString(_cursorIndexOfCountry);
        }
        final long _item_expirationDate;
        _item_expirationDate = _cursor.getLong(_cursorIndexOfExpirationDate);
        _result.add(new SystemMessageEntity(_item_id,_item_title,_item_content,_item_icon,_item_commentId,_item_link,_item_createdAt,_item_messageType,_item_readStatus,_item_timeStr,_item_userId,_item_foldFlag,_item_country,_item_expirationDate));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns unread messages (readStatus 0) of one type for a user and country that have not yet
   * expired at `currentTimestamp`. The expiry test is strict: with currentTimestamp 1000, a row
   * whose expirationDate is 1001 is returned, while one at exactly 1000 or lower is left out.
   */
  @Override
  public List<SystemMessageEntity> queryUnReadMessage(final String userId, final String country,
      final String msgType, final long currentTimestamp) {
    // This query has no ORDER BY, so unlike the other reads it fixes no order for the returned
    // rows.
    final String _sql = "select * from system_message where userId=? and country=? and readStatus= 0 and messageType=? and expirationDate > ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (country == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, country);
    }
    _argIndex = 3;
    if (msgType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, msgType);
    }
    _argIndex = 4;
    // The timestamp is bound last because the `expirationDate > ?` test closes the WHERE clause;
    // it must use the same time unit as the stored expirationDate values.
    _statement.bindLong(_argIndex, currentTimestamp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfCommentId = CursorUtil.getColumnIndexOrThrow(_cursor, "commentId");
      final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
      final int _cursorIndexOfReadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "readStatus");
      final int _cursorIndexOfTimeStr = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStr");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfFoldFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "foldFlag");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expirationDate");
      // Rows are mapped the same way as in the other reads, so every returned entity has
      // readStatus 0, as the query guarantees.
      final List<SystemMessageEntity> _result = new ArrayList<SystemMessageEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item_id;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item_id = null;
        } else {
          _item_id = _cursor.getString(_cursorIndexOfId);
        }
        final String _item_title;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _item_title = null;
        } else {
          _item_title = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _item_content;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _item_content = null;
        } else {
          _item_content = _cursor.getString(_cursorIndexOfContent);
        }
        final String _item_icon;
        if (_cursor.isNull(_cursorIndexOfIcon)) {
          _item_icon = null;
        } else {
          _item_icon = _cursor.getString(_cursorIndexOfIcon);
        }
        final String _item_commentId;
        if (_cursor.isNull(_cursorIndexOfCommentId)) {
          _item_commentId = null;
        } else {
          _item_commentId = _cursor.getString(_cursorIndexOfCommentId);
        }
        final String _item_link;
        if (_cursor.isNull(_cursorIndexOfLink)) {
          _item_link = null;
        } else {
          _item_link = _cursor.getString(_cursorIndexOfLink);
        }
        final String _item_createdAt;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _item_createdAt = null;
        } else {
          _item_createdAt = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        final String _item_messageType;
        if (_cursor.isNull(_cursorIndexOfMessageType)) {
          _item_messageType = null;
        } else {
          _item_messageType = _cursor.getString(_cursorIndexOfMessageType);
        }
        final long _item_readStatus;
        _item_readStatus = _cursor.getLong(_cursorIndexOfReadStatus);
        final long _item_timeStr;
        _item_timeStr = _cursor.getLong(_cursorIndexOfTimeStr);
        final String _item_userId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _item_userId = null;
        } else {
          _item_userId = _cursor.getString(_cursorIndexOfUserId);
        }
        final long _item_foldFlag;
        _item_foldFlag = _cursor.getLong(_cursorIndexOfFoldFlag);
        final String _item_country;
        if (_cursor.isNull(_cursorIndexOfCountry)) {
          _item_country = null;
        } else {
          _item_country = _cursor.getString(_cursorIndexOfCountry);
        }
        final long _item_expirationDate;
        _item_expirationDate = _cursor.getLong(_cursorIndexOfExpirationDate);
        _result.add(new SystemMessageEntity(_item_id,_item_title,_item_content,_item_icon,_item_commentId,_item_link,_item_createdAt,_item_messageType,_item_readStatus,_item_timeStr,_item_userId,_item_foldFlag,_item_country,_item_expirationDate));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns at most `num` messages for a user and country, largest timeStr first, read once on the
   * calling thread. For example, with 50 stored rows and num 20, the 20 rows with the largest
   * timeStr come back; with only 5 stored rows, all 5 do.
   */
  @Override
  public List<SystemMessageEntity> getLimitMessageListData(final String userId, final Integer num,
      final String country) {
    // The LIMIT placeholder is the third argument, after userId and country, so `num` is bound
    // last.
    final String _sql = "select * from system_message where userId=? and country=? order by timeStr desc limit?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (country == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, country);
    }
    _argIndex = 3;
    if (num == null) {
      _statement.bindNull(_argIndex);
    } else {
      // The boxed `Integer` is unboxed and bound as a long; a null `num` is bound as SQL NULL
      // instead of being unboxed.
      _statement.bindLong(_argIndex, num);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfCommentId = CursorUtil.getColumnIndexOrThrow(_cursor, "commentId");
      final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
      final int _cursorIndexOfReadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "readStatus");
      final int _cursorIndexOfTimeStr = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStr");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfFoldFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "foldFlag");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expirationDate");
      final List<SystemMessageEntity> _result = new ArrayList<SystemMessageEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item_id;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item_id = null;
        } else {
          _item_id = _cursor.getString(_cursorIndexOfId);
        }
        final String _item_title;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _item_title = null;
        } else {
          _item_title = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _item_content;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _item_content = null;
        } else {
          _item_content = _cursor.getString(_cursorIndexOfContent);
        }
        final String _item_icon;
        if (_cursor.isNull(_cursorIndexOfIcon)) {
          _item_icon = null;
        } else {
          _item_icon = _cursor.getString(_cursorIndexOfIcon);
        }
        final String _item_commentId;
        if (_cursor.isNull(_cursorIndexOfCommentId)) {
          _item_commentId = null;
        } else {
          _item_commentId = _cursor.getString(_cursorIndexOfCommentId);
        }
        final String _item_link;
        if (_cursor.isNull(_cursorIndexOfLink)) {
          _item_link = null;
        } else {
          _item_link = _cursor.getString(_cursorIndexOfLink);
        }
        final String _item_createdAt;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _item_createdAt = null;
        } else {
          _item_createdAt = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        final String _item_messageType;
        if (_cursor.isNull(_cursorIndexOfMessageType)) {
          _item_messageType = null;
        } else {
          _item_messageType = _cursor.getString(_cursorIndexOfMessageType);
        }
        final long _item_readStatus;
        _item_readStatus = _cursor.getLong(_cursorIndexOfReadStatus);
        final long _item_timeStr;
        _item_timeStr = _cursor.getLong(_cursorIndexOfTimeStr);
        final String _item_userId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _item_userId = null;
        } else {
          _item_userId = _cursor.getString(_cursorIndexOfUserId);
        }
        final long _item_foldFlag;
        _item_foldFlag = _cursor.getLong(_cursorIndexOfFoldFlag);
        final String _item_country;
        if (_cursor.isNull(_cursorIndexOfCountry)) {
          _item_country = null;
        } else {
          _item_country = _cursor.getString(_cursorIndexOfCountry);
        }
        final long _item_expirationDate;
        _item_expirationDate = _cursor.getLong(_cursorIndexOfExpirationDate);
        _result.add(new SystemMessageEntity(_item_id,_item_title,_item_content,_item_icon,_item_commentId,_item_link,_item_createdAt,_item_messageType,_item_readStatus,_item_timeStr,_item_userId,_item_foldFlag,_item_country,_item_expirationDate));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because every column maps directly to text or an integer, so this DAO
   * needs no type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
