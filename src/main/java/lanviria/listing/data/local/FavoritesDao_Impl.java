/*
 * Stores favourite listings in the SQLite table favorites through Room, flattening each
 * FavoriteDbo into eight columns and rebuilding it from a cursor. Writes use adapters and shared
 * statements built in the constructor, and each runs inside a transaction on __db. Reads bind
 * their arguments into a pooled RoomSQLiteQuery and wrap the cursor mapping in an RxJava Flowable
 * or Maybe, a coroutine Flow or a one-shot suspend call; the observable forms query again whenever
 * the favorites table changes. Soft deletion sets status to 'DELETED', and most readers filter
 * those rows out, while delete and deleteAll remove rows outright.
 */
package lanviria.listing.data.local;

import androidx.paging.DataSource;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import static androidx.room.util.CursorUtil.getColumnIndexOrThrow;
import static androidx.room.util.DBUtil.query;

import android.database.Cursor;

import app.data.converters.CurrencyConverter;
import app.data.converters.DatabaseStatusConverter;
import app.data.converters.StringListConverter;

import com.neovisionaries.i18n.CurrencyCode;

import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.internal.operators.maybe.MaybeFromCallable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import lanviria.database.SyncStatus;

/**
 * Implements the abstract queries of FavoritesDao against __db, while the three favourite-toggling
 * methods keep the superclass logic and only wrap it in a transaction. The same row-to-object
 * mapping is repeated in every reader, so a change to the columns or to FavoriteDbo must be
 * applied to each copy and to both bind methods.
 */
public final class FavoritesDao_Impl extends FavoritesDao {
  /**
   * The one database that every statement, transaction and table observer here uses; all the
   * adapters below are bound to it.
   */
  private final RoomDatabase __db;

  /**
   * Holds the upsert SQL and the binding for one FavoriteDbo, and is reused for every element
   * passed to insert.
   */
  private final EntityInsertionAdapter<FavoriteDbo> __insertionAdapterOfFavoriteDbo;

  /**
   * One converter instance serves both the bind methods and every reader, so the JSON text written
   * for pictures must be what jsonToList parses back.
   */
  private final StringListConverter __listOfStringsConverter = new StringListConverter();

  /**
   * Turns SyncStatus into the text in the status column and back; the literal 'DELETED' in the
   * queries below must match the text this converter produces for the deleted state.
   */
  private final DatabaseStatusConverter __statusConverter = new DatabaseStatusConverter();

  /**
   * Converts the CurrencyCode of a price to the price_currency text and back.
   */
  private final CurrencyConverter __currencyConverter = new CurrencyConverter();

  /**
   * Hard-deletes single rows by key; used only by delete.
   */
  private final EntityDeletionOrUpdateAdapter<FavoriteDbo> __deletionAdapterOfFavoriteDbo;

  /**
   * Rewrites every column of the row with the same key; used only by update.
   */
  private final EntityDeletionOrUpdateAdapter<FavoriteDbo> __updateAdapterOfFavoriteDbo;

  /**
   * One compiled soft-delete statement reused across calls through acquire and release.
   */
  private final SharedSQLiteStatement __preparedStmtOfMarkAsDeleted;

