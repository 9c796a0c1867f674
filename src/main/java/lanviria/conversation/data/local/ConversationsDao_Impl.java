/*
 * Maps ConversationDbo objects to and from the `conversations` SQLite table through Room. The
 * constructor creates one holder each for the insert, delete, update and delete-all statements
 * against the given RoomDatabase. Each write method runs its statement inside a transaction on
 * that database. The three converter fields turn status, date and currency values into column
 * values when writing and back into objects when reading. Reads come either as a paged DataSource
 * factory, newest update first, or as a Maybe that looks up one row by id. Each bind must fill its
 * placeholders in the same order as its SQL column list, and the read code must pass each column
 * to the matching constructor slot.
 */
package lanviria.conversation.data.local;

import android.database.Cursor;

import androidx.paging.DataSource;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import lanviria.database.DBO;
import lanviria.database.room.types.CurrencyConverter;
import lanviria.database.room.types.DateConverter;
import lanviria.database.room.types.StatusConverter;
import com.neovisionaries.i18n.CurrencyCode;

/**
 * The adapter fields below are declared with raw types, which is why unchecked warnings are
 * suppressed for the whole class.
 */
@SuppressWarnings("unchecked")
public final class ConversationsDao_Impl implements ConversationsDao {
  /**
   * The database on which every statement and transaction here runs; each write method begins and
   * ends its own transaction on it.
   */
  private final RoomDatabase __db;

  /**
   * Shared by insert and insertAll; its bind method fills all nineteen columns of one object.
   */
  private final EntityInsertionAdapter __insertionAdapterOfConversationDbo;

  /**
   * Used by delete; binds only the id, so the other fields of the passed object have no effect on
   * which row goes.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfConversationDbo;

  /**
   * Used by update; binds all nineteen columns plus the id again for the WHERE clause.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfConversationDbo;

  /**
   * Holds the delete-all SQL so deleteAll can reuse it through acquire and release instead of
   * building it on each call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Each converter has one instance per DAO, used on both the write and read paths, so a stored
   * value is always turned back by the matching method of the same converter (fromStatus/toStatus
   * and so on).
   */
  private final StatusConverter __statusConverter = new StatusConverter();

  private final DateConverter __dateConverter = new DateConverter();

  private final CurrencyConverter __currencyConverter = new CurrencyConverter();

