/*
 * Reads and writes rows of the product table for NotifyDao, turning NH objects into SQL parameters
 * and cursor rows back into NH objects. Every write runs inside a transaction on the shared
 * RoomDatabase, and the DELETE statement is prepared once and reused through
 * SharedSQLiteStatement. Reads map columns by name, so the column order of product does not
 * matter, but a missing column does.
 */
package com.velrira.db.notification;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.velrira.data.model.NH;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NotifyDao_Impl implements NotifyDao {
  private final RoomDatabase __db;

  // Prepares and binds the INSERT OR REPLACE statement for each NH written.
  private final EntityInsertionAdapter<NH> __insertionAdapterOfNH;

  // Compiled once and shared; delete must release it after every use.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public NotifyDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNH = new EntityInsertionAdapter<NH>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) turns an nid of 0 into NULL, so SQLite assigns a fresh autoincrement key.
        // For example, nid 0 inserts a new row, while nid 7 replaces the existing row 7 because of
        // OR REPLACE.
        return "INSERT OR REPLACE INTO `product` (`nid`,`id`,`title`,`imageUrl`,`discountPrice`,`discountPercentage`,`originalPrice`,`brand`,`date`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final NH value) {
        stmt.bindLong(1, value.getNid());
        // id and date are bound without a null branch because the table declares both NOT NULL.
        stmt.bindString(2, value.getId());
        // Each nullable text field binds SQL NULL when the getter returns null, so the column
        // stores NULL rather than text.
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImageUrl());
        }
        if (value.getDiscountPrice() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDiscountPrice());
        }
        if (value.getDiscountPercentage() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDiscountPercentage());
        }
        if (value.getOriginalPrice() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getOriginalPrice());
        }
        if (value.getBrand() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getBrand());
        }
        stmt.bindLong(9, value.getDate());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes every row of product, with no filter.
        final String _query = "DELETE FROM product";
        return _query;
      }
    };
  }

  @Override
  public void insert(final NH dd) {
    // Guards against calls made from inside a suspending transaction on this database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfNH.insert(dd);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<NH> ba) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in under one transaction. If any row fails, endTransaction rolls back
      // every row in the batch, and an empty list commits nothing.
      __insertionAdapterOfNH.insert(ba);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in the outer finally, so it
    // returns to the shared slot even when the delete throws.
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
  public List<NH> getNotifications() {
    // id is TEXT, so DESC sorts as strings rather than numbers. For example, ids "10", "2" and "9"
    // come back as "9", "2", "10".
    final String _sql = "SELECT * FROM product ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getColumnIndexOrThrow fails fast if the table lacks a column, instead of reading a wrong
      // index later.
      final int _cursorIndexOfNid = CursorUtil.getColumnIndexOrThrow(_cursor, "nid");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
      final int _cursorIndexOfDiscountPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "discountPrice");
      final int _cursorIndexOfDiscountPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "discountPercentage");
      final int _cursorIndexOfOriginalPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "originalPrice");
      final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      // Sized from the row count, so an empty table yields an empty list, never null.
      final List<NH> _result = new ArrayList<NH>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final NH _item;
        final long _tmpNid;
        // nid and date are read with getLong and no null check, matching their NOT NULL columns.
        _tmpNid = _cursor.getLong(_cursorIndexOfNid);
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpImageUrl;
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
        final String _tmpDiscountPrice;
        if (_cursor.isNull(_cursorIndexOfDiscountPrice)) {
          _tmpDiscountPrice = null;
        } else {
          _tmpDiscountPrice = _cursor.getString(_cursorIndexOfDiscountPrice);
        }
        final String _tmpDiscountPercentage;
        if (_cursor.isNull(_cursorIndexOfDiscountPercentage)) {
          _tmpDiscountPercentage = null;
        } else {
          _tmpDiscountPercentage = _cursor.getString(_cursorIndexOfDiscountPercentage);
        }
        final String _tmpOriginalPrice;
        if (_cursor.isNull(_cursorIndexOfOriginalPrice)) {
          _tmpOriginalPrice = null;
        } else {
          _tmpOriginalPrice = _cursor.getString(_cursorIndexOfOriginalPrice);
        }
        final String _tmpBrand;
        if (_cursor.isNull(_cursorIndexOfBrand)) {
          _tmpBrand = null;
        } else {
          _tmpBrand = _cursor.getString(_cursorIndexOfBrand);
        }
        final long _tmpDate;
        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        _item = new NH(_tmpNid,_tmpId,_tmpTitle,_tmpImageUrl,_tmpDiscountPrice,_tmpDiscountPercentage,_tmpOriginalPrice,_tmpBrand,_tmpDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query object released even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list: none of this DAO's columns need a type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