  /**
   * One compiled statement that empties the table, reused across calls through acquire and
   * release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Only builds the adapter objects; nothing touches the database here, and the SQL of each is
   * compiled when it is first acquired.
   */
  public FavoritesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFavoriteDbo = new EntityInsertionAdapter<FavoriteDbo>(__db) {
      @Override
      public String createQuery() {
        // Placeholder n matches bind index n in the bind method below, so the column order here
        // and the index order there must change together. OR REPLACE turns an insert that hits a
        // uniqueness conflict into a replacement of the old row.
        return "INSERT OR REPLACE INTO `favorites` (`key`,`title`,`pictures`,`status`,`owner_image`,`owner_key`,`price_amount`,`price_currency`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavoriteDbo value) {
        // Every nullable string is checked first, so a null field is stored as SQL NULL instead of
        // being passed to bindString.
        if (value.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKey());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        final String _tmp;
        // The picture list is kept as one JSON text value in a single column rather than in a
        // separate table.
        _tmp = __listOfStringsConverter.listToJson(value.getPictures());
        stmt.bindString(3, _tmp);
        final String _tmp_1;
        // A status the converter maps to null is stored as NULL; such a row fails both LIKE
        // 'DELETED' and NOT LIKE 'DELETED', so only all and favoriteChanges ever return it.
        _tmp_1 = __statusConverter.statusToString(value.getStatus());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
        if (value.getOwnerImage() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getOwnerImage());
        }
        if (value.getOwnerKey() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getOwnerKey());
        }
        // The embedded price is spread over two columns; a null price writes NULL to both, which
        // is the exact case the readers map back to a null price.
        final ListingPriceDbo _tmpPrice = value.getPrice();
        if (_tmpPrice != null) {
          // The amount is written as a double, while the readers fetch it with getFloat.
          stmt.bindDouble(7, _tmpPrice.getAmount());
          final String _tmp_2;
          _tmp_2 = __currencyConverter.currencyToString(_tmpPrice.getCurrency());
          if (_tmp_2 == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _tmp_2);
          }
        } else {
          stmt.bindNull(7);
          stmt.bindNull(8);
        }
      }
    };
    this.__deletionAdapterOfFavoriteDbo = new EntityDeletionOrUpdateAdapter<FavoriteDbo>(__db) {
      @Override
      public String createQuery() {
        // Only the key identifies the row, so the other fields of the passed object do not affect
        // what is removed.
        return "DELETE FROM `favorites` WHERE `key` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavoriteDbo value) {
        // A null key binds NULL, and key = NULL is never true in SQL, so such an object deletes
        // nothing.
        if (value.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKey());
        }
      }
    };
    this.__updateAdapterOfFavoriteDbo = new EntityDeletionOrUpdateAdapter<FavoriteDbo>(__db) {
      @Override
      public String createQuery() {
        // Nine placeholders: eight SET values in insert order plus the WHERE key. OR ABORT makes a
        // constraint violation throw, and the surrounding transaction in update then rolls back.
        return "UPDATE OR ABORT `favorites` SET `key` = ?,`title` = ?,`pictures` = ?,`status` = ?,`owner_image` = ?,`owner_key` = ?,`price_amount` = ?,`price_currency` = ? WHERE `key` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavoriteDbo value) {
        // Indexes 1 to 8 bind exactly as in the insertion adapter; only index 9 is new.
        if (value.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKey());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        final String _tmp;
        _tmp = __listOfStringsConverter.listToJson(value.getPictures());
        stmt.bindString(3, _tmp);
        final String _tmp_1;
        _tmp_1 = __statusConverter.statusToString(value.getStatus());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
        if (value.getOwnerImage() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getOwnerImage());
        }
        if (value.getOwnerKey() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getOwnerKey());
        }
        final ListingPriceDbo _tmpPrice = value.getPrice();
        if (_tmpPrice != null) {
          stmt.bindDouble(7, _tmpPrice.getAmount());
          final String _tmp_2;
          _tmp_2 = __currencyConverter.currencyToString(_tmpPrice.getCurrency());
          if (_tmp_2 == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _tmp_2);
          }
        } else {
          stmt.bindNull(7);
          stmt.bindNull(8);
        }
        // Index 9 is the WHERE key and takes the same value as index 1, so an update never changes
        // a row's key; an object whose key has no row changes nothing.
        if (value.getKey() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getKey());
        }
      }
    };
    this.__preparedStmtOfMarkAsDeleted = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches with LIKE, so '%' and '_' inside the key act as wildcards and ASCII case is
        // ignored; one call can therefore mark several rows.
        final String _query = "UPDATE favorites SET status = 'DELETED' WHERE `key` LIKE ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row, including those already marked as deleted.
        final String _query = "DELETE FROM favorites";
        return _query;
      }
    };
  }

  /**
   * All elements go in one transaction, so an exception on any of them rolls back the ones
   * inserted before it; an empty array commits an empty transaction.
   */
  @Override
  public void insert(final FavoriteDbo... favorites) {
    // Throws if the calling thread is inside a suspending Room transaction, where this blocking
    // transaction must not be opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds and executes its statement once per element.
      __insertionAdapterOfFavoriteDbo.insert(favorites);
      // Must come after all writes succeed; endTransaction without it rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The row count returned by the adapter is discarded, so a caller cannot tell whether any row
   * matched the key.
   */
  @Override
  public void update(final FavoriteDbo favorite) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfFavoriteDbo.handle(favorite);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Physically removes each row by key, one DELETE per element, inside one transaction; readers
   * that filter on status are never shown these rows again, and allDeletedAsFlow cannot see them
   * either.
   */
  @Override
  public void delete(final FavoriteDbo... favorites) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfFavoriteDbo.handleMultiple(favorites);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Soft delete: the row stays in the table with status 'DELETED', so allDeletedAsFlow can still
   * return it while the NOT LIKE 'DELETED' readers drop it.
   */
  @Override
  public void markAsDeleted(final String key) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is bound before the transaction opens and is released in the finally
    // block only after the transaction ends, so the next caller always gets it back even after an
    // exception.
    final SupportSQLiteStatement _stmt = __preparedStmtOfMarkAsDeleted.acquire();
    int _argIndex = 1;
    // A null key binds NULL, and LIKE NULL matches no row, so the call then changes nothing.
    if (key == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, key);
    }
    __db.beginTransaction();
    try {
      // The number of updated rows is not used.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfMarkAsDeleted.release(_stmt);
    }
  }

  /**
   * Same acquire, execute and release pattern as markAsDeleted, but without arguments.
   */
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Runs the superclass logic in one transaction, so all the writes it makes commit together or,
   * on an exception, roll back together. Unlike the plain writes above, it does not check for a
   * suspending transaction first.
   */
  @Override
  public void markAsFavorite(final FavoriteDbo favorite) {
    __db.beginTransaction();
    try {
      super.markAsFavorite(favorite);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same transactional wrapper as markAsFavorite, around the superclass's switchFavorite.
   */
  @Override
  public void switchFavorite(final FavoriteDbo favorite) {
    __db.beginTransaction();
    try {
      super.switchFavorite(favorite);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same transactional wrapper as markAsFavorite, around the superclass's unmarkAsFavorite.
   */
  @Override
  public void unmarkAsFavorite(final FavoriteDbo favorite) {
    __db.beginTransaction();
    try {
      super.unmarkAsFavorite(favorite);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Emits every row, including those marked as deleted, and emits again each time the favorites
   * table is invalidated.
   */
  @Override
  public Flowable<List<FavoriteDbo>> all() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM favorites", 0);
    return RxRoom.createFlowable(__db, false, new String[]{"favorites"}, new Callable<List<FavoriteDbo>>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<FavoriteDbo> call() {
        // Runs on the thread RxRoom chooses, without copying the cursor and without a cancellation
        // signal.
        final Cursor _cursor = query(__db, _statement, false, null);
        try {
          // Columns are located by name once per run, so the order of SELECT * does not matter; a
          // missing column throws instead of reading the wrong field.
          final int _cursorIndexOfKey = getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfTitle = getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfPictures = getColumnIndexOrThrow(_cursor, "pictures");
          final int _cursorIndexOfStatus = getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfOwnerImage = getColumnIndexOrThrow(_cursor, "owner_image");
          final int _cursorIndexOfOwnerKey = getColumnIndexOrThrow(_cursor, "owner_key");
          final int _cursorIndexOfPriceAmount = getColumnIndexOrThrow(_cursor, "price_amount");
          final int _cursorIndexOfPriceCurrency = getColumnIndexOrThrow(_cursor, "price_currency");
          // Sized from the row count so the list does not grow while filling.
          final List<FavoriteDbo> _result = new ArrayList<FavoriteDbo>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _tmpKey;
            _tmpKey = _cursor.getString(_cursorIndexOfKey);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final List<String> _tmpPictures;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfPictures);
            // Reverses the JSON encoding done at insert.
            _tmpPictures = __listOfStringsConverter.jsonToList(_tmp);
            final SyncStatus _tmpStatus;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfStatus);
            _tmpStatus = __statusConverter.stringToStatus(_tmp_1);
            final String _tmpOwnerImage;
            _tmpOwnerImage = _cursor.getString(_cursorIndexOfOwnerImage);
            final String _tmpOwnerKey;
            _tmpOwnerKey = _cursor.getString(_cursorIndexOfOwnerKey);
            final ListingPriceDbo _tmpPrice;
            // A price is null only when both columns are NULL; if just one is NULL a
            // ListingPriceDbo is still built from whatever the cursor returns for the other.
            if (_cursor.isNull(_cursorIndexOfPriceAmount) && _cursor.isNull(_cursorIndexOfPriceCurrency)) {
              _tmpPrice = null;
            } else {
              final float _tmpPrice_amount;
              _tmpPrice_amount = _cursor.getFloat(_cursorIndexOfPriceAmount);
              final CurrencyCode _tmpPrice_currency;
              final String _tmp_2;
              _tmp_2 = _cursor.getString(_cursorIndexOfPriceCurrency);
              _tmpPrice_currency = __currencyConverter.stringToCurrency(_tmp_2);
              _tmpPrice = new ListingPriceDbo(_tmpPrice_amount,_tmpPrice_currency);
            }
            // The constructor takes price before the owner fields, an order different from the
            // column order, so arguments must not be reordered to match the table.
            _result.add(new FavoriteDbo(_tmpKey,_tmpTitle,_tmpPictures,_tmpStatus,_tmpPrice,_tmpOwnerImage,_tmpOwnerKey));
          }
          return _result;
        } finally {
          // Closed in finally so the cursor is freed even when a column lookup or converter
          // throws.
          _cursor.close();
        }
      }
    });
  }

  /**
   * The status is converted and bound here, once, so the returned Flowable keeps filtering by the
   * status given at this call; LIKE also makes the match ignore ASCII case.
   */
  @Override
  public Flowable<List<FavoriteDbo>> byStatus(final SyncStatus status) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM favorites WHERE status LIKE ?", 1);
    int _argIndex = 1;
    final String _tmp;
    _tmp = __statusConverter.statusToString(status);
    // A null converted status binds NULL, which matches no row, so the stream then emits empty
    // lists.
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    return RxRoom.createFlowable(__db, false, new String[]{"favorites"}, new Callable<List<FavoriteDbo>>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<FavoriteDbo> call() {
        // Same mapping as in all, only over the filtered rows.
        final Cursor _cursor = query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfKey = getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfTitle = getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfPictures = getColumnIndexOrThrow(_cursor, "pictures");
          final int _cursorIndexOfStatus = getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfOwnerImage = getColumnIndexOrThrow(_cursor, "owner_image");
          final int _cursorIndexOfOwnerKey = getColumnIndexOrThrow(_cursor, "owner_key");
          final int _cursorIndexOfPriceAmount = getColumnIndexOrThrow(_cursor, "price_amount");
          final int _cursorIndexOfPriceCurrency = getColumnIndexOrThrow(_cursor, "price_currency");
          final List<FavoriteDbo> _result = new ArrayList<FavoriteDbo>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _tmpKey;
            _tmpKey = _cursor.getString(_cursorIndexOfKey);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final List<String> _tmpPictures;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfPictures);
            _tmpPictures = __listOfStringsConverter.jsonToList(_tmp_1);
            final SyncStatus _tmpStatus;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfStatus);
            _tmpStatus = __statusConverter.stringToStatus(_tmp_2);
            final String _tmpOwnerImage;
            _tmpOwnerImage = _cursor.getString(_cursorIndexOfOwnerImage);
            final String _tmpOwnerKey;
            _tmpOwnerKey = _cursor.getString(_cursorIndexOfOwnerKey);
            final ListingPriceDbo _tmpPrice;
            if (_cursor.isNull(_cursorIndexOfPriceAmount) && _cursor.isNull(_cursorIndexOfPriceCurrency)) {
              _tmpPrice = null;
            } else {
              final float _tmpPrice_amount;
              _tmpPrice_amount = _cursor.getFloat(_cursorIndexOfPriceAmount);
              final CurrencyCode _tmpPrice_currency;
              final String _tmp_3;
              _tmp_3 = _cursor.getString(_cursorIndexOfPriceCurrency);
              _tmpPrice_currency = __currencyConverter.stringToCurrency(_tmp_3);
              _tmpPrice = new ListingPriceDbo(_tmpPrice_amount,_tmpPrice_currency);
            }
            _result.add(new FavoriteDbo(_tmpKey,_tmpTitle,_tmpPictures,_tmpStatus,_tmpPrice,_tmpOwnerImage,_tmpOwnerKey));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  /**
   * Same query and mapping as all, but delivered as a coroutine Flow that is queried again on each
   * change to favorites.
   */
  @Override
  public Flow<List<FavoriteDbo>> favoriteChanges() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM favorites", 0);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"favorites"}, new Callable<List<FavoriteDbo>>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<FavoriteDbo> call() {
        final Cursor _cursor = query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfKey = getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfTitle = getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfPictures = getColumnIndexOrThrow(_cursor, "pictures");
          final int _cursorIndexOfStatus = getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfOwnerImage = getColumnIndexOrThrow(_cursor, "owner_image");
          final int _cursorIndexOfOwnerKey = getColumnIndexOrThrow(_cursor, "owner_key");
          final int _cursorIndexOfPriceAmount = getColumnIndexOrThrow(_cursor, "price_amount");
          final int _cursorIndexOfPriceCurrency = getColumnIndexOrThrow(_cursor, "price_currency");
          final List<FavoriteDbo> _result = new ArrayList<FavoriteDbo>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _tmpKey;
            _tmpKey = _cursor.getString(_cursorIndexOfKey);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final List<String> _tmpPictures;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfPictures);
            _tmpPictures = __listOfStringsConverter.jsonToList(_tmp);
            final SyncStatus _tmpStatus;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfStatus);
            _tmpStatus = __statusConverter.stringToStatus(_tmp_1);
            final String _tmpOwnerImage;
            _tmpOwnerImage = _cursor.getString(_cursorIndexOfOwnerImage);
            final String _tmpOwnerKey;
            _tmpOwnerKey = _cursor.getString(_cursorIndexOfOwnerKey);
            final ListingPriceDbo _tmpPrice;
            if (_cursor.isNull(_cursorIndexOfPriceAmount) && _cursor.isNull(_cursorIndexOfPriceCurrency)) {
              _tmpPrice = null;
            } else {
              final float _tmpPrice_amount;
              _tmpPrice_amount = _cursor.getFloat(_cursorIndexOfPriceAmount);
              final CurrencyCode _tmpPrice_currency;
              final String _tmp_2;
              _tmp_2 = _cursor.getString(_cursorIndexOfPriceCurrency);
              _tmpPrice_currency = __currencyConverter.stringToCurrency(_tmp_2);
              _tmpPrice = new ListingPriceDbo(_tmpPrice_amount,_tmpPrice_currency);
            }
            _result.add(new FavoriteDbo(_tmpKey,_tmpTitle,_tmpPictures,_tmpStatus,_tmpPrice,_tmpOwnerImage,_tmpOwnerKey));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  /**
   * Emits just the keys of rows whose status is not 'DELETED'; rows with NULL status are left out
   * too, because NULL NOT LIKE gives NULL.
   */
  @Override
  public Flowable<List<String>> allKeysNotMarkedAsDeleted() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT `key` FROM favorites WHERE status NOT LIKE 'DELETED'", 0);
    return RxRoom.createFlowable(__db, false, new String[]{"favorites"}, new Callable<List<String>>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<String> call() {
        final Cursor _cursor = query(__db, _statement, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _item;
            // The query selects a single column, so index 0 is the key.
            _item = _cursor.getString(0);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  /**
   * Emits one object, not a list: the first deleted row the cursor returns, and with no ORDER BY
   * which row that is, is up to SQLite.
   */
  @Override
  public Flow<FavoriteDbo> allDeletedAsFlow() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM favorites WHERE status LIKE 'DELETED'", 0);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"favorites"}, new Callable<FavoriteDbo>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public FavoriteDbo call() {
        final Cursor _cursor = query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfKey = getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfTitle = getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfPictures = getColumnIndexOrThrow(_cursor, "pictures");
          final int _cursorIndexOfStatus = getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfOwnerImage = getColumnIndexOrThrow(_cursor, "owner_image");
          final int _cursorIndexOfOwnerKey = getColumnIndexOrThrow(_cursor, "owner_key");
          final int _cursorIndexOfPriceAmount = getColumnIndexOrThrow(_cursor, "price_amount");
          final int _cursorIndexOfPriceCurrency = getColumnIndexOrThrow(_cursor, "price_currency");
          final FavoriteDbo _result;
          // An empty result gives null instead of a row.
          if(_cursor.moveToFirst()) {
            final String _tmpKey;
            _tmpKey = _cursor.getString(_cursorIndexOfKey);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final List<String> _tmpPictures;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfPictures);
            _tmpPictures = __listOfStringsConverter.jsonToList(_tmp);
            final SyncStatus _tmpStatus;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfStatus);
            _tmpStatus = __statusConverter.stringToStatus(_tmp_1);
            final String _tmpOwnerImage;
            _tmpOwnerImage = _cursor.getString(_cursorIndexOfOwnerImage);
            final String _tmpOwnerKey;
            _tmpOwnerKey = _cursor.getString(_cursorIndexOfOwnerKey);
            final ListingPriceDbo _tmpPrice;
            if (_cursor.isNull(_cursorIndexOfPriceAmount) && _cursor.isNull(_cursorIndexOfPriceCurrency)) {
              _tmpPrice = null;
            } else {
              final float _tmpPrice_amount;
              _tmpPrice_amount = _cursor.getFloat(_cursorIndexOfPriceAmount);
              final CurrencyCode _tmpPrice_currency;
              final String _tmp_2;
              _tmp_2 = _cursor.getString(_cursorIndexOfPriceCurrency);
              _tmpPrice_currency = __currencyConverter.stringToCurrency(_tmp_2);
              _tmpPrice = new ListingPriceDbo(_tmpPrice_amount,_tmpPrice_currency);
            }
            _result = new FavoriteDbo(_tmpKey,_tmpTitle,_tmpPictures,_tmpStatus,_tmpPrice,_tmpOwnerImage,_tmpOwnerKey);
          } else {
            // Emitted whenever no row is marked as deleted.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  /**
   * Feeds a paged list with the rows not marked as deleted; every data source the factory creates
   * shares the one bound _statement.
   */
  @Override
  public DataSource.Factory<Integer, FavoriteDbo> favoritesNotMarkedAsDeletedDataSource() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM favorites WHERE status NOT LIKE 'DELETED'", 0);
    return new DataSource.Factory<Integer, FavoriteDbo>() {
      @Override
      public LimitOffsetDataSource<FavoriteDbo> create() {
        // LimitOffsetDataSource loads pages by adding LIMIT and OFFSET to this query and
        // invalidates itself when favorites changes.
        return new LimitOffsetDataSource<FavoriteDbo>(__db, _statement, false, "favorites") {
          @Override
          public List<FavoriteDbo> convertRows(Cursor cursor) {
            final int _cursorIndexOfKey = getColumnIndexOrThrow(cursor, "key");
            final int _cursorIndexOfTitle = getColumnIndexOrThrow(cursor, "title");
            final int _cursorIndexOfPictures = getColumnIndexOrThrow(cursor, "pictures");
            final int _cursorIndexOfStatus = getColumnIndexOrThrow(cursor, "status");
            final int _cursorIndexOfOwnerImage = getColumnIndexOrThrow(cursor, "owner_image");
            final int _cursorIndexOfOwnerKey = getColumnIndexOrThrow(cursor, "owner_key");
            final int _cursorIndexOfPriceAmount = getColumnIndexOrThrow(cursor, "price_amount");
            final int _cursorIndexOfPriceCurrency = getColumnIndexOrThrow(cursor, "price_currency");
            final List<FavoriteDbo> _result = new ArrayList<FavoriteDbo>(cursor.getCount());
            while (cursor.moveToNext()) {
              final String _tmpKey;
              _tmpKey = cursor.getString(_cursorIndexOfKey);
              final String _tmpTitle;
              _tmpTitle = cursor.getString(_cursorIndexOfTitle);
              final List<String> _tmpPictures;
              final String _tmp;
              _tmp = cursor.getString(_cursorIndexOfPictures);
              _tmpPictures = __listOfStringsConverter.jsonToList(_tmp);
              final SyncStatus _tmpStatus;
              final String _tmp_1;
              _tmp_1 = cursor.getString(_cursorIndexOfStatus);
              _tmpStatus = __statusConverter.stringToStatus(_tmp_1);
              final String _tmpOwnerImage;
              _tmpOwnerImage = cursor.getString(_cursorIndexOfOwnerImage);
              final String _tmpOwnerKey;
              _tmpOwnerKey = cursor.getString(_cursorIndexOfOwnerKey);
              final ListingPriceDbo _tmpPrice;
              // Same null-price rule as the other readers.
              if (cursor.isNull(_cursorIndexOfPriceAmount) && cursor.isNull(_cursorIndexOfPriceCurrency)) {
                _tmpPrice = null;
              } else {
                final float _tmpPrice_amount;
                _tmpPrice_amount = cursor.getFloat(_cursorIndexOfPriceAmount);
                final CurrencyCode _tmpPrice_currency;
                final String _tmp_2;
                _tmp_2 = cursor.getString(_cursorIndexOfPriceCurrency);
                _tmpPrice_currency = __currencyConverter.stringToCurrency(_tmp_2);
                _tmpPrice = new ListingPriceDbo(_tmpPrice_amount,_tmpPrice_currency);
              }
              _result.add(new FavoriteDbo(_tmpKey,_tmpTitle,_tmpPictures,_tmpStatus,_tmpPrice,_tmpOwnerImage,_tmpOwnerKey));
            }
            return _result;
          }
        };
      }
    };
  }

  /**
   * Emits a single object: the first row whose status is not 'DELETED', or null when no row
   * qualifies.
   */
  @Override
  public Flowable<FavoriteDbo> favoritesNotMarkedAsDeletedFLowable() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM favorites WHERE status NOT LIKE 'DELETED'", 0);
    return RxRoom.createFlowable(__db, false, new String[]{"favorites"}, new Callable<FavoriteDbo>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public FavoriteDbo call() {
        // The statement is released only in finalize, since the Flowable reruns it.
        final Cursor _cursor = query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfKey = getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfTitle = getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfPictures = getColumnIndexOrThrow(_cursor, "pictures");
          final int _cursorIndexOfStatus = getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfOwnerImage = getColumnIndexOrThrow(_cursor, "owner_image");
          final int _cursorIndexOfOwnerKey = getColumnIndexOrThrow(_cursor, "owner_key");
          final int _cursorIndexOfPriceAmount = getColumnIndexOrThrow(_cursor, "price_amount");
          final int _cursorIndexOfPriceCurrency = getColumnIndexOrThrow(_cursor, "price_currency");
          final FavoriteDbo _result;
          if(_cursor.moveToFirst()) {
            final String _tmpKey;
            _tmpKey = _cursor.getString(_cursorIndexOfKey);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final List<String> _tmpPictures;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfPictures);
            _tmpPictures = __listOfStringsConverter.jsonToList(_tmp);
            final SyncStatus _tmpStatus;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfStatus);
            _tmpStatus = __statusConverter.stringToStatus(_tmp_1);
            final String _tmpOwnerImage;
            _tmpOwnerImage = _cursor.getString(_cursorIndexOfOwnerImage);
            final String _tmpOwnerKey;
            _tmpOwnerKey = _cursor.getString(_cursorIndexOfOwnerKey);
            final ListingPriceDbo _tmpPrice;
            if (_cursor.isNull(_cursorIndexOfPriceAmount) && _cursor.isNull(_cursorIndexOfPriceCurrency)) {
              _tmpPrice = null;
            } else {
              final float _tmpPrice_amount;
              _tmpPrice_amount = _cursor.getFloat(_cursorIndexOfPriceAmount);
              final CurrencyCode _tmpPrice_currency;
              final String _tmp_2;
              _tmp_2 = _cursor.getString(_cursorIndexOfPriceCurrency);
              _tmpPrice_currency = __currencyConverter.stringToCurrency(_tmp_2);
              _tmpPrice = new ListingPriceDbo(_tmpPrice_amount,_tmpPrice_currency);
            }
            _result = new FavoriteDbo(_tmpKey,_tmpTitle,_tmpPictures,_tmpStatus,_tmpPrice,_tmpOwnerImage,_tmpOwnerKey);
          } else {
            // The null case whenever every row is deleted or has NULL status.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  /**
   * Emits the full list of rows not marked as deleted on each change to favorites.
   */
  @Override
  public Flowable<List<FavoriteDbo>> favoritesNotMarkedAsDeletedFlowableList() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM favorites WHERE status NOT LIKE 'DELETED'", 0);
    return RxRoom.createFlowable(__db, false, new String[]{"favorites"}, new Callable<List<FavoriteDbo>>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<FavoriteDbo> call() {
        // Same mapping loop as all, under the status filter.
        final Cursor _cursor = query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfKey = getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfTitle = getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfPictures = getColumnIndexOrThrow(_cursor, "pictures");
          final int _cursorIndexOfStatus = getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfOwnerImage = getColumnIndexOrThrow(_cursor, "owner_image");
          final int _cursorIndexOfOwnerKey = getColumnIndexOrThrow(_cursor, "owner_key");
          final int _cursorIndexOfPriceAmount = getColumnIndexOrThrow(_cursor, "price_amount");
          final int _cursorIndexOfPriceCurrency = getColumnIndexOrThrow(_cursor, "price_currency");
          final List<FavoriteDbo> _result = new ArrayList<FavoriteDbo>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _tmpKey;
            _tmpKey = _cursor.getString(_cursorIndexOfKey);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final List<String> _tmpPictures;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfPictures);
            _tmpPictures = __listOfStringsConverter.jsonToList(_tmp);
            final SyncStatus _tmpStatus;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfStatus);
            _tmpStatus = __statusConverter.stringToStatus(_tmp_1);
            final String _tmpOwnerImage;
            _tmpOwnerImage = _cursor.getString(_cursorIndexOfOwnerImage);
            final String _tmpOwnerKey;
            _tmpOwnerKey = _cursor.getString(_cursorIndexOfOwnerKey);
            final ListingPriceDbo _tmpPrice;
            if (_cursor.isNull(_cursorIndexOfPriceAmount) && _cursor.isNull(_cursorIndexOfPriceCurrency)) {
              _tmpPrice = null;
            } else {
              final float _tmpPrice_amount;
              _tmpPrice_amount = _cursor.getFloat(_cursorIndexOfPriceAmount);
              final CurrencyCode _tmpPrice_currency;
              final String _tmp_2;
              _tmp_2 = _cursor.getString(_cursorIndexOfPriceCurrency);
              _tmpPrice_currency = __currencyConverter.stringToCurrency(_tmp_2);
              _tmpPrice = new ListingPriceDbo(_tmpPrice_amount,_tmpPrice_currency);
            }
            _result.add(new FavoriteDbo(_tmpKey,_tmpTitle,_tmpPictures,_tmpStatus,_tmpPrice,_tmpOwnerImage,_tmpOwnerKey));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  /**
   * Coroutine Flow over the rows not marked as deleted, queried again on each change to favorites.
   */
  @Override
  public Flow<List<FavoriteDbo>> allInsertedAsFlow() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM favorites WHERE status NOT LIKE 'DELETED'", 0);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"favorites"}, new Callable<List<FavoriteDbo>>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<FavoriteDbo> call() {
        // Same mapping as the Flowable list readers.
        final Cursor _cursor = query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfKey = getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfTitle = getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfPictures = getColumnIndexOrThrow(_cursor, "pictures");
          final int _cursorIndexOfStatus = getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfOwnerImage = getColumnIndexOrThrow(_cursor, "owner_image");
          final int _cursorIndexOfOwnerKey = getColumnIndexOrThrow(_cursor, "owner_key");
          final int _cursorIndexOfPriceAmount = getColumnIndexOrThrow(_cursor, "price_amount");
          final int _cursorIndexOfPriceCurrency = getColumnIndexOrThrow(_cursor, "price_currency");
          final List<FavoriteDbo> _result = new ArrayList<FavoriteDbo>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _tmpKey;
            _tmpKey = _cursor.getString(_cursorIndexOfKey);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final List<String> _tmpPictures;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfPictures);
            _tmpPictures = __listOfStringsConverter.jsonToList(_tmp);
            final SyncStatus _tmpStatus;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfStatus);
            _tmpStatus = __statusConverter.stringToStatus(_tmp_1);
            final String _tmpOwnerImage;
            _tmpOwnerImage = _cursor.getString(_cursorIndexOfOwnerImage);
            final String _tmpOwnerKey;
            _tmpOwnerKey = _cursor.getString(_cursorIndexOfOwnerKey);
            final ListingPriceDbo _tmpPrice;
            if (_cursor.isNull(_cursorIndexOfPriceAmount) && _cursor.isNull(_cursorIndexOfPriceCurrency)) {
              _tmpPrice = null;
            } else {
              final float _tmpPrice_amount;
              _tmpPrice_amount = _cursor.getFloat(_cursorIndexOfPriceAmount);
              final CurrencyCode _tmpPrice_currency;
              final String _tmp_2;
              _tmp_2 = _cursor.getString(_cursorIndexOfPriceCurrency);
              _tmpPrice_currency = __currencyConverter.stringToCurrency(_tmp_2);
              _tmpPrice = new ListingPriceDbo(_tmpPrice_amount,_tmpPrice_currency);
            }
            _result.add(new FavoriteDbo(_tmpKey,_tmpTitle,_tmpPictures,_tmpStatus,_tmpPrice,_tmpOwnerImage,_tmpOwnerKey));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  /**
   * Runs the same query once as a suspend call and resumes the continuation with the list.
   */
  @Override
  public Object allInserted(Continuation<? super List<FavoriteDbo>> continuation) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM favorites WHERE status NOT LIKE 'DELETED'", 0);
    // The callable runs only once, so it releases the statement itself rather than waiting for
    // finalize.
    return CoroutinesRoom.execute(__db, false, new Callable<List<FavoriteDbo>>() {
      @Override
      public List<FavoriteDbo> call() {
        final Cursor _cursor = query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfKey = getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfTitle = getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfPictures = getColumnIndexOrThrow(_cursor, "pictures");
          final int _cursorIndexOfStatus = getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfOwnerImage = getColumnIndexOrThrow(_cursor, "owner_image");
          final int _cursorIndexOfOwnerKey = getColumnIndexOrThrow(_cursor, "owner_key");
          final int _cursorIndexOfPriceAmount = getColumnIndexOrThrow(_cursor, "price_amount");
          final int _cursorIndexOfPriceCurrency = getColumnIndexOrThrow(_cursor, "price_currency");
          final List<FavoriteDbo> _result = new ArrayList<FavoriteDbo>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _tmpKey;
            _tmpKey = _cursor.getString(_cursorIndexOfKey);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final List<String> _tmpPictures;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfPictures);
            _tmpPictures = __listOfStringsConverter.jsonToList(_tmp);
            final SyncStatus _tmpStatus;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfStatus);
            _tmpStatus = __statusConverter.stringToStatus(_tmp_1);
            final String _tmpOwnerImage;
            _tmpOwnerImage = _cursor.getString(_cursorIndexOfOwnerImage);
            final String _tmpOwnerKey;
            _tmpOwnerKey = _cursor.getString(_cursorIndexOfOwnerKey);
            final ListingPriceDbo _tmpPrice;
            if (_cursor.isNull(_cursorIndexOfPriceAmount) && _cursor.isNull(_cursorIndexOfPriceCurrency)) {
              _tmpPrice = null;
            } else {
              final float _tmpPrice_amount;
              _tmpPrice_amount = _cursor.getFloat(_cursorIndexOfPriceAmount);
              final CurrencyCode _tmpPrice_currency;
              final String _tmp_2;
              _tmp_2 = _cursor.getString(_cursorIndexOfPriceCurrency);
              _tmpPrice_currency = __currencyConverter.stringToCurrency(_tmp_2);
              _tmpPrice = new ListingPriceDbo(_tmpPrice_amount,_tmpPrice_currency);
            }
            _result.add(new FavoriteDbo(_tmpKey,_tmpTitle,_tmpPictures,_tmpStatus,_tmpPrice,_tmpOwnerImage,_tmpOwnerKey));
          }
          return _result;
        } finally {
          _cursor.close();
          // Released right after the single run, in finally, so it is freed on an exception too.
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Looks up one row by key, skipping soft-deleted ones; the key is bound now, not at
   * subscription.
   */
  @Override
  public Maybe<FavoriteDbo> byKeyNotMarkedAsDeleted(final String key) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM favorites WHERE `key` LIKE ? AND status NOT LIKE 'DELETED'", 1);
    int _argIndex = 1;
    // A null key binds NULL and the Maybe completes empty, since LIKE NULL matches nothing.
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    // The query runs on the subscribing thread each time the Maybe is subscribed; a null result
    // from the callable completes it empty instead of emitting.
    return new MaybeFromCallable<>(new Callable<FavoriteDbo>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public FavoriteDbo call() {
        final Cursor _cursor = query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfKey = getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfTitle = getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfPictures = getColumnIndexOrThrow(_cursor, "pictures");
          final int _cursorIndexOfStatus = getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfOwnerImage = getColumnIndexOrThrow(_cursor, "owner_image");
          final int _cursorIndexOfOwnerKey = getColumnIndexOrThrow(_cursor, "owner_key");
          final int _cursorIndexOfPriceAmount = getColumnIndexOrThrow(_cursor, "price_amount");
          final int _cursorIndexOfPriceCurrency = getColumnIndexOrThrow(_cursor, "price_currency");
          final FavoriteDbo _result;
          // With a wildcard key several rows may match, and only the first is returned.
          if(_cursor.moveToFirst()) {
            final String _tmpKey;
            _tmpKey = _cursor.getString(_cursorIndexOfKey);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final List<String> _tmpPictures;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfPictures);
            _tmpPictures = __listOfStringsConverter.jsonToList(_tmp);
            final SyncStatus _tmpStatus;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfStatus);
            _tmpStatus = __statusConverter.stringToStatus(_tmp_1);
            final String _tmpOwnerImage;
            _tmpOwnerImage = _cursor.getString(_cursorIndexOfOwnerImage);
            final String _tmpOwnerKey;
            _tmpOwnerKey = _cursor.getString(_cursorIndexOfOwnerKey);
            final ListingPriceDbo _tmpPrice;
            if (_cursor.isNull(_cursorIndexOfPriceAmount) && _cursor.isNull(_cursorIndexOfPriceCurrency)) {
              _tmpPrice = null;
            } else {
              final float _tmpPrice_amount;
              _tmpPrice_amount = _cursor.getFloat(_cursorIndexOfPriceAmount);
              final CurrencyCode _tmpPrice_currency;
              final String _tmp_2;
              _tmp_2 = _cursor.getString(_cursorIndexOfPriceCurrency);
              _tmpPrice_currency = __currencyConverter.stringToCurrency(_tmp_2);
              _tmpPrice = new ListingPriceDbo(_tmpPrice_amount,_tmpPrice_currency);
            }
            _result = new FavoriteDbo(_tmpKey,_tmpTitle,_tmpPictures,_tmpStatus,_tmpPrice,_tmpOwnerImage,_tmpOwnerKey);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  /**
   * Suspends while checking for a row with this key that is not marked as deleted, and resumes
   * with the answer.
   */
  @Override
  public Object isFavorite(final String key, Continuation<? super Boolean> continuation) {
    // EXISTS always yields exactly one row holding 0 or 1, whatever the number of matches.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT * FROM favorites WHERE `key` LIKE ? AND status NOT LIKE 'DELETED')", 1);
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    return CoroutinesRoom.execute(__db, false, new Callable<Boolean>() {
      @Override
      public Boolean call() {
        final Cursor _cursor = query(__db, _statement, false, null);
        try {
          final Boolean _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            // The NULL check is kept for a column that EXISTS never leaves NULL.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            // Maps the integer to a Boolean: one or more matches gives 1, so true; none gives 0,
            // so false, as does a null key.
            _result = _tmp == null ? null : _tmp != 0;
          } else {
            // Reached only if the query returned no row at all.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Released in finally because this callable, like allInserted's, runs only once.
          _statement.release();
        }
      }
    }, continuation);
  }
}