  /**
   * Only creates the statement holders; no SQL runs until one of the DAO methods is called.
   */
  public ConversationsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfConversationDbo = new EntityInsertionAdapter<ConversationDbo>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that clashes with an existing key is deleted and replaced, so
        // inserting a conversation whose id is already stored overwrites every column instead of
        // throwing.
        return "INSERT OR REPLACE INTO `conversations`(`id`,`key`,`status`,`updated_at`,`listing_title`,`listing_key`,`listing_price_amount`,`listing_price_currency`,`listing_image_url`,`listing_image_width`,`listing_image_height`,`listing_image_color`,`last_message_content`,`user_name`,`listing_name`,`user_image_path`,`user_image_width`,`user_image_height`,`user_image_color`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ConversationDbo value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getKey());
        }
        final String _tmp;
        // Status is first turned into its stored string; if the converter yields null, the column
        // gets NULL.
        _tmp = __statusConverter.fromStatus(value.getSync());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        // updated_at holds the long that DateConverter makes from the Date, which is what the
        // paged query later sorts on.
        stmt.bindLong(4, __dateConverter.fromDate(value.getLastUpdated()));
        if (value.getListingTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getListingTitle());
        }
        if (value.getListingKey() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getListingKey());
        }
        // The price amount goes in with bindDouble; the read side reads it back with getFloat.
        stmt.bindDouble(7, value.getListingPriceAmount());
        final String _tmp_1;
        // The currency is stored as the string CurrencyConverter produces; a null result stores
        // NULL.
        _tmp_1 = __currencyConverter.fromCurrency(value.getListingPriceCurrency());
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_1);
        }
        // The listing image path is written to the column named `listing_image_url`.
        if (value.getListingImagePath() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getListingImagePath());
        }
        // Width, height and color are stored as integers in three separate columns.
        stmt.bindLong(10, value.getListingImageWidth());
        stmt.bindLong(11, value.getListingImageHeight());
        stmt.bindLong(12, value.getListingImageColor());
        if (value.getLastMessage() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getLastMessage());
        }
        if (value.getUserName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getUserName());
        }
        // The user key is written to the column `listing_name`; both read paths read that same
        // column back into the user key slot, so the pair stays consistent.
        if (value.getUserKey() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getUserKey());
        }
        if (value.getUserImagePath() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getUserImagePath());
        }
        stmt.bindLong(17, value.getUserImageWidth());
        stmt.bindLong(18, value.getUserImageHeight());
        stmt.bindLong(19, value.getUserImageColor());
      }
    };
    this.__deletionAdapterOfConversationDbo = new EntityDeletionOrUpdateAdapter<ConversationDbo>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched on id alone.
        return "DELETE FROM `conversations` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ConversationDbo value) {
        // A null id binds NULL, and `id = NULL` is never true in SQL, so such an object deletes
        // nothing.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfConversationDbo = new EntityDeletionOrUpdateAdapter<ConversationDbo>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation throw and undo this statement. An object whose id
        // matches no row updates nothing and raises no error.
        return "UPDATE OR ABORT `conversations` SET `id` = ?,`key` = ?,`status` = ?,`updated_at` = ?,`listing_title` = ?,`listing_key` = ?,`listing_price_amount` = ?,`listing_price_currency` = ?,`listing_image_url` = ?,`listing_image_width` = ?,`listing_image_height` = ?,`listing_image_color` = ?,`last_message_content` = ?,`user_name` = ?,`listing_name` = ?,`user_image_path` = ?,`user_image_width` = ?,`user_image_height` = ?,`user_image_color` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ConversationDbo value) {
        // Placeholders 1 to 19 are filled exactly as in the insert bind, so changes to the column
        // set must be made in both places.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getKey());
        }
        final String _tmp;
        _tmp = __statusConverter.fromStatus(value.getSync());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        stmt.bindLong(4, __dateConverter.fromDate(value.getLastUpdated()));
        if (value.getListingTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getListingTitle());
        }
        if (value.getListingKey() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getListingKey());
        }
        stmt.bindDouble(7, value.getListingPriceAmount());
        final String _tmp_1;
        _tmp_1 = __currencyConverter.fromCurrency(value.getListingPriceCurrency());
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_1);
        }
        if (value.getListingImagePath() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getListingImagePath());
        }
        stmt.bindLong(10, value.getListingImageWidth());
        stmt.bindLong(11, value.getListingImageHeight());
        stmt.bindLong(12, value.getListingImageColor());
        if (value.getLastMessage() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getLastMessage());
        }
        if (value.getUserName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getUserName());
        }
        if (value.getUserKey() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getUserKey());
        }
        if (value.getUserImagePath() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getUserImagePath());
        }
        stmt.bindLong(17, value.getUserImageWidth());
        stmt.bindLong(18, value.getUserImageHeight());
        stmt.bindLong(19, value.getUserImageColor());
        // Placeholder 20 is the WHERE id. Column `id` is also set to the same value at placeholder
        // 1, so the key never changes through this update.
        if (value.getId() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row in the table is removed.
        final String _query = "DELETE FROM conversations";
        return _query;
      }
    };
  }

  /**
   * All objects are written in one transaction. If binding or inserting any element throws,
   * setTransactionSuccessful is skipped and endTransaction rolls back the earlier rows of the same
   * call. An empty array commits a transaction that writes nothing.
   */
  @Override
  public void insertAll(ConversationDbo... messages) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfConversationDbo.insert(messages);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same transaction pattern as insertAll for a single object; a failure leaves the table
   * unchanged.
   */
  @Override
  public void insert(ConversationDbo message) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfConversationDbo.insert(message);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * handleMultiple runs the delete once per element inside the one transaction. The affected-row
   * count it returns is dropped, so elements with no matching row are skipped silently.
   */
  @Override
  public void delete(ConversationDbo... message) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfConversationDbo.handleMultiple(message);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates each element by id inside one transaction. If any update aborts, the whole batch rolls
   * back because the success flag is never set.
   */
  @Override
  public void update(ConversationDbo... message) {
    __db.beginTransaction();
    try {
      __updateAdapterOfConversationDbo.handleMultiple(message);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is acquired before the transaction starts and released in the finally block
    // after it ends, so it is handed back even when the delete throws.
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
   * Room's paging DataSource reads the table in LIMIT/OFFSET pages and watches the `conversations`
   * table. A write to that table invalidates the current source, and the paging library then asks
   * this factory for a new one.
   */
  @Override
  public DataSource.Factory<Integer, ConversationDbo> allAsDataSource() {
    // Newest updated_at comes first; rows with equal timestamps have no defined order between
    // them.
    final String _sql = "SELECT * FROM conversations ORDER BY updated_at DESC";
    // Acquired once per call to allAsDataSource and shared by every DataSource this factory
    // creates, so each source made after an invalidation runs the same SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new DataSource.Factory<Integer, ConversationDbo>() {
      @Override
      public LimitOffsetDataSource<ConversationDbo> create() {
        // The false argument means the count and page queries are not wrapped in a transaction.
        return new LimitOffsetDataSource<ConversationDbo>(__db, _statement, false, "conversations") {
          @Override
          protected List<ConversationDbo> convertRows(Cursor cursor) {
            final int _cursorIndexOfId = cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfKey = cursor.getColumnIndexOrThrow("key");
            final int _cursorIndexOfSync = cursor.getColumnIndexOrThrow("status");
            final int _cursorIndexOfLastUpdated = cursor.getColumnIndexOrThrow("updated_at");
            final int _cursorIndexOfListingTitle = cursor.getColumnIndexOrThrow("listing_title");
            final int _cursorIndexOfListingKey = cursor.getColumnIndexOrThrow("listing_key");
            final int _cursorIndexOfListingPriceAmount = cursor.getColumnIndexOrThrow("listing_price_amount");
            final int _cursorIndexOfListingPriceCurrency = cursor.getColumnIndexOrThrow("listing_price_currency");
            final int _cursorIndexOfListingImagePath = cursor.getColumnIndexOrThrow("listing_image_url");
            final int _cursorIndexOfListingImageWidth = cursor.getColumnIndexOrThrow("listing_image_width");
            final int _cursorIndexOfListingImageHeight = cursor.getColumnIndexOrThrow("listing_image_height");
            final int _cursorIndexOfListingImageColor = cursor.getColumnIndexOrThrow("listing_image_color");
            final int _cursorIndexOfLastMessage = cursor.getColumnIndexOrThrow("last_message_content");
            final int _cursorIndexOfUserName = cursor.getColumnIndexOrThrow("user_name");
            // Reads `listing_name` into the user key, mirroring where the write side stores it.
            final int _cursorIndexOfUserKey = cursor.getColumnIndexOrThrow("listing_name");
            final int _cursorIndexOfUserImagePath = cursor.getColumnIndexOrThrow("user_image_path");
            final int _cursorIndexOfUserImageWidth = cursor.getColumnIndexOrThrow("user_image_width");
            final int _cursorIndexOfUserImageHeight = cursor.getColumnIndexOrThrow("user_image_height");
            final int _cursorIndexOfUserImageColor = cursor.getColumnIndexOrThrow("user_image_color");
            // The list is sized from the cursor row count, since exactly one object is added per
            // row.
            final List<ConversationDbo> _result = new ArrayList<ConversationDbo>(cursor.getCount());
            // The cursor starts before its first row, so moveToNext visits each row of the page
            // exactly once.
            while (cursor.moveToNext()) {
              final ConversationDbo _item;
              final String _tmpId;
              _tmpId = cursor.getString(_cursorIndexOfId);
              final String _tmpKey;
              _tmpKey = cursor.getString(_cursorIndexOfKey);
              final DBO.Status _tmpSync;
              final String _tmp;
              _tmp = cursor.getString(_cursorIndexOfSync);
              _tmpSync = __statusConverter.toStatus(_tmp);
              final Date _tmpLastUpdated;
              final long _tmp_1;
              _tmp_1 = cursor.getLong(_cursorIndexOfLastUpdated);
              // Turns the stored long back into a Date through the same converter that wrote it.
              _tmpLastUpdated = __dateConverter.toDate(_tmp_1);
              final String _tmpListingTitle;
              _tmpListingTitle = cursor.getString(_cursorIndexOfListingTitle);
              final String _tmpListingKey;
              _tmpListingKey = cursor.getString(_cursorIndexOfListingKey);
              final float _tmpListingPriceAmount;
              // The amount is read as a float, so any precision beyond a float is dropped when it
              // is read back.
              _tmpListingPriceAmount = cursor.getFloat(_cursorIndexOfListingPriceAmount);
              final CurrencyCode _tmpListingPriceCurrency;
              final String _tmp_2;
              _tmp_2 = cursor.getString(_cursorIndexOfListingPriceCurrency);
              _tmpListingPriceCurrency = __currencyConverter.toCurrency(_tmp_2);
              final String _tmpListingImagePath;
              _tmpListingImagePath = cursor.getString(_cursorIndexOfListingImagePath);
              final int _tmpListingImageWidth;
              _tmpListingImageWidth = cursor.getInt(_cursorIndexOfListingImageWidth);
              final int _tmpListingImageHeight;
              _tmpListingImageHeight = cursor.getInt(_cursorIndexOfListingImageHeight);
              final int _tmpListingImageColor;
              _tmpListingImageColor = cursor.getInt(_cursorIndexOfListingImageColor);
              final String _tmpLastMessage;
              _tmpLastMessage = cursor.getString(_cursorIndexOfLastMessage);
              final String _tmpUserName;
              _tmpUserName = cursor.getString(_cursorIndexOfUserName);
              final String _tmpUserKey;
              _tmpUserKey = cursor.getString(_cursorIndexOfUserKey);
              final String _tmpUserImagePath;
              _tmpUserImagePath = cursor.getString(_cursorIndexOfUserImagePath);
              final int _tmpUserImageWidth;
              _tmpUserImageWidth = cursor.getInt(_cursorIndexOfUserImageWidth);
              final int _tmpUserImageHeight;
              _tmpUserImageHeight = cursor.getInt(_cursorIndexOfUserImageHeight);
              final int _tmpUserImageColor;
              _tmpUserImageColor = cursor.getInt(_cursorIndexOfUserImageColor);
              // The argument order must match the ConversationDbo constructor; swapping two
              // same-typed values, such as two strings, would still compile.
              _item = new ConversationDbo(_tmpId,_tmpKey,_tmpSync,_tmpLastUpdated,_tmpListingTitle,_tmpListingKey,_tmpListingPriceAmount,_tmpListingPriceCurrency,_tmpListingImagePath,_tmpListingImageWidth,_tmpListingImageHeight,_tmpListingImageColor,_tmpLastMessage,_tmpUserName,_tmpUserKey,_tmpUserImagePath,_tmpUserImageWidth,_tmpUserImageHeight,_tmpUserImageColor);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  @Override
  public Maybe<ConversationDbo> conversation(String id) {
    // The id is compared with LIKE rather than `=`.
    final String _sql = "SELECT * FROM conversations WHERE id LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The argument is bound now, at the time of the call, so every later subscription to the
    // returned Maybe queries for this same value.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // The query runs only when the Maybe is subscribed, on the subscribing thread, and again on
    // each subscription. Because fromCallable treats a null return as no value, a missing row
    // makes the Maybe complete empty instead of failing.
    return Maybe.fromCallable(new Callable<ConversationDbo>() {
      @Override
      public ConversationDbo call() throws Exception {
        // Runs outside any transaction; the cursor is owned here and closed below.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfKey = _cursor.getColumnIndexOrThrow("key");
          final int _cursorIndexOfSync = _cursor.getColumnIndexOrThrow("status");
          final int _cursorIndexOfLastUpdated = _cursor.getColumnIndexOrThrow("updated_at");
          final int _cursorIndexOfListingTitle = _cursor.getColumnIndexOrThrow("listing_title");
          final int _cursorIndexOfListingKey = _cursor.getColumnIndexOrThrow("listing_key");
          final int _cursorIndexOfListingPriceAmount = _cursor.getColumnIndexOrThrow("listing_price_amount");
          final int _cursorIndexOfListingPriceCurrency = _cursor.getColumnIndexOrThrow("listing_price_currency");
          final int _cursorIndexOfListingImagePath = _cursor.getColumnIndexOrThrow("listing_image_url");
          final int _cursorIndexOfListingImageWidth = _cursor.getColumnIndexOrThrow("listing_image_width");
          final int _cursorIndexOfListingImageHeight = _cursor.getColumnIndexOrThrow("listing_image_height");
          final int _cursorIndexOfListingImageColor = _cursor.getColumnIndexOrThrow("listing_image_color");
          final int _cursorIndexOfLastMessage = _cursor.getColumnIndexOrThrow("last_message_content");
          final int _cursorIndexOfUserName = _cursor.getColumnIndexOrThrow("user_name");
          final int _cursorIndexOfUserKey = _cursor.getColumnIndexOrThrow("listing_name");
          final int _cursorIndexOfUserImagePath = _cursor.getColumnIndexOrThrow("user_image_path");
          final int _cursorIndexOfUserImageWidth = _cursor.getColumnIndexOrThrow("user_image_width");
          final int _cursorIndexOfUserImageHeight = _cursor.getColumnIndexOrThrow("user_image_height");
          final int _cursorIndexOfUserImageColor = _cursor.getColumnIndexOrThrow("user_image_color");
          final ConversationDbo _result;
          // Only the first row is used. For example, if two rows match, the second is ignored; if
          // none match, the result is null and the Maybe completes empty.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpKey;
            _tmpKey = _cursor.getString(_cursorIndexOfKey);
            final DBO.Status _tmpSync;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfSync);
            _tmpSync = __statusConverter.toStatus(_tmp);
            final Date _tmpLastUpdated;
            final long _tmp_1;
            _tmp_1 = _cursor.getLong(_cursorIndexOfLastUpdated);
            _tmpLastUpdated = __dateConverter.toDate(_tmp_1);
            final String _tmpListingTitle;
            _tmpListingTitle = _cursor.getString(_cursorIndexOfListingTitle);
            final String _tmpListingKey;
            _tmpListingKey = _cursor.getString(_cursorIndexOfListingKey);
            final float _tmpListingPriceAmount;
            _tmpListingPriceAmount = _cursor.getFloat(_cursorIndexOfListingPriceAmount);
            final CurrencyCode _tmpListingPriceCurrency;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfListingPriceCurrency);
            _tmpListingPriceCurrency = __currencyConverter.toCurrency(_tmp_2);
            final String _tmpListingImagePath;
            _tmpListingImagePath = _cursor.getString(_cursorIndexOfListingImagePath);
            final int _tmpListingImageWidth;
            _tmpListingImageWidth = _cursor.getInt(_cursorIndexOfListingImageWidth);
            final int _tmpListingImageHeight;
            _tmpListingImageHeight = _cursor.getInt(_cursorIndexOfListingImageHeight);
            final int _tmpListingImageColor;
            _tmpListingImageColor = _cursor.getInt(_cursorIndexOfListingImageColor);
            final String _tmpLastMessage;
            _tmpLastMessage = _cursor.getString(_cursorIndexOfLastMessage);
            final String _tmpUserName;
            _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
            final String _tmpUserKey;
            _tmpUserKey = _cursor.getString(_cursorIndexOfUserKey);
            final String _tmpUserImagePath;
            _tmpUserImagePath = _cursor.getString(_cursorIndexOfUserImagePath);
            final int _tmpUserImageWidth;
            _tmpUserImageWidth = _cursor.getInt(_cursorIndexOfUserImageWidth);
            final int _tmpUserImageHeight;
            _tmpUserImageHeight = _cursor.getInt(_cursorIndexOfUserImageHeight);
            final int _tmpUserImageColor;
            _tmpUserImageColor = _cursor.getInt(_cursorIndexOfUserImageColor);
            _result = new ConversationDbo(_tmpId,_tmpKey,_tmpSync,_tmpLastUpdated,_tmpListingTitle,_tmpListingKey,_tmpListingPriceAmount,_tmpListingPriceCurrency,_tmpListingImagePath,_tmpListingImageWidth,_tmpListingImageHeight,_tmpListingImageColor,_tmpLastMessage,_tmpUserName,_tmpUserKey,_tmpUserImagePath,_tmpUserImageWidth,_tmpUserImageHeight,_tmpUserImageColor);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closed in finally, so the cursor is freed even when a converter or column lookup
          // throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

}
