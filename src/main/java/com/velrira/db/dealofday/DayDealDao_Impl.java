/*
 * Stores, clears and reads back rows of the DD table for the DayDealDao interface, working through
 * a RoomDatabase handed in at construction. The constructor prepares two reusable pieces: an
 * insertion adapter that binds all 30 fields of a DD into an INSERT OR REPLACE statement, and a
 * shared statement that empties the table. The insert and delete methods each wrap their work in
 * one database transaction. getDayDeal runs a full-table SELECT and rebuilds each DD field by
 * field, using the same column names, null handling, boolean 1/0 encoding and CP/LBL string
 * converters that the insertion binding uses.
 */
package com.velrira.db.dealofday;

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
import com.velrira.db.fav.CPConvertor;
import com.velrira.db.fav.LBLConvertor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The DAO implementation class; each public method calls __db.assertNotSuspendingTransaction()
 * before it touches the database, which is Room's guard against blocking calls made from inside a
 * suspending transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DayDealDao_Impl implements DayDealDao {
  // Database that owns every connection, transaction and statement used here; all three DAO
  // methods run against it.
  private final RoomDatabase __db;

  // Built once in the constructor and reused for every insert call, so the SQL text is compiled
  // against __db rather than rebuilt per row.
  private final EntityInsertionAdapter<DD> __insertionAdapterOfDeal;

  // Turns a CP into a String for the `cp` column and back; bind and getDayDeal must both go
  // through this one instance so the stored text round-trips.
  private final CPConvertor promoCodeConvertor = new CPConvertor();

  // Same role as promoCodeConvertor, but for the LBL value in the `lbl` column.
  private final LBLConvertor labelStyleConvertor = new LBLConvertor();

  // Holds the prepared "DELETE FROM DD" statement; delete() must acquire it and then release it,
  // so the statement can be reused on the next call.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // Only stores __db and builds the two statement holders; no SQL runs until a DAO method is
  // called.
  public DayDealDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDeal = new EntityInsertionAdapter<DD>(__db) {
      @Override
      protected String createQuery() {
        // The 30 column names and 30 placeholders are positional, so bind below must fill index n
        // with the n-th listed column. OR REPLACE means a row that hits an existing unique or
        // primary key deletes the old row and writes the new one instead of failing. nullif(?, 0)
        // sends a uid of 0 to SQLite as NULL rather than as the value 0, while any other uid, for
        // example 7, is written as 7.
        return "INSERT OR REPLACE INTO `DD` (`uid`,`id`,`t`,`sg`,`u`,`c`,`d`,`tc`,`tb`,`tbi`,`l`,`cp`,`op`,`dp`,`dPrice`,`e`,`lbl`,`ldlbl`,`s`,`p`,`std`,`sD`,`offer`,`pD`,`fD`,`mTh`,`fea`,`am`,`svD`,`ttlbl`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final DD value) {
        // uid is bound with no null check because getUid() is used as a primitive here, unlike the
        // boxed fields that follow.
        stmt.bindLong(1, value.getUid());
        // Each nullable field follows the same pattern: a null getter result binds SQL NULL, and
        // otherwise the value is bound with bindLong or bindString, matching the getter's type.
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
        // The CP is first turned into a String by the convertor. If the convertor returns null,
        // the column gets NULL, so whatever it does with a null CP decides what ends up stored.
        final String _tmp = promoCodeConvertor.cpToString(value.getCp());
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
        // The LBL value is stored as text through the label convertor, and a null result from the
        // convertor is stored as NULL, as with `cp`.
        final String _tmp_1 = labelStyleConvertor.lblToString(value.getLbl());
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
        // Boolean fields are stored as integers: true becomes 1, false becomes 0, and null stays
        // NULL. The same three-way mapping is repeated for `p` at 145 and `am` at 191.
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
    // Unlike the insert statement, this one takes no parameters; its lack of a WHERE clause means
    // every call removes all rows of DD.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM DD";
        return _query;
      }
    };
  }

  // Writes the whole list in one transaction, so either every row is inserted or replaced, or, if
  // any bind or write throws, none of them are. An empty list commits a transaction that changes
  // nothing.
  @Override
  public void insert(final List<DD> mfName) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds and executes the prepared statement once per element, in list order. If
      // two elements collide on a key, the later one wins because of OR REPLACE.
      __insertionAdapterOfDeal.insert(mfName);
      // The transaction is marked successful only after every row has been written. If an
      // exception skips this line, endTransaction in the finally block rolls everything back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Empties the table inside its own transaction. The shared statement is released in the outer
  // finally, even when the delete or the commit throws.
  @Override
  public void delete() {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the cached statement if it is free, and release at 248 returns it.
    // Skipping the release would stop later calls from reusing the cached statement.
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

  // Returns every stored DD, or an empty list when the table has no rows. The query has no ORDER
  // BY, so callers cannot rely on the order of the rows.
  @Override
  public List<DD> getDayDeal() {
    final String _sql = "Select * from DD";
    // The second argument is 0 because the query has no placeholders. The pooled query object is
    // returned in the finally block through _statement.release().
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Passing false and null runs the query directly, with no cursor copy and no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name once, before the loop. getColumnIndexOrThrow throws if a
      // name is missing from the result, so a table whose schema lacks any of these 30 columns
      // fails here rather than returning partial objects.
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
      // Sized to the cursor's row count so the list does not need to grow while rows are added.
      final List<DD> _result = new ArrayList<DD>(_cursor.getCount());
      // Each pass reads one row. Every boxed column is checked with isNull first, so SQL NULL
      // becomes a Java null rather than the 0 or empty value that the getters might return.
      while (_cursor.moveToNext()) {
        final DD _item;
        final int _tmpUid;
        // uid is read with getInt and no null check, mirroring the primitive bind at 46.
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
        final CP _tmpCoupon;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfCoupon)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfCoupon);
        }
        // The raw `cp` text, which may be null, goes back through the same convertor used when
        // writing, so what comes back as a CP depends on what the convertor returns for that text.
        _tmpCoupon = promoCodeConvertor.stringToCP(_tmp);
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
        final LBL _tmpLabel;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfLabel)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfLabel);
        }
        // The LBL value is rebuilt from its stored string by the same label convertor, and a NULL
        // column passes null into it.
        _tmpLabel = labelStyleConvertor.stringToLBL(_tmp_1);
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
          // Any stored non-zero value reads back as true, not just 1; for example, 2 gives true
          // and 0 gives false. NULL stays null, so the three states written at 134 are preserved.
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
        // All 30 values are passed positionally in the same order as the columns in the INSERT.
        // Swapping two arguments of the same type, such as two Strings, would still compile but
        // would put each value in the other field.
        _item = new DD(_tmpUid,_tmpId,_tmpTitle,_tmpSlug,_tmpUrl,_tmpContent,_tmpDate,_tmpTotalComments,_tmpThumb,_tmpThumbImage,_tmpLink,_tmpCoupon,_tmpOriginalPrice,_tmpDiscountPercentage,_tmpDPrice,_tmpExpire,_tmpLabel,_tmpLdLabel,_tmpSmart,_tmpPantry,_tmpStoreId,_tmpSuperDeals,_tmpOffer,_tmpPublishDate,_tmpFriendlyDate,_tmpModifiedThumb,_tmpFeature,_tmpAddMob,_tmpSaveDate,_tmpTitleLabel);
        _result.add(_item);
      }
      // The list is returned before the finally block runs, but the block still closes the cursor
      // and releases the query whether the loop finishes or throws.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because the two convertors are created directly as fields of this class
  // rather than supplied by the database.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
