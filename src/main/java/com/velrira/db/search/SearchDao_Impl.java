/*
 * Implements SearchDao over a RoomDatabase for the search_record table, whose rows hold an id, a
 * query text and an inD number. Writes go through one reusable insertion adapter or one of two
 * shared delete statements, and each write runs in its own transaction. Reads build a one-shot
 * RoomSQLiteQuery and pass it to the private __query helper, which turns cursor rows into SR
 * objects and releases the query. Every path first asserts that it is not inside a suspending
 * transaction.
 */
package com.velrira.db.search;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.velrira.data.model.SR;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SearchDao_Impl implements SearchDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SR> __insertionAdapterOfSR;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByQuery;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public SearchDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSR = new EntityInsertionAdapter<SR>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) binds NULL in place of an id of 0, so a zero id is never written into the
        // row. OR REPLACE replaces a row that conflicts on a unique key instead of failing.
        return "INSERT OR REPLACE INTO `search_record` (`id`,`query`,`inD`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final SR value) {
        // Parameter positions 1 to 3 follow the column list in createQuery. id is a primitive and
        // is always bound, while query and inD become NULL when the SR field is null.
        stmt.bindLong(1, value.getId());
        if (value.getQuery() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getQuery());
        }
        if (value.getInD() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getInD());
        }
      }
    };
    // Shared statements are compiled once and reused across calls, so every acquire must be paired
    // with a release.
    this.__preparedStmtOfDeleteByQuery = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM search_record WHERE query == ?";
        return _query;
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM search_record";
        return _query;
      }
    };
  }

  @Override
  public void insert(final SR sr) {
    // The insert commits only when setTransactionSuccessful is reached, so if the adapter throws,
    // endTransaction rolls the write back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSR.insert(sr);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<SR> ba) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All elements of the list are written in one transaction, so a failure part way leaves none
      // of them stored.
      __insertionAdapterOfSR.insert(ba);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByQuery(final String query) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in the outer finally, so it
    // goes back for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByQuery.acquire();
    int _argIndex = 1;
    // SQLite's == is plain equality, so rows whose query is NULL never match and are never deleted
    // here.
    _stmt.bindString(_argIndex, query);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteByQuery.release(_stmt);
    }
  }

  @Override
  public void delete() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    try {
      __db.beginTransaction();
      try {
        // Unlike deleteByQuery, this removes every search_record row at once.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public List<SR> getSearchItems() {
    // Rows come back by descending id, so stored ids 3, 9 and 5 are returned as 9, 5, 3.
    final String _sql = "SELECT * FROM search_record ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __query(_statement);
  }

  @Override
  public List<SR> getQueryFound(final String query) {
    final String _sql = "SELECT * FROM search_record WHERE query == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Only rows whose query equals the argument exactly are returned, and an empty list means
    // there is no such record.
    _statement.bindString(_argIndex, query);
    return __query(_statement);
  }

  // Both reads share this mapper. Column indexes are looked up by name, so the column order of
  // SELECT * does not matter, and a missing column throws before any row is read. The statement is
  // released after the cursor closes, so callers must not reuse it.
  private List<SR> __query(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfQuery = CursorUtil.getColumnIndexOrThrow(_cursor, "query");
      final int _cursorIndexOfInD = CursorUtil.getColumnIndexOrThrow(_cursor, "inD");
      // Sizing the list from getCount avoids regrowth, and zero rows gives an empty, non-null
      // list.
      final List<SR> _result = new ArrayList<SR>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SR _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpQuery;
        if (_cursor.isNull(_cursorIndexOfQuery)) {
          _tmpQuery = null;
        } else {
          _tmpQuery = _cursor.getString(_cursorIndexOfQuery);
        }
        final Long _tmpInD;
        // A NULL inD becomes a null Long instead of the 0 that getLong would return.
        if (_cursor.isNull(_cursorIndexOfInD)) {
          _tmpInD = null;
        } else {
          _tmpInD = _cursor.getLong(_cursorIndexOfInD);
        }
        _item = new SR(_tmpId,_tmpQuery,_tmpInD);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed because every SR column maps to an int, a String or a Long.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
