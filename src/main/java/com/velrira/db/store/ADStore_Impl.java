/*
 * Supplies the concrete open helper, invalidation tracker and DAO accessor for ADStore, whose only
 * table is content_card. createOpenHelper wires a RoomOpenHelper delegate that creates, drops,
 * validates and opens the schema at version 1; these callbacks run while the file is being opened.
 * onOpen stores the database handle and starts invalidation tracking before any user callback
 * runs. storeDao lazily builds a single StoreDao_Impl that all callers share.
 */
package com.velrira.db.store;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ADStore_Impl extends ADStore {
  private volatile StoreDao _storeDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The delegate version 1 matches the @Database version. The two strings passed after the
    // delegate identify the schema for the helper's checks against the file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // uid is the autoincrementing primary key and can never be NULL, while id, t and img are
        // nullable.
        db.execSQL("CREATE TABLE IF NOT EXISTS `content_card` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER, `t` TEXT, `img` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id 42 keeps one identity row that INSERT OR REPLACE overwrites. The same value
        // is passed as the first string to RoomOpenHelper below, and the two are kept equal.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a946af8ef410467bd433e054ee034365')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // This runs on destructive migration, which ADStore enables with
        // fallbackToDestructiveMigration. Registered callbacks are then notified.
        db.execSQL("DROP TABLE IF EXISTS `content_card`");
        // mCallbacks is read into a local once so the loop works on one list. null means no
        // callbacks were registered.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase must be set before internalInitInvalidationTracker uses this handle. Both
        // steps come before the user onOpen callbacks, so those callbacks see a database that is
        // ready.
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
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Builds the expected shape of content_card and compares it with what TableInfo.read finds
        // in the file. A difference in column names, types, nullability, key position, foreign
        // keys or indices fails validation, and the message shows both sides.
        final HashMap<String, TableInfo.Column> _columnsContentCard = new HashMap<String, TableInfo.Column>(4);
        // The fourth argument is the primary-key position: 1 for uid, and 0 for the columns
        // outside the key.
        _columnsContentCard.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentCard.put("id", new TableInfo.Column("id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentCard.put("t", new TableInfo.Column("t", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentCard.put("img", new TableInfo.Column("img", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContentCard = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesContentCard = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContentCard = new TableInfo("content_card", _columnsContentCard, _foreignKeysContentCard, _indicesContentCard);
        final TableInfo _existingContentCard = TableInfo.read(db, "content_card");
        if (!_infoContentCard.equals(_existingContentCard)) {
          return new RoomOpenHelper.ValidationResult(false, "content_card(com.velrira.data.model.CM).\n"
                  + " Expected:\n" + _infoContentCard + "\n"
                  + " Found:\n" + _existingContentCard);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "a946af8ef410467bd433e054ee034365", "02da392bf1c4a5407b902069914300b6");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views, so both maps are empty and only content_card is tracked
    // for change notifications.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "content_card");
  }

  @Override
  public void clearAllTables() {
    // This must run off the main thread, even though ADStore allows main-thread queries elsewhere.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `content_card`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the delete commits, a full WAL checkpoint moves the change into the main file.
      // VACUUM runs only outside a transaction because SQLite rejects VACUUM inside one, so if an
      // outer transaction is still open the file is not compacted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps each DAO to the converters it needs, and StoreDao needs none.
    _typeConvertersMap.put(StoreDao.class, StoreDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public StoreDao storeDao() {
    // Double-checked locking: the volatile field lets later calls return without taking the lock.
    // The second null check inside synchronized stops two threads from each building a DAO.
    if (_storeDao != null) {
      return _storeDao;
    } else {
      synchronized(this) {
        if(_storeDao == null) {
          _storeDao = new StoreDao_Impl(this);
        }
        return _storeDao;
      }
    }
  }
}
