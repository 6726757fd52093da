/*
 * Maps DD objects to and from rows of the DD table through Room. The constructor prepares three
 * reusable statements over the given database: an INSERT OR REPLACE adapter that binds thirty
 * columns from a DD's getters, and two DELETE statements, one for the whole table and one filtered
 * by id. Each write runs inside its own transaction, which commits only after
 * setTransactionSuccessful, so a failure part way leaves the table as it was. Reads run a SELECT,
 * resolve every column index by name, then read each column with a null check and rebuild DD
 * objects through a thirty-argument constructor. CPConvertor and LBLConvertor turn the cp and lbl
 * columns to and from strings on both paths.
 */
package com.velrira.db.fav;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.velrira.data.model.CP;
import com.velrira.data.model.DD;
import com.velrira.data.model.LBL;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Every method blocks on the calling thread and opens its own cursor or transaction. Each first
 * calls assertNotSuspendingTransaction, which throws if the current thread is inside a suspending
 * Room transaction, where a blocking call like these must not run.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FavouriteDao_Impl implements FavouriteDao {
  // The one database that every statement, transaction and query in this class runs against; it is
  // taken as given in the constructor and kept for the object's life.
  private final RoomDatabase __db;

  // Writes DD rows. It is built once in the constructor, compiles the SQL from createQuery, and
  // fills that statement through bind for each item it inserts.
  private final EntityInsertionAdapter<DD> __insertionAdapterOfDD;

  // Converts the cp property, with cpToString on write and stringToCP on read. It is created here
  // rather than passed in, which is consistent with the empty list from getRequiredConverters.
  private final CPConvertor __cPConvertor = new CPConvertor();

  // Converts the lbl property, with lblToString on write and stringToLBL on read; like the cp
  // converter, it lives for the life of this object.
  private final LBLConvertor __lBLConvertor = new LBLConvertor();

  // Reusable statement for clearing the table. acquire hands out the compiled statement, and
  // release must follow every acquire, which delete does in a finally block.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // Reusable statement for deleting by id; its single placeholder is bound afresh on each call
  // before it runs.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  // Only prepares objects; no SQL runs here. Each statement is compiled by Room when it is first
  // acquired.
  public FavouriteDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDD = new EntityInsertionAdapter<DD>(__db) {
      @Override
      protected String createQuery() {
        // The column list and the thirty placeholders must stay in the same order as the bind
        // indexes below, because bind fills them by position. nullif(?, 0) stores a uid of 0 as
        // NULL. OR REPLACE means a row that breaks a uniqueness constraint is deleted and the new
        // one takes its place instead of failing.
        return "INSERT OR REPLACE INTO `DD` (`uid`,`id`,`t`,`sg`,`u`,`c`,`d`,`tc`,`tb`,`tbi`,`l`,`cp`,`op`,`dp`,`dPrice`,`e`,`lbl`,`ldlbl`,`s`,`p`,`std`,`sD`,`offer`,`pD`,`fD`,`mTh`,`fea`,`am`,`svD`,`ttlbl`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final DD value) {
        // uid is bound as a primitive, so it is never NULL at this point; only the nullif in the
        // query turns it into NULL. Example: uid 0 is inserted as NULL, while uid 12 is inserted
        // as 12 and, on a clash, replaces the existing row.
        stmt.bindLong(1, value.getUid());
        // Each nullable property follows the same pattern: null binds SQL NULL, and anything else
        // binds its value at the index that matches its place in the column list. A null id is
        // stored as NULL, and such a row is never matched by deleteById or getDeal, which compare
        // with =.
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
        if (value.getSg() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSg());
        }
        if (value.getU() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getU());
        }
        if (value.getC() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getC());
        }
        if (value.getD() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getD());
        }
        if (value.getTc() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getTc());
        }
        if (value.getTb() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTb());
        }
        if (value.getTbi() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTbi());
        }
        if (value.getL() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getL());
        }
        // Whatever string the converter returns is bound as is, with a null result stored as NULL.
        // stringToCP in the read paths has to accept the same form.
        final String _tmp = __cPConvertor.cpToString(value.getCp());
        if (_tmp == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp);
        }
        if (value.getOp() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getOp());
        }
        if (value.getDp() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getDp());
        }
        if (value.getDPrice() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDPrice());
        }
        if (value.getE() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getE());
        }
        final String _tmp_1 = __lBLConvertor.lblToString(value.getLbl());
        if (_tmp_1 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_1);
        }
        if (value.getLdlbl() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getLdlbl());
        }
        // s is stored as an integer: true as 1, false as 0, and null as NULL, so the column keeps
        // all three states apart.
        final Integer _tmp_2;
        if (value.getS() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.getS() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, _tmp_2);
        }
        // p uses the same three-state mapping to 1, 0 or NULL.
        final Integer _tmp_3;
        if (value.getP() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.getP() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, _tmp_3);
        }
        if (value.getStd() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.getStd());
        }
        if (value.getSD() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.getSD());
        }
        if (value.getOffer() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getOffer());
        }
        if (value.getPD() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getPD());
        }
        if (value.getFD() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getFD());
        }
        if (value.getMTh() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getMTh());
        }
        if (value.getFea() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getFea());
        }
        // am uses the same three-state mapping to 1, 0 or NULL.
        final Integer _tmp_4;
        if (value.getAm() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = value.getAm() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindLong(28, _tmp_4);
        }
        if (value.getSvD() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindLong(29, value.getSvD());
        }
        if (value.getTtlbl() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getTtlbl());
        }
      }
    };
    // Has no WHERE clause, so it removes every row, including rows whose id is NULL.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM DD";
        return _query;
      }
    };
    // Matches with =, so a row whose id is NULL is never deleted this way, and every row that
    // shares the given id is removed together.
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM DD WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final List<DD> data) {
    __db.assertNotSuspendingTransaction();
    // The whole list goes into one transaction. If any item's insert throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back every row of the batch.
    // Example: with three items where the second fails, none of the three stays stored. An empty
    // list opens and commits a transaction that writes nothing.
    __db.beginTransaction();
    try {
      // Binds and executes once per element, in list order. Because of OR REPLACE, a later element
      // that clashes with an earlier one in the same list overwrites it.
      __insertionAdapterOfDD.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      // Ends the transaction on both paths; it commits only if setTransactionSuccessful was
      // reached.
      __db.endTransaction();
    }
  }

  @Override
  public void delete() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in the outer finally, so the statement goes
    // back to its owner even when beginTransaction or the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    try {
      __db.beginTransaction();
      try {
        // The count of deleted rows is discarded; on an empty table the call simply changes
        // nothing.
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
  public void deleteById(final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    // Example: deleteById(42) runs DELETE FROM DD WHERE id = 42. It removes every row with that
    // id, or nothing if none exists, and either way returns without an error.
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Released in the outer finally so the shared statement is available to the next caller even
      // if the delete failed.
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  // The same query as getDeal: the stored favourite with that id, or null.
  @Override
  public DD isFavDeal(final long id) {
    return getDeal(id);
  }

  @Override
  public List<DD> getFavDeals() {
    // There is no ORDER BY, so rows come back in whatever order SQLite returns them, not
    // necessarily the order they were inserted.
    final String _sql = "Select * from DD";
    // Borrows a pooled query object that takes zero arguments; release in the finally block hands
    // it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks DBUtil not to copy the cursor, and null means no cancellation signal, so rows are
    // read straight from this cursor.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Every column index is resolved by name before any row is read. If the table lacks any one
      // of these thirty columns, getColumnIndexOrThrow throws and no list is returned.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "t");
      final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "sg");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "u");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "c");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "d");
      final int _cursorIndexOfTotalComments = CursorUtil.getColumnIndexOrThrow(_cursor, "tc");
      final int _cursorIndexOfThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "tb");
      final int _cursorIndexOfThumbImage = CursorUtil.getColumnIndexOrThrow(_cursor, "tbi");
      final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "l");
      final int _cursorIndexOfCoupon = CursorUtil.getColumnIndexOrThrow(_cursor, "cp");
      final int _cursorIndexOfOriginalPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "op");
      final int _cursorIndexOfDiscountPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "dp");
      final int _cursorIndexOfDPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "dPrice");
      final int _cursorIndexOfExpire = CursorUtil.getColumnIndexOrThrow(_cursor, "e");
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "lbl");
      final int _cursorIndexOfLdLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "ldlbl");
      final int _cursorIndexOfSmart = CursorUtil.getColumnIndexOrThrow(_cursor, "s");
      final int _cursorIndexOfPantry = CursorUtil.getColumnIndexOrThrow(_cursor, "p");
      final int _cursorIndexOfStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "std");
      final int _cursorIndexOfSuperDeals = CursorUtil.getColumnIndexOrThrow(_cursor, "sD");
      final int _cursorIndexOfOffer = CursorUtil.getColumnIndexOrThrow(_cursor, "offer");
      final int _cursorIndexOfPublishDate = CursorUtil.getColumnIndexOrThrow(_cursor, "pD");
      final int _cursorIndexOfFriendlyDate = CursorUtil.getColumnIndexOrThrow(_cursor, "fD");
      final int _cursorIndexOfModifiedThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "mTh");
      final int _cursorIndexOfFeature = CursorUtil.getColumnIndexOrThrow(_cursor, "fea");
      final int _cursorIndexOfAddMob = CursorUtil.getColumnIndexOrThrow(_cursor, "am");
      final int _cursorIndexOfSaveDate = CursorUtil.getColumnIndexOrThrow(_cursor, "svD");
      final int _cursorIndexOfTitleLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "ttlbl");
      // Sized to the row count in advance. An empty table gives an empty list, never null.
      final List<DD> _result = new ArrayList<DD>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DD _item;
        final int _tmpUid;
        // Read without a null check because DD takes uid as a primitive int.
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        final Long _tmpId;
        // Each nullable column is checked with isNull first, so a stored NULL stays null instead
        // of being read as a number or an empty value, and 0 and NULL remain distinct.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpSlug;
        if (_cursor.isNull(_cursorIndexOfSlug)) {
          _tmpSlug = null;
        } else {
          _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
        }
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        final Integer _tmpTotalComments;
        if (_cursor.isNull(_cursorIndexOfTotalComments)) {
          _tmpTotalComments = null;
        } else {
          _tmpTotalComments = _cursor.getInt(_cursorIndexOfTotalComments);
        }
        final String _tmpThumb;
        if (_cursor.isNull(_cursorIndexOfThumb)) {
          _tmpThumb = null;
        } else {
          _tmpThumb = _cursor.getString(_cursorIndexOfThumb);
        }
        final String _tmpThumbImage;
        if (_cursor.isNull(_cursorIndexOfThumbImage)) {
          _tmpThumbImage = null;
        } else {
          _tmpThumbImage = _cursor.getString(_cursorIndexOfThumbImage);
        }
        final String _tmpLink;
        if (_cursor.isNull(_cursorIndexOfLink)) {
          _tmpLink = null;
        } else {
          _tmpLink = _cursor.getString(_cursorIndexOfLink);
        }
        // The cp column is read as raw text, with NULL kept as null; the whole value, null
        // included, is then handed to stringToCP.
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfCoupon)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfCoupon);
        }
        final CP _tmpCoupon;
        _tmpCoupon = __cPConvertor.stringToCP(_tmp);
        final String _tmpOriginalPrice;
        if (_cursor.isNull(_cursorIndexOfOriginalPrice)) {
          _tmpOriginalPrice = null;
        } else {
          _tmpOriginalPrice = _cursor.getString(_cursorIndexOfOriginalPrice);
        }
        final Integer _tmpDiscountPercentage;
        if (_cursor.isNull(_cursorIndexOfDiscountPercentage)) {
          _tmpDiscountPercentage = null;
        } else {
          _tmpDiscountPercentage = _cursor.getInt(_cursorIndexOfDiscountPercentage);
        }
        final String _tmpDPrice;
        if (_cursor.isNull(_cursorIndexOfDPrice)) {
          _tmpDPrice = null;
        } else {
          _tmpDPrice = _cursor.getString(_cursorIndexOfDPrice);
        }
        final Integer _tmpExpire;
        if (_cursor.isNull(_cursorIndexOfExpire)) {
          _tmpExpire = null;
        } else {
          _tmpExpire = _cursor.getInt(_cursorIndexOfExpire);
        }
        // lbl is read as raw text in the same way and handed, possibly null, to stringToLBL.
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfLabel)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfLabel);
        }
        final LBL _tmpLabel;
        _tmpLabel = __lBLConvertor.stringToLBL(_tmp_1);
        final String _tmpLdLabel;
        if (_cursor.isNull(_cursorIndexOfLdLabel)) {
          _tmpLdLabel = null;
        } else {
          _tmpLdLabel = _cursor.getString(_cursorIndexOfLdLabel);
        }
        // Any nonzero integer reads as true, 0 as false, and NULL as null. Example: 1 gives true,
        // 0 gives false, and a stored 2 would also give true.
        final Boolean _tmpSmart;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfSmart)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfSmart);
        }
        if (_tmp_2 == null) {
          _tmpSmart = null;
        } else {
          _tmpSmart = _tmp_2 != 0;
        }
        final Boolean _tmpPantry;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfPantry)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfPantry);
        }
        if (_tmp_3 == null) {
          _tmpPantry = null;
        } else {
          _tmpPantry = _tmp_3 != 0;
        }
        final Integer _tmpStoreId;
        if (_cursor.isNull(_cursorIndexOfStoreId)) {
          _tmpStoreId = null;
        } else {
          _tmpStoreId = _cursor.getInt(_cursorIndexOfStoreId);
        }
        final Integer _tmpSuperDeals;
        if (_cursor.isNull(_cursorIndexOfSuperDeals)) {
          _tmpSuperDeals = null;
        } else {
          _tmpSuperDeals = _cursor.getInt(_cursorIndexOfSuperDeals);
        }
        final String _tmpOffer;
        if (_cursor.isNull(_cursorIndexOfOffer)) {
          _tmpOffer = null;
        } else {
          _tmpOffer = _cursor.getString(_cursorIndexOfOffer);
        }
        final String _tmpPublishDate;
        if (_cursor.isNull(_cursorIndexOfPublishDate)) {
          _tmpPublishDate = null;
        } else {
          _tmpPublishDate = _cursor.getString(_cursorIndexOfPublishDate);
        }
        final String _tmpFriendlyDate;
        if (_cursor.isNull(_cursorIndexOfFriendlyDate)) {
          _tmpFriendlyDate = null;
        } else {
          _tmpFriendlyDate = _cursor.getString(_cursorIndexOfFriendlyDate);
        }
        final String _tmpModifiedThumb;
        if (_cursor.isNull(_cursorIndexOfModifiedThumb)) {
          _tmpModifiedThumb = null;
        } else {
          _tmpModifiedThumb = _cursor.getString(_cursorIndexOfModifiedThumb);
        }
        final String _tmpFeature;
        if (_cursor.isNull(_cursorIndexOfFeature)) {
          _tmpFeature = null;
        } else {
          _tmpFeature = _cursor.getString(_cursorIndexOfFeature);
        }
        final Boolean _tmpAddMob;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfAddMob)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfAddMob);
        }
        if (_tmp_4 == null) {
          _tmpAddMob = null;
        } else {
          _tmpAddMob = _tmp_4 != 0;
        }
        // svD is read with getLong into a Long, so values beyond the int range survive; the other
        // numeric columns here go through getInt.
        final Long _tmpSaveDate;
        if (_cursor.isNull(_cursorIndexOfSaveDate)) {
          _tmpSaveDate = null;
        } else {
          _tmpSaveDate = _cursor.getLong(_cursorIndexOfSaveDate);
        }
        final String _tmpTitleLabel;
        if (_cursor.isNull(_cursorIndexOfTitleLabel)) {
          _tmpTitleLabel = null;
        } else {
          _tmpTitleLabel = _cursor.getString(_cursorIndexOfTitleLabel);
        }
        // Arguments must stay in the constructor's parameter order. Swapping two values of the
        // same type, such as two Strings, would still compile but would put data in the wrong
        // properties.
        _item = new DD(_tmpUid,_tmpId,_tmpTitle,_tmpSlug,_tmpUrl,_tmpContent,_tmpDate,_tmpTotalComments,_tmpThumb,_tmpThumbImage,_tmpLink,_tmpCoupon,_tmpOriginalPrice,_tmpDiscountPercentage,_tmpDPrice,_tmpExpire,_tmpLabel,_tmpLdLabel,_tmpSmart,_tmpPantry,_tmpStoreId,_tmpSuperDeals,_tmpOffer,_tmpPublishDate,_tmpFriendlyDate,_tmpModifiedThumb,_tmpFeature,_tmpAddMob,_tmpSaveDate,_tmpTitleLabel);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query run even when reading throws, so neither
      // one is left open or held.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public DD getDeal(final long id) {
    // The id is passed as a bound argument at index 1 rather than written into the SQL text.
    final String _sql = "SELECT * FROM DD WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The same lookup by name as in getFavDeals. It runs even when no row matches, so a missing
      // column throws rather than returning null.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "t");
      final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "sg");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "u");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "c");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "d");
      final int _cursorIndexOfTotalComments = CursorUtil.getColumnIndexOrThrow(_cursor, "tc");
      final int _cursorIndexOfThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "tb");
      final int _cursorIndexOfThumbImage = CursorUtil.getColumnIndexOrThrow(_cursor, "tbi");
      final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "l");
      final int _cursorIndexOfCoupon = CursorUtil.getColumnIndexOrThrow(_cursor, "cp");
      final int _cursorIndexOfOriginalPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "op");
      final int _cursorIndexOfDiscountPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "dp");
      final int _cursorIndexOfDPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "dPrice");
      final int _cursorIndexOfExpire = CursorUtil.getColumnIndexOrThrow(_cursor, "e");
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "lbl");
      final int _cursorIndexOfLdLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "ldlbl");
      final int _cursorIndexOfSmart = CursorUtil.getColumnIndexOrThrow(_cursor, "s");
      final int _cursorIndexOfPantry = CursorUtil.getColumnIndexOrThrow(_cursor, "p");
      final int _cursorIndexOfStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "std");
      final int _cursorIndexOfSuperDeals = CursorUtil.getColumnIndexOrThrow(_cursor, "sD");
      final int _cursorIndexOfOffer = CursorUtil.getColumnIndexOrThrow(_cursor, "offer");
      final int _cursorIndexOfPublishDate = CursorUtil.getColumnIndexOrThrow(_cursor, "pD");
      final int _cursorIndexOfFriendlyDate = CursorUtil.getColumnIndexOrThrow(_cursor, "fD");
      final int _cursorIndexOfModifiedThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "mTh");
      final int _cursorIndexOfFeature = CursorUtil.getColumnIndexOrThrow(_cursor, "fea");
      final int _cursorIndexOfAddMob = CursorUtil.getColumnIndexOrThrow(_cursor, "am");
      final int _cursorIndexOfSaveDate = CursorUtil.getColumnIndexOrThrow(_cursor, "svD");
      final int _cursorIndexOfTitleLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "ttlbl");
      final DD _result;
      // Only the first matching row becomes a DD. If several rows share the id, the rest are
      // ignored, and without an ORDER BY which one comes first is not fixed. Example: getDeal(7)
      // with no row whose id is 7 returns null.
      if (_cursor.moveToFirst()) {
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpSlug;
        if (_cursor.isNull(_cursorIndexOfSlug)) {
          _tmpSlug = null;
        } else {
          _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
        }
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        final Integer _tmpTotalComments;
        if (_cursor.isNull(_cursorIndexOfTotalComments)) {
          _tmpTotalComments = null;
        } else {
          _tmpTotalComments = _cursor.getInt(_cursorIndexOfTotalComments);
        }
        final String _tmpThumb;
        if (_cursor.isNull(_cursorIndexOfThumb)) {
          _tmpThumb = null;
        } else {
          _tmpThumb = _cursor.getString(_cursorIndexOfThumb);
        }
        final String _tmpThumbImage;
        if (_cursor.isNull(_cursorIndexOfThumbImage)) {
          _tmpThumbImage = null;
        } else {
          _tmpThumbImage = _cursor.getString(_cursorIndexOfThumbImage);
        }
        final String _tmpLink;
        if (_cursor.isNull(_cursorIndexOfLink)) {
          _tmpLink = null;
        } else {
          _tmpLink = _cursor.getString(_cursorIndexOfLink);
        }
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfCoupon)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfCoupon);
        }
        final CP _tmpCoupon;
        _tmpCoupon = __cPConvertor.stringToCP(_tmp);
        final String _tmpOriginalPrice;
        if (_cursor.isNull(_cursorIndexOfOriginalPrice)) {
          _tmpOriginalPrice = null;
        } else {
          _tmpOriginalPrice = _cursor.getString(_cursorIndexOfOriginalPrice);
        }
        final Integer _tmpDiscountPercentage;
        if (_cursor.isNull(_cursorIndexOfDiscountPercentage)) {
          _tmpDiscountPercentage = null;
        } else {
          _tmpDiscountPercentage = _cursor.getInt(_cursorIndexOfDiscountPercentage);
        }
        final String _tmpDPrice;
        if (_cursor.isNull(_cursorIndexOfDPrice)) {
          _tmpDPrice = null;
        } else {
          _tmpDPrice = _cursor.getString(_cursorIndexOfDPrice);
        }
        final Integer _tmpExpire;
        if (_cursor.isNull(_cursorIndexOfExpire)) {
          _tmpExpire = null;
        } else {
          _tmpExpire = _cursor.getInt(_cursorIndexOfExpire);
        }
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfLabel)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfLabel);
        }
        final LBL _tmpLabel;
        _tmpLabel = __lBLConvertor.stringToLBL(_tmp_1);
        final String _tmpLdLabel;
        if (_cursor.isNull(_cursorIndexOfLdLabel)) {
          _tmpLdLabel = null;
        } else {
          _tmpLdLabel = _cursor.getString(_cursorIndexOfLdLabel);
        }
        final Boolean _tmpSmart;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfSmart)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfSmart);
        }
        if (_tmp_2 == null) {
          _tmpSmart = null;
        } else {
          _tmpSmart = _tmp_2 != 0;
        }
        final Boolean _tmpPantry;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfPantry)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfPantry);
        }
        if (_tmp_3 == null) {
          _tmpPantry = null;
        } else {
          _tmpPantry = _tmp_3 != 0;
        }
        final Integer _tmpStoreId;
        if (_cursor.isNull(_cursorIndexOfStoreId)) {
          _tmpStoreId = null;
        } else {
          _tmpStoreId = _cursor.getInt(_cursorIndexOfStoreId);
        }
        final Integer _tmpSuperDeals;
        if (_cursor.isNull(_cursorIndexOfSuperDeals)) {
          _tmpSuperDeals = null;
        } else {
          _tmpSuperDeals = _cursor.getInt(_cursorIndexOfSuperDeals);
        }
        final String _tmpOffer;
        if (_cursor.isNull(_cursorIndexOfOffer)) {
          _tmpOffer = null;
        } else {
          _tmpOffer = _cursor.getString(_cursorIndexOfOffer);
        }
        final String _tmpPublishDate;
        if (_cursor.isNull(_cursorIndexOfPublishDate)) {
          _tmpPublishDate = null;
        } else {
          _tmpPublishDate = _cursor.getString(_cursorIndexOfPublishDate);
        }
        final String _tmpFriendlyDate;
        if (_cursor.isNull(_cursorIndexOfFriendlyDate)) {
          _tmpFriendlyDate = null;
        } else {
          _tmpFriendlyDate = _cursor.getString(_cursorIndexOfFriendlyDate);
        }
        final String _tmpModifiedThumb;
        if (_cursor.isNull(_cursorIndexOfModifiedThumb)) {
          _tmpModifiedThumb = null;
        } else {
          _tmpModifiedThumb = _cursor.getString(_cursorIndexOfModifiedThumb);
        }
        final String _tmpFeature;
        if (_cursor.isNull(_cursorIndexOfFeature)) {
          _tmpFeature = null;
        } else {
          _tmpFeature = _cursor.getString(_cursorIndexOfFeature);
        }
        final Boolean _tmpAddMob;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfAddMob)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfAddMob);
        }
        if (_tmp_4 == null) {
          _tmpAddMob = null;
        } else {
          _tmpAddMob = _tmp_4 != 0;
        }
        final Long _tmpSaveDate;
        if (_cursor.isNull(_cursorIndexOfSaveDate)) {
          _tmpSaveDate = null;
        } else {
          _tmpSaveDate = _cursor.getLong(_cursorIndexOfSaveDate);
        }
        final String _tmpTitleLabel;
        if (_cursor.isNull(_cursorIndexOfTitleLabel)) {
          _tmpTitleLabel = null;
        } else {
          _tmpTitleLabel = _cursor.getString(_cursorIndexOfTitleLabel);
        }
        // Built the same way as each item in getFavDeals. The two read paths repeat the same
        // mapping, so a column change has to be made in both.
        _result = new DD(_tmpUid,_tmpId,_tmpTitle,_tmpSlug,_tmpUrl,_tmpContent,_tmpDate,_tmpTotalComments,_tmpThumb,_tmpThumbImage,_tmpLink,_tmpCoupon,_tmpOriginalPrice,_tmpDiscountPercentage,_tmpDPrice,_tmpExpire,_tmpLabel,_tmpLdLabel,_tmpSmart,_tmpPantry,_tmpStoreId,_tmpSuperDeals,_tmpOffer,_tmpPublishDate,_tmpFriendlyDate,_tmpModifiedThumb,_tmpFeature,_tmpAddMob,_tmpSaveDate,_tmpTitleLabel);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The empty list means this class needs no converter instances supplied from outside; both
  // converters it uses are created in its own fields.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
