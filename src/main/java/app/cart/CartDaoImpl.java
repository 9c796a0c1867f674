/*
 * Stores cart listings in the Room table cart and reads them back as CartListingDbo objects. The
 * constructor builds one insertion adapter and the shared delete statements on the given
 * RoomDatabase. insert, removeListing and all run through CoroutinesRoom.execute as suspending
 * calls. observeListings returns a Flow that reruns its query whenever the cart table changes, and
 * removeOldListings blocks the calling thread. Dates travel as Long timestamps in created_at, and
 * a price spreads over price_amount and price_currency, which are both NULL when there is no
 * price.
 */
package app.cart;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import android.database.Cursor;

import app.data.converters.CurrencyConverter;
import app.data.converters.DateConverter;

import com.neovisionaries.i18n.CurrencyCode;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import lanviria.listing.data.local.ListingPriceDbo;

/**
 * Data access for the cart table. Each write calls __db.beginTransaction() first and __db.endTransaction() in a finally block,
 * and calls __db.setTransactionSuccessful() only after the statement returns, so a statement that throws never reaches
 * setTransactionSuccessful().
 */
public final class CartDaoImpl implements CartDao {
  /**
   * Database that every statement, cursor and transaction here goes through; set once by the
   * constructor and never replaced.
   */
  private final RoomDatabase __db;

  /**
   * Binds a CartListingDbo to the six placeholders of the insert query; only insert uses it.
   */
  private final EntityInsertionAdapter<CartListingDbo> __insertionAdapterOfCartListingDbo;

  /**
   * One instance serves the bind step, both read paths and removeOldListings, so a change to its
   * Date to Long mapping changes how every one of them stores and compares created_at.
   */
  private final DateConverter dateConverter = new DateConverter();

  /**
   * Writes and reads share this converter, so a currency stored as a string comes back as the same
   * CurrencyCode only while both directions of its mapping agree.
   */
  private final CurrencyConverter currencyConverter = new CurrencyConverter();

  /**
   * Acquired and released on each removeListing call, so one compiled DELETE is reused across
   * calls.
   */
  private final SharedSQLiteStatement __preparedStmtOfRemoveListing;

  private final SharedSQLiteStatement __preparedStmtOfRemoveOldListings;

