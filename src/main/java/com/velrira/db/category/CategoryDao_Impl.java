/*
 * Reads and writes content_card rows, mapped to CM objects, through the shared RoomDatabase.
 * insert and delete each run inside a database transaction, and getCategory runs a fixed query and
 * copies every row into a new list. The insertion adapter and the delete statement are created
 * once in the constructor and reused, so repeated calls avoid preparing the SQL again.
 */
package com.velrira.db.category;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.velrira.data.model.CM;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CategoryDao_Impl implements CategoryDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CM> __insertionAdapterOfCM;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public CategoryDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCM = new EntityInsertionAdapter<CM>(__db) {
      @Override
      protected String createQuery() {
        // nullif turns a uid of 0 into NULL so SQLite assigns a fresh autoincrement key; any other
        // uid replaces the row with that key. For example, a CM with uid 0 becomes a new row,
        // while uid 5 overwrites row 5.
        return "INSERT OR REPLACE INTO `content_card` (`uid`,`id`,`t`,`img`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final CM value) {
        stmt.bindLong(1, value.getUid());
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getId());
        }
        if (value.getT() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getT());
        }
        if (value.getImg() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImg());
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM content_card";
        return _query;
      }
    };
  }

  @Override
  public void insert(final List<CM> ba) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction, so either all items are stored or, on an
      // exception, none are.
      __insertionAdapterOfCM.insert(ba);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in the outer finally,
    // so it is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    try {
      __db.beginTransaction();
      try {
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
  public List<CM> getCategory() {
    // Rows with the highest id come first; SQLite sorts NULL below every value, so rows with a
    // null id come last in descending order.
    final String _sql = "SELECT * FROM content_card ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfT = CursorUtil.getColumnIndexOrThrow(_cursor, "t");
      final int _cursorIndexOfImg = CursorUtil.getColumnIndexOrThrow(_cursor, "img");
      // getCount only presizes the list; an empty table yields an empty list, never null.
      final List<CM> _result = new ArrayList<CM>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CM _item;
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        final Integer _tmpId;
        // id, t and img are read as null when the column is NULL, while uid is always read as an
        // int since its column is NOT NULL.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpT;
        if (_cursor.isNull(_cursorIndexOfT)) {
          _tmpT = null;
        } else {
          _tmpT = _cursor.getString(_cursorIndexOfT);
        }
        final String _tmpImg;
        if (_cursor.isNull(_cursorIndexOfImg)) {
          _tmpImg = null;
        } else {
          _tmpImg = _cursor.getString(_cursorIndexOfImg);
        }
        _item = new CM(_tmpUid,_tmpId,_tmpT,_tmpImg);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
