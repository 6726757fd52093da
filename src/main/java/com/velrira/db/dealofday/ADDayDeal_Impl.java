/*
 * Room database implementation for a single wide table, DD, and a single shared DayDealDao.
 * createOpenHelper wires a delegate into Room's open helper: it creates the table and Room's
 * master table on a new file, drops DD and notifies callbacks on destructive migration, and on
 * every open checks that the table on disk matches the thirty columns expected here. An
 * invalidation tracker on DD tells observers when the table changes. clearAllTables deletes all
 * rows and compacts the file, and dayDealDao creates its DAO on first request.
 */
package com.velrira.db.dealofday;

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
public final class ADDayDeal_Impl extends ADDayDeal {
  private volatile DayDealDao _dayDealDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The 1 is the schema version; the identity hash passed right after the delegate must match
    // the value inserted into room_master_table below, because Room compares the two on open and
    // treats a difference as a schema mismatch.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Only uid is NOT NULL, as the autoincrement primary key; every other column accepts NULL,
        // and the validation map below mirrors that with notNull false and primary-key position 0
        // for each of them.
        db.execSQL("CREATE TABLE IF NOT EXISTS `DD` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER, `t` TEXT, `sg` TEXT, `u` TEXT, `c` TEXT, `d` TEXT, `tc` INTEGER, `tb` TEXT, `tbi` TEXT, `l` TEXT, `cp` TEXT, `op` TEXT, `dp` INTEGER, `dPrice` TEXT, `e` INTEGER, `lbl` TEXT, `ldlbl` TEXT, `s` INTEGER, `p` INTEGER, `std` INTEGER, `sD` INTEGER, `offer` TEXT, `pD` TEXT, `fD` TEXT, `mTh` TEXT, `fea` TEXT, `am` INTEGER, `svD` INTEGER, `ttlbl` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f3c10bded1ec3cab65fe88c5cab217ed')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Dropping DD discards all stored rows; callbacks are told afterwards through
        // onDestructiveMigration.
        db.execSQL("DROP TABLE IF EXISTS `DD`");
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        // Runs only when the database file is first created, after createAllTables, so callbacks
        // can seed the fresh table.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase and the invalidation tracker are set before the callbacks run, so a callback
        // can already query DD or rely on change tracking from inside onOpen.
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
        // Triggers that keep full-text tables in sync are removed before any migration step runs.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Expected columns are keyed by name, so the comparison with the table on disk does not
        // depend on the order columns appear in the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsDD = new HashMap<String, TableInfo.Column>(30);
        _columnsDD.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDD.put("id", new TableInfo.Column("id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDD.put("t", new TableInfo.Column("t", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDD.put("sg", new TableInfo.Column("sg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDD.put("u", new TableInfo.Column("u", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDD.put("c", new TableInfo.Column("c", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDD.put("d", new TableInfo.Column("d", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDD.put("tc", new TableInfo.Column("tc", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDD.put("tb", new TableInfo.Column("tb", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDD.put("tbi", new TableInfo.Column("tbi", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDD.put("l", new TableInfo.Column("l", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDD.put("cp", new TableInfo.Column("cp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDD.put("op", new TableInfo.Column("op", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDD.put("dp", new TableInfo.Column("dp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDD.put("dPrice", new TableInfo.Column("dPrice", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDD.put("e", new TableInfo.Column("e", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDD.put("lbl", new TableInfo.Column("lbl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDD.put("ldlbl", new TableInfo.Column("ldlbl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDD.put("s", new TableInfo.Column("s", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDD.put("p", new TableInfo.Column("p", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDD.put("std", new TableInfo.Column("std", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDD.put("sD", new TableInfo.Column("sD", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDD.put("offer", new TableInfo.Column("offer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDD.put("pD", new TableInfo.Column("pD", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDD.put("fD", new TableInfo.Column("fD", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDD.put("mTh", new TableInfo.Column("mTh", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDD.put("fea", new TableInfo.Column("fea", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDD.put("am", new TableInfo.Column("am", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDD.put("svD", new TableInfo.Column("svD", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDD.put("ttlbl", new TableInfo.Column("ttlbl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDD = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDD = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDD = new TableInfo("DD", _columnsDD, _foreignKeysDD, _indicesDD);
        // If DD is absent or any column differs in type, nullability or key position, equality
        // fails and Room rejects the open with a message listing the expected and found
        // descriptions; for example, a DD stored without the ttlbl column fails here.
        final TableInfo _existingDD = TableInfo.read(db, "DD");
        if (!_infoDD.equals(_existingDD)) {
          return new RoomOpenHelper.ValidationResult(false, "DD(com.velrira.data.model.DD).\n"
                  + " Expected:\n" + _infoDD + "\n"
                  + " Found:\n" + _existingDD);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "f3c10bded1ec3cab65fe88c5cab217ed", "6a1879a804afb8b901f9fdbe7c94fba2");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only DD is tracked, with no shadow tables or views, so observers are notified solely for
    // writes to this table.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "DD");
  }

  @Override
  public void clearAllTables() {
    // Clearing does disk work, so it must not run on the main thread; this check fails there.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `DD`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The full WAL checkpoint runs after the transaction has ended so committed deletes reach
      // the main file, and VACUUM is skipped while an outer transaction is open because SQLite
      // does not allow VACUUM inside one.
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
    // The converter list is taken from DayDealDao_Impl and keyed by the DAO interface, which is
    // how Room matches required converters to the DAO that uses them.
    _typeConvertersMap.put(DayDealDao.class, DayDealDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public DayDealDao dayDealDao() {
    // The volatile read lets callers skip the lock after the first call; the repeated null check
    // inside the lock ensures that concurrent first calls share one DayDealDao_Impl instead of
    // each creating one.
    if (_dayDealDao != null) {
      return _dayDealDao;
    } else {
      synchronized(this) {
        if(_dayDealDao == null) {
          _dayDealDao = new DayDealDao_Impl(this);
        }
        return _dayDealDao;
      }
    }
  }
}