  public CartDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCartListingDbo = new EntityInsertionAdapter<CartListingDbo>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE skips a row that breaks a uniqueness constraint instead of replacing it, so an
        // entry already in the cart keeps its stored title, image, date and price.
        return "INSERT OR IGNORE INTO `cart` (`listingKey`,`title`,`image`,`created_at`,`price_amount`,`price_currency`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final CartListingDbo value) {
        // Placeholders count from 1 in the column order of the query above (key, title, image,
        // created_at, amount, currency), and each nullable value binds as NULL instead of failing.
        if (value.getListingKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getListingKey());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getImage() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImage());
        }
        final Long _tmp = dateConverter.dateToTimestamp(value.getAddedToCart());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        final ListingPriceDbo _tmpPrice = value.getPrice();
        // A null price writes NULL to both price columns, which is exactly the case the read paths
        // turn back into a null price; a price whose currency converts to null keeps its amount
        // and writes NULL only to column 6.
        if (_tmpPrice != null) {
          // The amount is written with bindDouble but read back with getFloat, so what a read
          // returns has float precision.
          stmt.bindDouble(5, _tmpPrice.getAmount());
          final String _tmp_1 = currencyConverter.currencyToString(_tmpPrice.getCurrency());
          if (_tmp_1 == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindString(6, _tmp_1);
          }
        } else {
          stmt.bindNull(5);
          stmt.bindNull(6);
        }
      }
    };
    this.__preparedStmtOfRemoveListing = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // LIKE treats % and _ in the bound value as wildcards and, in SQLite, ignores ASCII case,
        // so the argument acts as a pattern rather than an exact key.
        final String _query = "DELETE FROM cart WHERE listingKey LIKE ?";
        return _query;
      }
    };
    // Created but not kept; no method here uses this statement.
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM cart";
        return _query;
      }
    };
    this.__preparedStmtOfRemoveOldListings = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The <= also deletes rows stamped exactly at the bound time, not only older ones.
        final String _query = "DELETE FROM cart where created_at <= ?";
        return _query;
      }
    };
  }

  @Override
  public Object removeListing(final String listingKey,
      final Continuation<? super Unit> continuation) {
    // With inTransaction set to true, CoroutinesRoom runs the callable on Room's transaction
    // executor and resumes the given continuation with Unit when it returns.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveListing.acquire();
        // A null key binds NULL, and LIKE NULL is never true in SQL, so the call then deletes
        // nothing.
        if (listingKey == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, listingKey);
        }
        // The statement is bound before beginTransaction() so that a failed bind never reaches the try block.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Releasing in finally hands the shared statement back for the next call even when the
          // delete throws.
          __preparedStmtOfRemoveListing.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Flow<List<CartListingDbo>> observeListings() {
    // DESC puts the newest created_at first, and SQLite sorts rows whose created_at is NULL after
    // all the dated ones.
    final String _sql = "SELECT * FROM cart ORDER BY created_at DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room reruns the callable each time the cart table is invalidated, so every write made
    // through this class gives collectors a fresh list; false keeps each query outside a
    // transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"cart"}, new Callable<List<CartListingDbo>>() {
      @Override
      public List<CartListingDbo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per query, and getColumnIndexOrThrow
          // throws if the table lacks a column, before any row is read.
          final int _cursorIndexOfListingKey = CursorUtil.getColumnIndexOrThrow(_cursor, "listingKey");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfAddedToCart = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "price_amount");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "price_currency");
          // Sized to the row count up front, so an empty table gives an empty list, never null.
          final List<CartListingDbo> _result = new ArrayList<CartListingDbo>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CartListingDbo _item;
            final String _tmpListingKey;
            _tmpListingKey = _cursor.getString(_cursorIndexOfListingKey);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpImage;
            _tmpImage = _cursor.getString(_cursorIndexOfImage);
            final Long _tmpAddedToCart;
            // isNull is checked first because getLong has no null result; a NULL created_at
            // reaches the converter as null.
            if (_cursor.isNull(_cursorIndexOfAddedToCart)) {
              _tmpAddedToCart = null;
            } else {
              _tmpAddedToCart = _cursor.getLong(_cursorIndexOfAddedToCart);
            }
            final Date _tmpAddedToCart_1;
            _tmpAddedToCart_1 = dateConverter.timestampToDate(_tmpAddedToCart);
            final ListingPriceDbo _tmpPrice;
            // A price becomes null only when both columns are NULL, mirroring the bind step; if
            // just one is NULL a ListingPriceDbo is still built from what the cursor returns for
            // each column.
            if (_cursor.isNull(_cursorIndexOfAmount) && _cursor.isNull(_cursorIndexOfCurrency)) {
              _tmpPrice = null;
            } else {
              final float _tmpAmount;
              _tmpAmount = _cursor.getFloat(_cursorIndexOfAmount);
              final CurrencyCode _tmpCurrency;
              final String _tmp;
              _tmp = _cursor.getString(_cursorIndexOfCurrency);
              _tmpCurrency = currencyConverter.stringToCurrency(_tmp);
              _tmpPrice = new ListingPriceDbo(_tmpAmount,_tmpCurrency);
            }
            _item = new CartListingDbo(_tmpListingKey,_tmpTitle,_tmpImage,_tmpAddedToCart_1,_tmpPrice);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when a column lookup throws, while the
          // statement stays acquired for the next rerun.
          _cursor.close();
        }
      }

      // The statement serves every rerun of the flow, so release() waits until this callable is
      // finalized instead of running after each query.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object insert(final CartListingDbo listing,
      final Continuation<? super Long> continuation) {
    // Runs in a Room transaction off the caller's thread; the continuation resumes with the id the
    // insert statement reports.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Because of OR IGNORE, a conflicting listing leaves the table unchanged and the
          // transaction still commits.
          final Long _result = __insertionAdapterOfCartListingDbo.insertAndReturnId(listing);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object all(final Continuation<? super List<CartListingDbo>> continuation) {
    // Same query and row mapping as observeListings, so both return the same list for the same
    // table contents; a change to one must be made to the other.
    final String _sql = "SELECT * FROM cart ORDER BY created_at DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // A one-shot read with no transaction. Its statement is used once and then release() is called in
    // the finally block.
    return CoroutinesRoom.execute(__db, false, new Callable<List<CartListingDbo>>() {
      @Override
      public List<CartListingDbo> call() throws Exception {
        // Runs a single time, so later writes do not update the returned list.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfListingKey = CursorUtil.getColumnIndexOrThrow(_cursor, "listingKey");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfAddedToCart = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "price_amount");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "price_currency");
          final List<CartListingDbo> _result = new ArrayList<CartListingDbo>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CartListingDbo _item;
            final String _tmpListingKey;
            _tmpListingKey = _cursor.getString(_cursorIndexOfListingKey);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpImage;
            _tmpImage = _cursor.getString(_cursorIndexOfImage);
            final Long _tmpAddedToCart;
            if (_cursor.isNull(_cursorIndexOfAddedToCart)) {
              _tmpAddedToCart = null;
            } else {
              _tmpAddedToCart = _cursor.getLong(_cursorIndexOfAddedToCart);
            }
            final Date _tmpAddedToCart_1;
            _tmpAddedToCart_1 = dateConverter.timestampToDate(_tmpAddedToCart);
            final ListingPriceDbo _tmpPrice;
            if (_cursor.isNull(_cursorIndexOfAmount) && _cursor.isNull(_cursorIndexOfCurrency)) {
              _tmpPrice = null;
            } else {
              final float _tmpAmount;
              _tmpAmount = _cursor.getFloat(_cursorIndexOfAmount);
              final CurrencyCode _tmpCurrency;
              final String _tmp;
              _tmp = _cursor.getString(_cursorIndexOfCurrency);
              _tmpCurrency = currencyConverter.stringToCurrency(_tmp);
              _tmpPrice = new ListingPriceDbo(_tmpAmount,_tmpCurrency);
            }
            _item = new CartListingDbo(_tmpListingKey,_tmpTitle,_tmpImage,_tmpAddedToCart_1,_tmpPrice);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Blocking call that returns how many rows it deleted, unlike the suspending writes above.
   */
  @Override
  public int removeOldListings(final Date before) {
    // Room throws here when the calling thread is inside a suspending transaction, where this
    // blocking write must not run.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveOldListings.acquire();
    final Long _tmp = dateConverter.dateToTimestamp(before);
    // If the converter gives null, the query compares created_at to NULL, which is never true, so
    // nothing is deleted and the result is 0.
    if (_tmp == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindLong(1, _tmp);
    }
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of deleted rows: with rows stamped 900, 1000 and
      // 1100 and before at 1000, it deletes the first two and returns 2.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveOldListings.release(_stmt);
    }
  }
}
