/*
 * Room database holding the tracker table at schema version 1. createOpenHelper wires up a
 * RoomOpenHelper whose delegate creates, drops, opens and validates the schema, and hands it to
 * the configured SQLite helper factory under config.name. The invalidation tracker watches the
 * single tracker table, clearAllTables empties it, and getTrackerDao lazily builds one
 * TrackerDao_Impl that all callers share.
 */
package ca.jalvabex.android.tracker.cache;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class TrackerDataBase_Impl extends TrackerDataBase {
  /**
   * volatile so that a DAO published by one thread is seen fully built by other threads in the
   * double-checked lock below.
   */
  private volatile TrackerDao _trackerDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // The 1 passed to Delegate is the schema version that is compared with the stored database
    // version to decide whether to migrate.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // The columns match the DAO's insert statement; sessionId alone is the key, and the five
        // map columns allow NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tracker` (`sessionId` TEXT NOT NULL, `eventKey` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `eventData` TEXT, `os` TEXT, `extra` TEXT, `user` TEXT, `app` TEXT, PRIMARY KEY(`sessionId`))");
        // room_master_table records the schema identity hash, which is checked against the hashes
        // given to RoomOpenHelper when the database opens.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9f613fd89a8a6b205b86b3e62ee0499c')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        // After the table is dropped, each registered callback is told about the destructive
        // migration.
        db.execSQL("DROP TABLE IF EXISTS `tracker`");
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        // mCallbacks may be null when no callback was registered.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // The database and the invalidation tracker are set up before the callbacks run, so a
        // callback's onOpen can already use them.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        // Expected shape of the tracker table; the boolean marks NOT NULL, and the number is the
        // primary key position, 1 for sessionId and 0 for the rest.
        final HashMap<String, TableInfo.Column> _columnsTracker = new HashMap<String, TableInfo.Column>(8);
        _columnsTracker.put("sessionId", new TableInfo.Column("sessionId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTracker.put("eventKey", new TableInfo.Column("eventKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTracker.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTracker.put("eventData", new TableInfo.Column("eventData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTracker.put("os", new TableInfo.Column("os", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTracker.put("extra", new TableInfo.Column("extra", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTracker.put("user", new TableInfo.Column("user", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTracker.put("app", new TableInfo.Column("app", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTracker = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTracker = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTracker = new TableInfo("tracker", _columnsTracker, _foreignKeysTracker, _indicesTracker);
        // Reads the table as it actually exists in the opened database.
        final TableInfo _existingTracker = TableInfo.read(db, "tracker");
        // Any difference in columns, types, nullability, key, foreign keys or indices fails
        // validation, with a message that shows the expected and found tables.
        if (!_infoTracker.equals(_existingTracker)) {
          return new RoomOpenHelper.ValidationResult(false, "tracker(ca.jalvabex.android.tracker.meta.TrackerEvent).\n"
                  + " Expected:\n" + _infoTracker + "\n"
                  + " Found:\n" + _existingTracker);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "9f613fd89a8a6b205b86b3e62ee0499c", "9f613fd89a8a6b205b86b3e62ee0499c");
    // The helper configuration carries the database name and the callback, and the factory from
    // the configuration chooses the concrete SQLite helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views, so only "tracker" is tracked for invalidation.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "tracker");
  }

  @Override
  public void clearAllTables() {
    // Clearing blocks on disk work, so a call from the main thread is refused.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete runs inside the database's own transaction.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `tracker`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint writes pending pages to the main file,
      // and VACUUM runs only when no transaction is open, since SQLite rejects VACUUM inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps the DAO to its empty list of required converters.
    _typeConvertersMap.put(TrackerDao.class, TrackerDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs or auto-migrations are declared, so both methods return empty
    // collections.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public TrackerDao getTrackerDao() {
    // Once the DAO exists it is returned without locking; the synchronized recheck makes two
    // racing first calls still create only one instance.
    if (_trackerDao != null) {
      return _trackerDao;
    } else {
      synchronized(this) {
        if(_trackerDao == null) {
          _trackerDao = new TrackerDao_Impl(this);
        }
        return _trackerDao;
      }
    }
  }
}
