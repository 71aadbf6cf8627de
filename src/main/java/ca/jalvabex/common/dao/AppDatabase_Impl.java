/*
 * Implements AppDatabase for Room: it creates, drops and validates the six tables, registers them
 * for change tracking, and lazily builds one DAO object per table group. createOpenHelper wires
 * these steps into a RoomOpenHelper, which creates the tables for a new file, drops and recreates
 * them on a destructive migration, and checks each table's columns against the expected layout.
 * The CREATE statements, the column lists in onValidateSchema and the table names in
 * dropAllTables, createInvalidationTracker and clearAllTables all describe the same six tables and
 * have to change together.
 */
package ca.jalvabex.common.dao;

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

import ca.jalvabex.common.dao.citiesnew.CityBeanDao;
import ca.jalvabex.common.dao.citiesnew.CityBeanDao_Impl;
import ca.jalvabex.common.dao.message.SystemMessageDao;
import ca.jalvabex.common.dao.message.SystemMessageDao_Impl;
import ca.jalvabex.common.dao.searchHistory.SearchRestaurantHistoryDao;
import ca.jalvabex.common.dao.searchHistory.SearchRestaurantHistoryDao_Impl;
import com.ca.jalvabex.customer.dao.searchHistory.SearchGoodsHistoryDao;
import com.ca.jalvabex.customer.dao.searchHistory.SearchGoodsHistoryDao_Impl;
import com.ca.jalvabex.customer.dao.searchHistory.SearchFanDealsGoodsHistoryDao;
import com.ca.jalvabex.customer.dao.searchHistory.SearchFanDealsGoodsHistoryDao_Impl;
import com.ca.jalvabex.customer.dao.searchHistory.SearchOrderKeywordsHistoryDao;
import com.ca.jalvabex.customer.dao.searchHistory.SearchOrderKeywordsHistoryDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Each DAO field starts null and is set at most once by its getter; volatile lets a reader
   * outside the lock see a fully built object.
   */
  private volatile CityBeanDao _cityBeanDao;
  private volatile SystemMessageDao _systemMessageDao;
  private volatile SearchRestaurantHistoryDao _searchRestaurantHistoryDao;
  private volatile SearchGoodsHistoryDao _searchGoodsHistoryDao;
  private volatile SearchFanDealsGoodsHistoryDao _searchFanDealsGoodsHistoryDao;
  private volatile SearchOrderKeywordsHistoryDao _searchOrderKeywordsHistoryDao;

  /**
   * Builds the SQLite open helper whose callback runs table creation, the destructive drop, open
   * setup and schema validation; Room calls this while initialising the database from the
   * builder's configuration.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // Delegate(1) carries schema version 1, matching the version in AppDatabase's @Database; the
    // open helper compares it with the version stored in the file to choose between creating,
    // migrating or a plain open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // Runs for a brand-new file or right after dropAllTables; IF NOT EXISTS keeps a repeat
        // call from failing on a table that is already there. AUTOINCREMENT on _id keeps SQLite
        // from handing out a key that was used before, even after rows are deleted.
        db.execSQL("CREATE TABLE IF NOT EXISTS `citiesnew` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cityListJson` TEXT)");
        // system_message is keyed by the text _id rather than a generated number, so two messages
        // with the same _id cannot both be stored; readStatus, timeStr, foldFlag and
        // expirationDate are NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `system_message` (`_id` TEXT NOT NULL, `title` TEXT, `content` TEXT, `icon` TEXT, `commentId` TEXT, `link` TEXT, `createdAt` TEXT, `messageType` TEXT, `readStatus` INTEGER NOT NULL, `timeStr` INTEGER NOT NULL, `userId` TEXT, `foldFlag` INTEGER NOT NULL, `country` TEXT, `expirationDate` INTEGER NOT NULL, PRIMARY KEY(`_id`))");
        // This table has both user_id (integer, not null) and userId (text, nullable) as separate
        // columns.
        db.execSQL("CREATE TABLE IF NOT EXISTS `search_restaurant_history` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tag` TEXT, `countryCode` TEXT, `user_id` INTEGER NOT NULL, `userId` TEXT, `updateTime` INTEGER NOT NULL, `language_type` TEXT, `wechatId` TEXT, `gridId` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `search_goods_history` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tag` TEXT, `countryCode` TEXT, `updateTime` INTEGER NOT NULL, `languageType` TEXT, `restaurantId` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `search_fan_deals_goods_history` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tag` TEXT, `countryCode` TEXT, `updateTime` INTEGER NOT NULL, `languageType` TEXT, `restaurantId` TEXT, `goodId` TEXT, `wechatId` TEXT, `gridId` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `search_order_keywords_history` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tag` TEXT, `countryCode` TEXT, `updateTime` INTEGER NOT NULL, `languageType` TEXT)");
        // room_master_table holds one row with the schema identity string; INSERT OR REPLACE
        // overwrites that row instead of adding a second one when tables are recreated, and the
        // open helper compares the stored string with the one it was given each time the file is
        // opened.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0fdda2c8a4ff0e35d424ec020cc187c5')");
      }

      // Called on a destructive migration; room_master_table is not dropped here because
      // createAllTables runs next and replaces its row.
      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `citiesnew`");
        db.execSQL("DROP TABLE IF EXISTS `system_message`");
        db.execSQL("DROP TABLE IF EXISTS `search_restaurant_history`");
        db.execSQL("DROP TABLE IF EXISTS `search_goods_history`");
        db.execSQL("DROP TABLE IF EXISTS `search_fan_deals_goods_history`");
        db.execSQL("DROP TABLE IF EXISTS `search_order_keywords_history`");
        // mCallbacks is read once into a local; the null check skips the loop when no callback
        // list was set, and each callback learns only after all six drops that the data was
        // discarded.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      // Runs once after a new file's tables have been made, passing the database to each
      // registered callback's onCreate.
      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // The open connection is kept in mDatabase so later RoomDatabase operations use this
        // handle.
        mDatabase = db;
        // Starts change tracking on this connection for the six tables named in
        // createInvalidationTracker, so observers hear when writes touch them.
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      // Drops any FTS content-sync triggers before a migration step; all six tables here are plain
      // tables, so Room has none of its FTS triggers to remove.
      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Nothing has to be restored after a migration, since this schema has no FTS tables or
      // views.
      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      // Checks the six tables in a fixed order and returns at the first one whose actual layout
      // differs; success is reported only when all six match. On a failed result the open stops
      // with the returned message, which names the table, its entity class, and the expected and
      // found layouts.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        // Expected columns of citiesnew; the map's capacity of 2 equals its column count.
        final HashMap<String, TableInfo.Column> _columnsCitiesnew = new HashMap<String, TableInfo.Column>(2);
        // Column arguments are name, SQL type, NOT NULL, position in the primary key (1 for _id, 0
        // for a column outside it), default value (none) and a marker that the definition comes
        // from the entity.
        _columnsCitiesnew.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCitiesnew.put("cityListJson", new TableInfo.Column("cityListJson", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // citiesnew expects no foreign keys and no indices, so the sets are empty and any index
        // present in the file counts as a mismatch.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCitiesnew = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCitiesnew = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCitiesnew = new TableInfo("citiesnew", _columnsCitiesnew, _foreignKeysCitiesnew, _indicesCitiesnew);
        // TableInfo.read takes the table definition from the file itself, so the comparison is
        // against what is really stored rather than against createAllTables.
        final TableInfo _existingCitiesnew = TableInfo.read(db, "citiesnew");
        if (!_infoCitiesnew.equals(_existingCitiesnew)) {
          // For example, a file whose citiesnew lacked cityListJson would stop here with
          // citiesnew's expected and found layouts, and the later five tables would not be
          // checked.
          return new RoomOpenHelper.ValidationResult(false, "citiesnew(com.ca.jalvabex.datastore.address.city.database.CityBeanEntity).\n"
                  + " Expected:\n" + _infoCitiesnew + "\n"
                  + " Found:\n" + _existingCitiesnew);
        }
        // Fourteen columns, matching the system_message CREATE statement; _id is TEXT with primary
        // key position 1.
        final HashMap<String, TableInfo.Column> _columnsSystemMessage = new HashMap<String, TableInfo.Column>(14);
        _columnsSystemMessage.put("_id", new TableInfo.Column("_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSystemMessage.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSystemMessage.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSystemMessage.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSystemMessage.put("commentId", new TableInfo.Column("commentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSystemMessage.put("link", new TableInfo.Column("link", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSystemMessage.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSystemMessage.put("messageType", new TableInfo.Column("messageType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // readStatus is expected as INTEGER NOT NULL, as are timeStr, foldFlag and expirationDate
        // below; a file where any of them allows null fails validation.
        _columnsSystemMessage.put("readStatus", new TableInfo.Column("readStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSystemMessage.put("timeStr", new TableInfo.Column("timeStr", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSystemMessage.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSystemMessage.put("foldFlag", new TableInfo.Column("foldFlag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSystemMessage.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSystemMessage.put("expirationDate", new TableInfo.Column("expirationDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSystemMessage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSystemMessage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSystemMessage = new TableInfo("system_message", _columnsSystemMessage, _foreignKeysSystemMessage, _indicesSystemMessage);
        final TableInfo _existingSystemMessage = TableInfo.read(db, "system_message");
        if (!_infoSystemMessage.equals(_existingSystemMessage)) {
          return new RoomOpenHelper.ValidationResult(false, "system_message(ca.jalvabex.common.dao.message.SystemMessageEntity).\n"
                  + " Expected:\n" + _infoSystemMessage + "\n"
                  + " Found:\n" + _existingSystemMessage);
        }
        // Nine columns for search_restaurant_history, with user_id and userId as distinct entries.
        final HashMap<String, TableInfo.Column> _columnsSearchRestaurantHistory = new HashMap<String, TableInfo.Column>(9);
        _columnsSearchRestaurantHistory.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchRestaurantHistory.put("tag", new TableInfo.Column("tag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchRestaurantHistory.put("countryCode", new TableInfo.Column("countryCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchRestaurantHistory.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchRestaurantHistory.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchRestaurantHistory.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchRestaurantHistory.put("language_type", new TableInfo.Column("language_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchRestaurantHistory.put("wechatId", new TableInfo.Column("wechatId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchRestaurantHistory.put("gridId", new TableInfo.Column("gridId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSearchRestaurantHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSearchRestaurantHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSearchRestaurantHistory = new TableInfo("search_restaurant_history", _columnsSearchRestaurantHistory, _foreignKeysSearchRestaurantHistory, _indicesSearchRestaurantHistory);
        final TableInfo _existingSearchRestaurantHistory = TableInfo.read(db, "search_restaurant_history");
        if (!_infoSearchRestaurantHistory.equals(_existingSearchRestaurantHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "search_restaurant_history(ca.jalvabex.common.dao.searchHistory.SearchRestaurantEntity).\n"
                  + " Expected:\n" + _infoSearchRestaurantHistory + "\n"
                  + " Found:\n" + _existingSearchRestaurantHistory);
        }
        // Six columns; search_goods_history has restaurantId but no goodId, wechatId or gridId.
        final HashMap<String, TableInfo.Column> _columnsSearchGoodsHistory = new HashMap<String, TableInfo.Column>(6);
        _columnsSearchGoodsHistory.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchGoodsHistory.put("tag", new TableInfo.Column("tag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchGoodsHistory.put("countryCode", new TableInfo.Column("countryCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchGoodsHistory.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchGoodsHistory.put("languageType", new TableInfo.Column("languageType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchGoodsHistory.put("restaurantId", new TableInfo.Column("restaurantId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSearchGoodsHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSearchGoodsHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSearchGoodsHistory = new TableInfo("search_goods_history", _columnsSearchGoodsHistory, _foreignKeysSearchGoodsHistory, _indicesSearchGoodsHistory);
        final TableInfo _existingSearchGoodsHistory = TableInfo.read(db, "search_goods_history");
        if (!_infoSearchGoodsHistory.equals(_existingSearchGoodsHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "search_goods_history(com.ca.jalvabex.customer.dao.searchHistory.SearchGoodsEntity).\n"
                  + " Expected:\n" + _infoSearchGoodsHistory + "\n"
                  + " Found:\n" + _existingSearchGoodsHistory);
        }
        // Nine columns: the goods history columns plus goodId, wechatId and gridId.
        final HashMap<String, TableInfo.Column> _columnsSearchFanDealsGoodsHistory = new HashMap<String, TableInfo.Column>(9);
        _columnsSearchFanDealsGoodsHistory.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchFanDealsGoodsHistory.put("tag", new TableInfo.Column("tag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchFanDealsGoodsHistory.put("countryCode", new TableInfo.Column("countryCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchFanDealsGoodsHistory.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchFanDealsGoodsHistory.put("languageType", new TableInfo.Column("languageType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchFanDealsGoodsHistory.put("restaurantId", new TableInfo.Column("restaurantId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchFanDealsGoodsHistory.put("goodId", new TableInfo.Column("goodId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchFanDealsGoodsHistory.put("wechatId", new TableInfo.Column("wechatId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchFanDealsGoodsHistory.put("gridId", new TableInfo.Column("gridId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSearchFanDealsGoodsHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSearchFanDealsGoodsHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSearchFanDealsGoodsHistory = new TableInfo("search_fan_deals_goods_history", _columnsSearchFanDealsGoodsHistory, _foreignKeysSearchFanDealsGoodsHistory, _indicesSearchFanDealsGoodsHistory);
        final TableInfo _existingSearchFanDealsGoodsHistory = TableInfo.read(db, "search_fan_deals_goods_history");
        if (!_infoSearchFanDealsGoodsHistory.equals(_existingSearchFanDealsGoodsHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "search_fan_deals_goods_history(com.ca.jalvabex.customer.dao.searchHistory.SearchFanDealsGoodsEntity).\n"
                  + " Expected:\n" + _infoSearchFanDealsGoodsHistory + "\n"
                  + " Found:\n" + _existingSearchFanDealsGoodsHistory);
        }
        // Five columns: the _id key plus tag, countryCode, updateTime and languageType, which
        // every history table here also has.
        final HashMap<String, TableInfo.Column> _columnsSearchOrderKeywordsHistory = new HashMap<String, TableInfo.Column>(5);
        _columnsSearchOrderKeywordsHistory.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchOrderKeywordsHistory.put("tag", new TableInfo.Column("tag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchOrderKeywordsHistory.put("countryCode", new TableInfo.Column("countryCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchOrderKeywordsHistory.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchOrderKeywordsHistory.put("languageType", new TableInfo.Column("languageType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSearchOrderKeywordsHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSearchOrderKeywordsHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSearchOrderKeywordsHistory = new TableInfo("search_order_keywords_history", _columnsSearchOrderKeywordsHistory, _foreignKeysSearchOrderKeywordsHistory, _indicesSearchOrderKeywordsHistory);
        final TableInfo _existingSearchOrderKeywordsHistory = TableInfo.read(db, "search_order_keywords_history");
        if (!_infoSearchOrderKeywordsHistory.equals(_existingSearchOrderKeywordsHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "search_order_keywords_history(com.ca.jalvabex.customer.dao.searchHistory.SearchOrderKeywordsEntity).\n"
                  + " Expected:\n" + _infoSearchOrderKeywordsHistory + "\n"
                  + " Found:\n" + _existingSearchOrderKeywordsHistory);
        }
        // Reached only when all six tables match; a valid result carries no message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "0fdda2c8a4ff0e35d424ec020cc187c5", "0fdda2c8a4ff0e35d424ec020cc187c5");
    // The helper's file name comes from the builder configuration, which AppDatabase sets to
    // jalvabex.db, and its callback is the RoomOpenHelper built above with the same identity
    // string that createAllTables writes into room_master_table.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The configuration's factory creates the helper; the file itself is opened only when a
    // readable or writable database is first requested.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Names the tables whose changes are reported to observers; with no FTS shadow tables and no
   * views, both maps stay empty. A table left out of this list would change without its observers
   * being told.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "citiesnew", "system_message", "search_restaurant_history", "search_goods_history", "search_fan_deals_goods_history", "search_order_keywords_history");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, since AppDatabase's builder does not allow
    // main-thread queries.
    super.assertNotMainThread();
    // Getting the writable connection may first open the file and run creation or migration.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The six deletes share one transaction: setTransactionSuccessful is reached only after the
      // last one, so an exception in any delete rolls all of them back.
      super.beginTransaction();
      // Rows are deleted but the tables and room_master_table stay, so the schema and its identity
      // string are unchanged.
      _db.execSQL("DELETE FROM `citiesnew`");
      _db.execSQL("DELETE FROM `system_message`");
      _db.execSQL("DELETE FROM `search_restaurant_history`");
      _db.execSQL("DELETE FROM `search_goods_history`");
      _db.execSQL("DELETE FROM `search_fan_deals_goods_history`");
      _db.execSQL("DELETE FROM `search_order_keywords_history`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs on success and failure alike, committing or rolling back.
      super.endTransaction();
      // A full WAL checkpoint moves the committed deletes from the write-ahead log into the main
      // file before VACUUM; the returned cursor is closed at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when the caller still has a
      // transaction open around this call.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Maps each DAO interface to the type converter classes its implementation needs; Room checks
   * this map against the converters given to the builder.
   */
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(CityBeanDao.class, CityBeanDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SystemMessageDao.class, SystemMessageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SearchRestaurantHistoryDao.class, SearchRestaurantHistoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SearchGoodsHistoryDao.class, SearchGoodsHistoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SearchFanDealsGoodsHistoryDao.class, SearchFanDealsGoodsHistoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SearchOrderKeywordsHistoryDao.class, SearchOrderKeywordsHistoryDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * No auto-migration specs are needed, and getAutoMigrations below returns none, so a version
   * change is handled only by migrations added to the builder or by its destructive fallback.
   */
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  /**
   * Double-checked lazy creation: the unlocked volatile read returns an existing DAO without
   * locking, and the null check inside synchronized(this) makes two racing threads still end up
   * with one shared instance.
   */
  @Override
  public CityBeanDao cityBeanDao() {
    if (_cityBeanDao != null) {
      return _cityBeanDao;
    } else {
      // All six getters lock on this database object, so a thread creating one DAO briefly blocks
      // the creation of any other.
      synchronized(this) {
        if(_cityBeanDao == null) {
          _cityBeanDao = new CityBeanDao_Impl(this);
        }
        return _cityBeanDao;
      }
    }
  }

  /**
   * Built only on the first call and returned unchanged afterwards, like cityBeanDao.
   */
  @Override
  public SystemMessageDao systemMessageDao() {
    if (_systemMessageDao != null) {
      return _systemMessageDao;
    } else {
      synchronized(this) {
        if(_systemMessageDao == null) {
          _systemMessageDao = new SystemMessageDao_Impl(this);
        }
        return _systemMessageDao;
      }
    }
  }

  @Override
  public SearchRestaurantHistoryDao searchRestaurantHistoryDao() {
    if (_searchRestaurantHistoryDao != null) {
      return _searchRestaurantHistoryDao;
    } else {
      synchronized(this) {
        if(_searchRestaurantHistoryDao == null) {
          _searchRestaurantHistoryDao = new SearchRestaurantHistoryDao_Impl(this);
        }
        return _searchRestaurantHistoryDao;
      }
    }
  }

  @Override
  public SearchGoodsHistoryDao searchGoodsHistoryDao() {
    if (_searchGoodsHistoryDao != null) {
      return _searchGoodsHistoryDao;
    } else {
      synchronized(this) {
        if(_searchGoodsHistoryDao == null) {
          _searchGoodsHistoryDao = new SearchGoodsHistoryDao_Impl(this);
        }
        return _searchGoodsHistoryDao;
      }
    }
  }

  @Override
  public SearchFanDealsGoodsHistoryDao searchFanDealsGoodsHistoryDao() {
    if (_searchFanDealsGoodsHistoryDao != null) {
      return _searchFanDealsGoodsHistoryDao;
    } else {
      synchronized(this) {
        if(_searchFanDealsGoodsHistoryDao == null) {
          _searchFanDealsGoodsHistoryDao = new SearchFanDealsGoodsHistoryDao_Impl(this);
        }
        return _searchFanDealsGoodsHistoryDao;
      }
    }
  }

  /**
   * Last of the six getters; the DAO object lives as long as this database instance.
   */
  @Override
  public SearchOrderKeywordsHistoryDao searchOrderKeywordsHistoryDao() {
    if (_searchOrderKeywordsHistoryDao != null) {
      return _searchOrderKeywordsHistoryDao;
    } else {
      synchronized(this) {
        if(_searchOrderKeywordsHistoryDao == null) {
          _searchOrderKeywordsHistoryDao = new SearchOrderKeywordsHistoryDao_Impl(this);
        }
        return _searchOrderKeywordsHistoryDao;
      }
    }
  }
}
