/*
 * Stores, updates, deletes and reads rows of the SQLite table listings through Room, and reads
 * listings joined with their open deliveries. Writes go through three entity adapters and one
 * shared DELETE statement, all built in the constructor, and each write runs between
 * beginTransaction and endTransaction on Room's coroutine executor. Reads follow one pattern:
 * acquire a RoomSQLiteQuery, bind its arguments when the DAO method is called, then map each
 * cursor row to a ListingDbo or ListingDeliveryStatusDbo by looking up column indexes by name and
 * passing text, timestamps and JSON lists through the converter fields. Results come back as
 * suspend results, RxJava Flowable, Maybe or Single values, or paging DataSource.Factory objects.
 * That form decides when the statement is released: after one run for suspend queries, in finalize
 * for reactive ones.
 */
package lanviria.listing.data.local;

import androidx.paging.DataSource;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.internal.operators.maybe.MaybeFromCallable;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;

import app.data.converters.CurrencyConverter;
import app.data.converters.DatabaseStatusConverter;
import app.data.converters.DateConverter;
import app.data.converters.DeliveryStatusConverter;
import app.data.converters.ListingStatusConverter;
import app.data.converters.StringListConverter;

import com.neovisionaries.i18n.CurrencyCode;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import lanviria.delivery.data.remote.LegacyDeliveryStatus;
import lanviria.listing.data.remote.ListingStatus;

import app.dbo.UserDbo;

/**
 * Every field is final and set while the object is built, so one instance can serve many
 * concurrent calls; each query method acquires a fresh RoomSQLiteQuery per invocation instead of
 * keeping one in a field, and only the write adapters and the delete-all statement are shared.
 */
public final class ListingsDao_Impl implements ListingsDao {
  /**
   * The one database every adapter, shared statement and query in this class runs against. Its
   * beginTransaction and endTransaction bracket the writes, and its table invalidation drives the
   * Flowable results and the paging data sources.
   */
  private final RoomDatabase __db;

  /**
   * Maps the state column to ListingStatus and back. Besides reading rows, it turns the argument
   * of byState and deliveryListingsDataSourceByStatus into the text that gets bound, so a filter
   * finds rows only when both directions of this converter agree on the same text.
   */
  private final ListingStatusConverter __listingStatusConverter = new ListingStatusConverter();

  /**
   * Turns Date into a Long for created_at and updated_at and back. The same conversion produces
   * the created_at value bound by the delete and update adapters, so those statements find a row
   * only when the Long bound then equals the one stored at insert.
   */
  private final DateConverter __dateConverter = new DateConverter();

  /**
   * Stores the pictures and tags lists as one text value each, produced by listToJson on write and
   * parsed by jsonToList on read; both columns share this instance.
   */
  private final StringListConverter __listOfStringsConverter = new StringListConverter();

  /**
   * Converts SyncStatus for the status column. Its statusToString direction also builds the bound
   * argument in byStatus, byStatusFlowable and listingsDataSourceByStatus, whose SQL compares that
   * text with LIKE.
   */
  private final DatabaseStatusConverter __statusConverter = new DatabaseStatusConverter();

  /**
   * Converts the price currency to and from the text in price_currency; a null result from
   * currencyToString is bound as NULL, and the amount is handled separately.
   */
  private final CurrencyConverter __currencyConverter = new CurrencyConverter();

  /**
   * Used only by the four delivery data sources, to turn the joined delivery_status text into a
   * LegacyDeliveryStatus; no write path in this class touches it.
   */
  private final DeliveryStatusConverter __deliveryStatusConverter = new DeliveryStatusConverter();

  /**
   * Binds all 21 columns and runs INSERT OR REPLACE; insert hands it the whole array and it
   * handles each element in turn.
   */
  private final EntityInsertionAdapter<ListingDbo> __insertionAdapterOfListingDbo;

  /**
   * Deletes rows by created_at alone. The whole ListingDbo is passed in, but its bind reads
   * nothing except getCreatedAt().
   */
  private final EntityDeletionOrUpdateAdapter<ListingDbo> __deletionAdapterOfListingDbo;

  /**
   * Rewrites all 21 columns of the rows found by created_at; update returns the changed-row count
   * this adapter reports from handle.
   */
  private final EntityDeletionOrUpdateAdapter<ListingDbo> __updateAdapterOfListingDbo;

  /**
   * One DELETE FROM listings statement that Room compiles on first use and then lends out through
   * acquire and release, so repeated deleteAll calls reuse the compiled form instead of preparing
   * new SQL.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Builds the three adapters and the shared statement against the given database. Each one only
   * supplies SQL text through createQuery, and Room compiles that text when the statement is first
   * acquired, so nothing is compiled here.
   */
  public ListingsDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // The anonymous adapter reaches the converter fields through the enclosing DAO. Those fields
    // are assigned by their initializers, which Java runs before this constructor body, so they
    // are ready by the time bind is first called.
    this.__insertionAdapterOfListingDbo = new EntityInsertionAdapter<ListingDbo>(__db) {
      @Override
      public String createQuery() {
        // The 21 placeholders follow the column list, and bind uses the same numbering: key is 1,
        // pictures 8, status 11, latitude 13, price_amount 16, owner_key 18, owner_contact 21. OR
        // REPLACE means that when the new row collides with an existing one on a unique or primary
        // key constraint, SQLite deletes the old row and inserts this one instead of failing the
        // statement.
        return "INSERT OR REPLACE INTO `listings` (`key`,`title`,`description`,`category`,`state`,`created_at`,`updated_at`,`pictures`,`rejected_reason`,`tags`,`status`,`error_reason`,`latitude`,`longitude`,`countryCode`,`price_amount`,`price_currency`,`owner_key`,`owner_userName`,`owner_image`,`owner_contact`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final ListingDbo value) {
        // Plain text columns get either bindNull or bindString. Every path through this method
        // binds each of the 21 indexes exactly once, so no index keeps a value left by an earlier
        // element on the reused statement.
        if (value.getKey() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getKey());
        }
        if (value.getTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getTitle());
        }
        if (value.getDescription() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getDescription());
        }
        if (value.getCategory() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getCategory());
        }
        // The state enum is stored as text from listingStatusToString. The converter's output, not
        // value.getState() itself, decides between NULL and text, so any state the converter maps
        // to null is stored as NULL.
        final String _tmp = __listingStatusConverter.listingStatusToString(value.getState());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp);
        }
        // Dates are stored as integers: dateToTimestamp gives a Long, bound with bindLong, or NULL
        // when it returns null. The delete and update adapters repeat this exact conversion,
        // because there this integer is the lookup key.
        final Long _tmp_1 = __dateConverter.dateToTimestamp(value.getCreatedAt());
        if (_tmp_1 == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp_1);
        }
        final Long _tmp_2 = __dateConverter.dateToTimestamp(value.getUpdatedAt());
        if (_tmp_2 == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, _tmp_2);
        }
        // pictures and tags are the only text columns bound with no null branch; whatever
        // listToJson returns goes straight into bindString, so it has to be a string for every
        // listing written.
        final String _tmp_3 = __listOfStringsConverter.listToJson(value.getPictures());
        statement.bindString(8, _tmp_3);
        if (value.getRejectedReason() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getRejectedReason());
        }
        final String _tmp_4 = __listOfStringsConverter.listToJson(value.getTags());
        statement.bindString(10, _tmp_4);
        // Sync status goes through DatabaseStatusConverter. The text stored here is what the
        // status filters in the queries below compare against, such as 'DELETED', 'NEW', 'ERROR',
        // 'UPDATED' and 'SYNCED'.
        final String _tmp_5 = __statusConverter.statusToString(value.getStatus());
        if (_tmp_5 == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, _tmp_5);
        }
        if (value.getErrorReason() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getErrorReason());
        }
        // The embedded position is flattened into latitude, longitude and countryCode. A present
        // position always writes both doubles, even zeros, while its country code may still be
        // NULL; an absent position writes three NULLs. Readers rebuild a position unless all three
        // columns are NULL, so a position at 0.0, 0.0 with no country code still comes back as a
        // position.
        final ListingPosition _tmpPosition = value.getListingPosition();
        if (_tmpPosition != null) {
          statement.bindDouble(13, _tmpPosition.getLatitude());
          statement.bindDouble(14, _tmpPosition.getLongitude());
          if (_tmpPosition.getCountryCode() == null) {
            statement.bindNull(15);
          } else {
            statement.bindString(15, _tmpPosition.getCountryCode());
          }
        } else {
          statement.bindNull(13);
          statement.bindNull(14);
          statement.bindNull(15);
        }
        // Price is flattened into price_amount and price_currency. With a price present the amount
        // is always bound as a double and only the currency may be NULL; with no price both
        // columns become NULL, which the readers turn back into a null price.
        final ListingPriceDbo _tmpPrice = value.getPrice();
        if (_tmpPrice != null) {
          statement.bindDouble(16, _tmpPrice.getAmount());
          final String _tmp_6 = __currencyConverter.currencyToString(_tmpPrice.getCurrency());
          if (_tmp_6 == null) {
            statement.bindNull(17);
          } else {
            statement.bindString(17, _tmp_6);
          }
        } else {
          statement.bindNull(16);
          statement.bindNull(17);
        }
        // The owner's four fields are read as fields, not through getters. A null owner and an
        // owner whose four fields are all null both store four NULLs, and readers rebuild either
        // one as a null owner, so those two cases do not survive a round trip as distinct values.
        final UserDbo _tmpOwner = value.getOwner();
        if (_tmpOwner != null) {
          if (_tmpOwner.key == null) {
            statement.bindNull(18);
          } else {
            statement.bindString(18, _tmpOwner.key);
          }
          if (_tmpOwner.userName == null) {
            statement.bindNull(19);
          } else {
            statement.bindString(19, _tmpOwner.userName);
          }
          if (_tmpOwner.image == null) {
            statement.bindNull(20);
          } else {
            statement.bindString(20, _tmpOwner.image);
          }
          if (_tmpOwner.contact == null) {
            statement.bindNull(21);
          } else {
            statement.bindString(21, _tmpOwner.contact);
          }
        } else {
          statement.bindNull(18);
          statement.bindNull(19);
          statement.bindNull(20);
          statement.bindNull(21);
        }
      }
    };
    // Deletion matches on created_at, so one element removes every row sharing its timestamp, and
    // the element's other fields, key included, play no part in choosing rows.
    this.__deletionAdapterOfListingDbo = new EntityDeletionOrUpdateAdapter<ListingDbo>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `listings` WHERE `created_at` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final ListingDbo value) {
        // Only index 1 is bound, through the same dateToTimestamp call the insert used, so a
        // stored row is found only when the passed Date converts to the same Long as the Date it
        // was written with.
        final Long _tmp = __dateConverter.dateToTimestamp(value.getCreatedAt());
        if (_tmp == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, _tmp);
        }
      }
    };
    // Same column order as the insertion adapter for indexes 1 to 21, plus a 22nd placeholder for
    // the WHERE clause, so this bind fills one more index than the insert bind does.
    this.__updateAdapterOfListingDbo = new EntityDeletionOrUpdateAdapter<ListingDbo>(__db) {
      @Override
      public String createQuery() {
        // On a constraint violation, OR ABORT undoes this statement's changes and raises an error,
        // which leaves update before its setTransactionSuccessful() call. The WHERE clause matches on created_at, so
        // every row sharing that timestamp is rewritten with the same values.
        return "UPDATE OR ABORT `listings` SET `key` = ?,`title` = ?,`description` = ?,`category` = ?,`state` = ?,`created_at` = ?,`updated_at` = ?,`pictures` = ?,`rejected_reason` = ?,`tags` = ?,`status` = ?,`error_reason` = ?,`latitude` = ?,`longitude` = ?,`countryCode` = ?,`price_amount` = ?,`price_currency` = ?,`owner_key` = ?,`owner_userName` = ?,`owner_image` = ?,`owner_contact` = ? WHERE `created_at` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final ListingDbo value) {
                // Indexes 1 through 21 are bound exactly as in the insertion adapter. A change to
                // the column list has to land in both adapters, both SQL strings and every
                // reader's column name lookups together, or values shift into the wrong columns.
                if (value.getKey() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getKey());
        }
        if (value.getTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getTitle());
        }
        if (value.getDescription() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getDescription());
        }
        if (value.getCategory() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getCategory());
        }
        final String _tmp = __listingStatusConverter.listingStatusToString(value.getState());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp);
        }
        final Long _tmp_1 = __dateConverter.dateToTimestamp(value.getCreatedAt());
        if (_tmp_1 == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp_1);
        }
        final Long _tmp_2 = __dateConverter.dateToTimestamp(value.getUpdatedAt());
        if (_tmp_2 == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, _tmp_2);
        }
        final String _tmp_3 = __listOfStringsConverter.listToJson(value.getPictures());
        statement.bindString(8, _tmp_3);
        if (value.getRejectedReason() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getRejectedReason());
        }
        final String _tmp_4 = __listOfStringsConverter.listToJson(value.getTags());
        statement.bindString(10, _tmp_4);
        final String _tmp_5 = __statusConverter.statusToString(value.getStatus());
        if (_tmp_5 == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, _tmp_5);
        }
        if (value.getErrorReason() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getErrorReason());
        }
        // Position, price and owner flatten into indexes 13 to 21 with the same all-or-NULL rules
        // as the insertion adapter, so an update can also clear a group by passing null for it.
        final ListingPosition _tmpPosition = value.getListingPosition();
        if (_tmpPosition != null) {
          statement.bindDouble(13, _tmpPosition.getLatitude());
          statement.bindDouble(14, _tmpPosition.getLongitude());
          if (_tmpPosition.getCountryCode() == null) {
            statement.bindNull(15);
          } else {
            statement.bindString(15, _tmpPosition.getCountryCode());
          }
        } else {
          statement.bindNull(13);
          statement.bindNull(14);
          statement.bindNull(15);
        }
        final ListingPriceDbo _tmpPrice = value.getPrice();
        if (_tmpPrice != null) {
          statement.bindDouble(16, _tmpPrice.getAmount());
          final String _tmp_6 = __currencyConverter.currencyToString(_tmpPrice.getCurrency());
          if (_tmp_6 == null) {
            statement.bindNull(17);
          } else {
            statement.bindString(17, _tmp_6);
          }
        } else {
          statement.bindNull(16);
          statement.bindNull(17);
        }
        final UserDbo _tmpOwner = value.getOwner();
        if (_tmpOwner != null) {
          if (_tmpOwner.key == null) {
            statement.bindNull(18);
          } else {
            statement.bindString(18, _tmpOwner.key);
          }
          if (_tmpOwner.userName == null) {
            statement.bindNull(19);
          } else {
            statement.bindString(19, _tmpOwner.userName);
          }
          if (_tmpOwner.image == null) {
            statement.bindNull(20);
          } else {
            statement.bindString(20, _tmpOwner.image);
          }
          if (_tmpOwner.contact == null) {
            statement.bindNull(21);
          } else {
            statement.bindString(21, _tmpOwner.contact);
          }
        } else {
          statement.bindNull(18);
          statement.bindNull(19);
          statement.bindNull(20);
          statement.bindNull(21);
        }
        // Index 22 feeds the WHERE clause with the same converted createdAt already bound at index
        // 6, so created_at is set to the value it was matched on and the update never moves a row
        // to another timestamp. A null createdAt binds NULL here, and then no row is changed.
        final Long _tmp_7 = __dateConverter.dateToTimestamp(value.getCreatedAt());
        if (_tmp_7 == null) {
          statement.bindNull(22);
        } else {
          statement.bindLong(22, _tmp_7);
        }
      }
    };
    // A SharedSQLiteStatement compiles its SQL on first acquire and lends the same compiled
    // statement to later callers; deleteAll hands it back with release after each use.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause: every row of listings is removed, whatever its status, including rows
        // that the NOT LIKE 'DELETED' filters elsewhere would hide.
        final String _query = "DELETE FROM listings";
        return _query;
      }
    };
  }

  /**
   * Inserts the whole array between one beginTransaction() and one endTransaction(). setTransactionSuccessful() is reached only if the adapter
   * returns normally for all rows. An empty array still runs beginTransaction(), setTransactionSuccessful() and endTransaction() and writes nothing.
   */
  @Override
  public Object insert(final ListingDbo[] listing, final Continuation<? super Unit> $completion) {
    // The true argument marks this as a transactional write for CoroutinesRoom, which runs the
    // callable off the calling coroutine and resumes $completion with Unit or with the thrown
    // exception.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // beginTransaction() comes before the try, so endTransaction() runs only when beginTransaction() has returned.
        __db.beginTransaction();
        try {
          // insert(array) binds and executes the shared statement once per element, in array
          // order. With OR REPLACE, two elements that collide on a unique key leave only the later
          // one in the table.
          __insertionAdapterOfListingDbo.insert(listing);
          // setTransactionSuccessful() is the last step inside the try. An exception from any row skips it and goes
          // straight to endTransaction().
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Runs on both the normal and the exceptional path, after setTransactionSuccessful() when there was no error.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Rewrites the stored row, or rows, whose created_at equals listing's created_at, and passes back
   * the sum of what handle returned.
   */
  @Override
  public Object update(final ListingDbo listing, final Continuation<? super Integer> $completion) {
    // Runs on the same transactional path as insert; the Integer the callable returns becomes the
    // suspend function's result.
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // _total starts at zero and takes the count from handle, which is the number of rows the
          // UPDATE changed: 0 when no row has that created_at, 1 for a single match, 2 when two
          // stored rows share the timestamp.
          int _total = 0;
          _total += __updateAdapterOfListingDbo.handle(listing);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Deletes every element of the array by its created_at, between one beginTransaction() and one endTransaction(). Elements
   * with a null createdAt match nothing.
   */
  @Override
  public Object delete(final ListingDbo[] listings,
      final Continuation<? super Unit> $completion) {
    // Same transactional pattern as insert, with the deletion adapter. The total that
    // handleMultiple adds up across elements is not kept, and the caller only gets Unit.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // A throw for any element skips setTransactionSuccessful(), and endTransaction() still runs in the finally.
          __deletionAdapterOfListingDbo.handleMultiple(listings);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Runs the default deleteAndInsert body from ListingsDao inside RoomDatabaseKt.withTransaction. Passing this DAO as the
   * receiver means the delete and insert calls in that body go through the methods of this class.
   */
  @Override
  public Object deleteAndInsert(final ListingDbo oldListingDbo, final ListingDbo newListingDbo,
      final Continuation<? super Unit> $completion) {
    // DAO suspend calls made from inside withTransaction join the transaction it opens, so the
    // delete and the insert commit together or are rolled back together; a failure in the second
    // step also undoes the first.
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> continuation) {
        // ListingsDao_Impl.this is needed because a bare this inside the anonymous Function1 would
        // be the function object, not the DAO.
        return ListingsDao.DefaultImpls.deleteAndInsert(ListingsDao_Impl.this, oldListingDbo, newListingDbo, continuation);
      }
    }, $completion);
  }

  /**
   * Empties the table through the shared delete-all statement, between beginTransaction() and endTransaction().
   */
  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    // Uses the shared prepared statement instead of building SQL per call; the compiled statement
    // is borrowed from __preparedStmtOfDeleteAll for this one run only.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before beginTransaction() and outside the try. If acquiring fails, neither
        // endTransaction() nor release runs.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          // executeUpdateDelete returns the number of deleted rows, which is discarded; an empty
          // table still commits and completes with Unit.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Release comes after endTransaction() in the same finally, so the statement is given back even when
          // execution threw.
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Emits the listings whose status is UPDATED together with those in ERROR that already have a
   * key, and emits a fresh list again each time the listings table changes.
   */
  @Override
  public Flowable<List<ListingDbo>> updatedListings() {
    // UNION removes duplicate result rows, comparing every selected column. The ERROR half keeps
    // only rows whose key is set, while newListings takes ERROR rows whose key is NULL, so each
    // ERROR row belongs to exactly one of the two streams.
    final String _sql = "\n        SELECT * FROM listings WHERE status LIKE 'UPDATED' UNION SELECT * FROM listings\n        WHERE status LIKE 'ERROR' AND `key` IS NOT NULL\n    ";
    // No placeholders, so acquire gets an argument count of 0 and nothing is bound; the callable
    // holds this one statement for every re-query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // createFlowable runs call() on subscription and again after each invalidation of the tables
    // in the array; false means the query is not wrapped in a transaction. Each emission is a new
    // list, possibly empty, never null.
    return RxRoom.createFlowable(__db, false, new String[] {"listings"}, new Callable<List<ListingDbo>>() {
      @Override
      public List<ListingDbo> call() throws Exception {
        // false tells DBUtil not to copy the cursor, and null passes no cancellation signal. The
        // cursor is opened anew on every emission because the whole callable runs again.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up by name on every run, so a column missing from the table throws
          // IllegalArgumentException before any row is read; renaming a column means changing
          // these strings as well.
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfPictures = CursorUtil.getColumnIndexOrThrow(_cursor, "pictures");
          final int _cursorIndexOfRejectedReason = CursorUtil.getColumnIndexOrThrow(_cursor, "rejected_reason");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfErrorReason = CursorUtil.getColumnIndexOrThrow(_cursor, "error_reason");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "price_amount");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "price_currency");
          final int _cursorIndexOfKey_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_key");
          final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_userName");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_image");
          final int _cursorIndexOfContact = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_contact");
          // Presized to the row count. The cursor starts before the first row, so moveToNext both
          // advances to each row in turn and ends the loop, and zero rows leave the list empty.
          final List<ListingDbo> _result = new ArrayList<ListingDbo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _tmpKey;
            _tmpKey = _cursor.getString(_cursorIndexOfKey);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpCategory;
            _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            final ListingStatus _tmpState;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfState);
            // The state text, possibly null, goes to the converter as it is, and the converter
            // alone decides what a NULL or unrecognised text becomes.
            _tmpState = __listingStatusConverter.stringToListingStatus(_tmp);
            final Date _tmpCreatedAt;
            final Long _tmp_1;
            // isNull is checked first so that a NULL timestamp reaches timestampToDate as a null
            // Long instead of as whatever getLong yields for a NULL column.
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            _tmpCreatedAt = __dateConverter.timestampToDate(_tmp_1);
            final Date _tmpUpdatedAt;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            _tmpUpdatedAt = __dateConverter.timestampToDate(_tmp_2);
            final List<String> _tmpPictures;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfPictures);
            // The pictures text is passed to jsonToList without a null check, so the converter
            // sees exactly what the column holds; tags below follow the same path.
            _tmpPictures = __listOfStringsConverter.jsonToList(_tmp_3);
            final String _tmpRejectedReason;
            _tmpRejectedReason = _cursor.getString(_cursorIndexOfRejectedReason);
            final List<String> _tmpTags;
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfTags);
            _tmpTags = __listOfStringsConverter.jsonToList(_tmp_4);
            final lanviria.database.SyncStatus _tmpStatus;
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfStatus);
            _tmpStatus = __statusConverter.stringToStatus(_tmp_5);
            final String _tmpErrorReason;
            _tmpErrorReason = _cursor.getString(_cursorIndexOfErrorReason);
            final ListingPosition _tmpListingPosition;
            // A position is built unless all three position columns are NULL. Example: latitude
            // 12.5 with longitude and countryCode NULL still builds a ListingPosition, whose
            // longitude is whatever getDouble yields for NULL; all three NULL gives a null
            // position.
            if (!(_cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfCountryCode))) {
              final double _tmpLatitude;
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
              final double _tmpLongitude;
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
              final String _tmpCountryCode;
              _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
              _tmpListingPosition = new ListingPosition(_tmpLatitude,_tmpLongitude,_tmpCountryCode);
            } else {
              _tmpListingPosition = null;
            }
            final ListingPriceDbo _tmpPrice;
            if (!(_cursor.isNull(_cursorIndexOfAmount) && _cursor.isNull(_cursorIndexOfCurrency))) {
              final float _tmpAmount;
              // The amount was written with bindDouble and is read back with getFloat, so the
              // value passes through float precision on its way into ListingPriceDbo.
              _tmpAmount = _cursor.getFloat(_cursorIndexOfAmount);
              final CurrencyCode _tmpCurrency;
              final String _tmp_6;
              _tmp_6 = _cursor.getString(_cursorIndexOfCurrency);
              _tmpCurrency = __currencyConverter.stringToCurrency(_tmp_6);
              _tmpPrice = new ListingPriceDbo(_tmpAmount,_tmpCurrency);
            } else {
              _tmpPrice = null;
            }
            final UserDbo _tmpOwner;
            // The owner is rebuilt when at least one of the four owner columns holds a value; a
            // row with only owner_userName set yields a UserDbo whose key, image and contact are
            // null.
            if (!(_cursor.isNull(_cursorIndexOfKey_1) && _cursor.isNull(_cursorIndexOfUserName) && _cursor.isNull(_cursorIndexOfImage) && _cursor.isNull(_cursorIndexOfContact))) {
              final String _tmpKey_1;
              _tmpKey_1 = _cursor.getString(_cursorIndexOfKey_1);
              final String _tmpUserName;
              _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
              final String _tmpImage;
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
              final String _tmpContact;
              _tmpContact = _cursor.getString(_cursorIndexOfContact);
              _tmpOwner = new UserDbo(_tmpKey_1,_tmpUserName,_tmpImage,_tmpContact);
            } else {
              _tmpOwner = null;
            }
            final ListingDbo _item;
            // Fifteen positional arguments, in the order ListingDbo's constructor declares them;
            // position, price and owner arrive as objects built from their column groups, or null.
            _item = new ListingDbo(_tmpKey,_tmpTitle,_tmpDescription,_tmpCategory,_tmpState,_tmpCreatedAt,_tmpUpdatedAt,_tmpPictures,_tmpRejectedReason,_tmpTags,_tmpStatus,_tmpErrorReason,_tmpListingPosition,_tmpPrice,_tmpOwner);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed on every path, including a throw from a converter in the middle of the loop, so
          // a failed emission does not leave the cursor open.
          _cursor.close();
        }
      }

      // The same bound statement serves every run of call(), so release() on it is deferred to finalize
      // instead of running in the finally after each run.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Suspends and returns the first listing whose key matches, or null when none does.
   */
  @Override
  public Object byKey(final String key, final Continuation<? super ListingDbo> $completion) {
    // LIKE instead of =: SQLite's LIKE ignores ASCII case and treats % and _ in the bound key as
    // wildcards, so a key ab_1 also matches abx1, and only the first of several matches is
    // returned.
    final String _sql = "SELECT * FROM listings WHERE `key` LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null key takes the bindNull branch instead of bindString. Either way, index 1 is set before any run.
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    // false means no transaction. The callable runs once per call of byKey, which is why its
    // finally both closes the cursor and releases the statement.
    return CoroutinesRoom.execute(__db, false, new Callable<ListingDbo>() {
      @Override
      public ListingDbo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfPictures = CursorUtil.getColumnIndexOrThrow(_cursor, "pictures");
          final int _cursorIndexOfRejectedReason = CursorUtil.getColumnIndexOrThrow(_cursor, "rejected_reason");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfErrorReason = CursorUtil.getColumnIndexOrThrow(_cursor, "error_reason");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "price_amount");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "price_currency");
          final int _cursorIndexOfKey_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_key");
          final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_userName");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_image");
          final int _cursorIndexOfContact = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_contact");
          final ListingDbo _result;
          // moveToFirst reads only the first row; with no ORDER BY, which row comes first among
          // several matches is left to SQLite.
          if(_cursor.moveToFirst()) {
            final String _tmpKey;
            _tmpKey = _cursor.getString(_cursorIndexOfKey);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpCategory;
            _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            final ListingStatus _tmpState;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfState);
            _tmpState = __listingStatusConverter.stringToListingStatus(_tmp);
            final Date _tmpCreatedAt;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            _tmpCreatedAt = __dateConverter.timestampToDate(_tmp_1);
            final Date _tmpUpdatedAt;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            _tmpUpdatedAt = __dateConverter.timestampToDate(_tmp_2);
            final List<String> _tmpPictures;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfPictures);
            _tmpPictures = __listOfStringsConverter.jsonToList(_tmp_3);
            final String _tmpRejectedReason;
            _tmpRejectedReason = _cursor.getString(_cursorIndexOfRejectedReason);
            final List<String> _tmpTags;
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfTags);
            _tmpTags = __listOfStringsConverter.jsonToList(_tmp_4);
            final lanviria.database.SyncStatus _tmpStatus;
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfStatus);
            _tmpStatus = __statusConverter.stringToStatus(_tmp_5);
            final String _tmpErrorReason;
            _tmpErrorReason = _cursor.getString(_cursorIndexOfErrorReason);
            final ListingPosition _tmpListingPosition;
            if (!(_cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfCountryCode))) {
              final double _tmpLatitude;
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
              final double _tmpLongitude;
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
              final String _tmpCountryCode;
              _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
              _tmpListingPosition = new ListingPosition(_tmpLatitude,_tmpLongitude,_tmpCountryCode);
            } else {
              _tmpListingPosition = null;
            }
            final ListingPriceDbo _tmpPrice;
            if (!(_cursor.isNull(_cursorIndexOfAmount) && _cursor.isNull(_cursorIndexOfCurrency))) {
              final float _tmpAmount;
              _tmpAmount = _cursor.getFloat(_cursorIndexOfAmount);
              final CurrencyCode _tmpCurrency;
              final String _tmp_6;
              _tmp_6 = _cursor.getString(_cursorIndexOfCurrency);
              _tmpCurrency = __currencyConverter.stringToCurrency(_tmp_6);
              _tmpPrice = new ListingPriceDbo(_tmpAmount,_tmpCurrency);
            } else {
              _tmpPrice = null;
            }
            final UserDbo _tmpOwner;
            if (!(_cursor.isNull(_cursorIndexOfKey_1) && _cursor.isNull(_cursorIndexOfUserName) && _cursor.isNull(_cursorIndexOfImage) && _cursor.isNull(_cursorIndexOfContact))) {
              final String _tmpKey_1;
              _tmpKey_1 = _cursor.getString(_cursorIndexOfKey_1);
              final String _tmpUserName;
              _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
              final String _tmpImage;
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
              final String _tmpContact;
              _tmpContact = _cursor.getString(_cursorIndexOfContact);
              _tmpOwner = new UserDbo(_tmpKey_1,_tmpUserName,_tmpImage,_tmpContact);
            } else {
              _tmpOwner = null;
            }
            _result = new ListingDbo(_tmpKey,_tmpTitle,_tmpDescription,_tmpCategory,_tmpState,_tmpCreatedAt,_tmpUpdatedAt,_tmpPictures,_tmpRejectedReason,_tmpTags,_tmpStatus,_tmpErrorReason,_tmpListingPosition,_tmpPrice,_tmpOwner);
          } else {
            // No matching row gives null as the suspend result. A null key always ends here,
            // because key LIKE NULL is NULL rather than true for every row.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed before release() runs on the statement it came from.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Same lookup as byKey, with the same LIKE rules, but returned as an Maybe built on the callable.
   * The key is bound once, now, and every run of the callable uses that value.
   */
  @Override
  public Maybe<ListingDbo> byKeyMaybe(final String key) {
    final String _sql = "SELECT * FROM listings WHERE `key` LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    // The statement is not released in call's finally. release() runs from finalize, as in the other
    // reactive queries.
    return new MaybeFromCallable<ListingDbo>(new Callable<ListingDbo>() {
      @Override
      public ListingDbo call() throws Exception {
        // Each subscription to the Maybe runs this query again with the key bound at creation, so
        // a Maybe kept and resubscribed later sees the table as it is then.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfPictures = CursorUtil.getColumnIndexOrThrow(_cursor, "pictures");
          final int _cursorIndexOfRejectedReason = CursorUtil.getColumnIndexOrThrow(_cursor, "rejected_reason");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfErrorReason = CursorUtil.getColumnIndexOrThrow(_cursor, "error_reason");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "price_amount");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "price_currency");
          final int _cursorIndexOfKey_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_key");
          final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_userName");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_image");
          final int _cursorIndexOfContact = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_contact");
          final ListingDbo _result;
          if(_cursor.moveToFirst()) {
            final String _tmpKey;
            _tmpKey = _cursor.getString(_cursorIndexOfKey);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpCategory;
            _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            final ListingStatus _tmpState;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfState);
            _tmpState = __listingStatusConverter.stringToListingStatus(_tmp);
            final Date _tmpCreatedAt;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            _tmpCreatedAt = __dateConverter.timestampToDate(_tmp_1);
            final Date _tmpUpdatedAt;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            _tmpUpdatedAt = __dateConverter.timestampToDate(_tmp_2);
            final List<String> _tmpPictures;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfPictures);
            _tmpPictures = __listOfStringsConverter.jsonToList(_tmp_3);
            final String _tmpRejectedReason;
            _tmpRejectedReason = _cursor.getString(_cursorIndexOfRejectedReason);
            final List<String> _tmpTags;
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfTags);
            _tmpTags = __listOfStringsConverter.jsonToList(_tmp_4);
            final lanviria.database.SyncStatus _tmpStatus;
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfStatus);
            _tmpStatus = __statusConverter.stringToStatus(_tmp_5);
            final String _tmpErrorReason;
            _tmpErrorReason = _cursor.getString(_cursorIndexOfErrorReason);
            final ListingPosition _tmpListingPosition;
            if (!(_cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfCountryCode))) {
              final double _tmpLatitude;
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
              final double _tmpLongitude;
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
              final String _tmpCountryCode;
              _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
              _tmpListingPosition = new ListingPosition(_tmpLatitude,_tmpLongitude,_tmpCountryCode);
            } else {
              _tmpListingPosition = null;
            }
            final ListingPriceDbo _tmpPrice;
            if (!(_cursor.isNull(_cursorIndexOfAmount) && _cursor.isNull(_cursorIndexOfCurrency))) {
              final float _tmpAmount;
              _tmpAmount = _cursor.getFloat(_cursorIndexOfAmount);
              final CurrencyCode _tmpCurrency;
              final String _tmp_6;
              _tmp_6 = _cursor.getString(_cursorIndexOfCurrency);
              _tmpCurrency = __currencyConverter.stringToCurrency(_tmp_6);
              _tmpPrice = new ListingPriceDbo(_tmpAmount,_tmpCurrency);
            } else {
              _tmpPrice = null;
            }
            final UserDbo _tmpOwner;
            if (!(_cursor.isNull(_cursorIndexOfKey_1) && _cursor.isNull(_cursorIndexOfUserName) && _cursor.isNull(_cursorIndexOfImage) && _cursor.isNull(_cursorIndexOfContact))) {
              final String _tmpKey_1;
              _tmpKey_1 = _cursor.getString(_cursorIndexOfKey_1);
              final String _tmpUserName;
              _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
              final String _tmpImage;
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
              final String _tmpContact;
              _tmpContact = _cursor.getString(_cursorIndexOfContact);
              _tmpOwner = new UserDbo(_tmpKey_1,_tmpUserName,_tmpImage,_tmpContact);
            } else {
              _tmpOwner = null;
            }
            _result = new ListingDbo(_tmpKey,_tmpTitle,_tmpDescription,_tmpCategory,_tmpState,_tmpCreatedAt,_tmpUpdatedAt,_tmpPictures,_tmpRejectedReason,_tmpTags,_tmpStatus,_tmpErrorReason,_tmpListingPosition,_tmpPrice,_tmpOwner);
          } else {
            // MaybeFromCallable treats a null return as an empty Maybe, so no match completes the
            // Maybe without a value instead of signalling an error.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Suspends and returns the first row matching the key the way byKey does, skipping any row whose
   * status matches 'DELETED'.
   */
  @Override
  public Object byKeyNotDeleted(final String key, final Continuation<? super ListingDbo> $completion) {
    // status NOT LIKE 'DELETED' is NULL, not true, when status is NULL, so rows without a status
    // are excluded as well; the comparison ignores ASCII case, so a status stored as deleted is
    // skipped too.
    final String _sql = "SELECT * FROM listings WHERE `key` LIKE ? AND status NOT LIKE 'DELETED'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    return CoroutinesRoom.execute(__db, false, new Callable<ListingDbo>() {
      @Override
      public ListingDbo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfPictures = CursorUtil.getColumnIndexOrThrow(_cursor, "pictures");
          final int _cursorIndexOfRejectedReason = CursorUtil.getColumnIndexOrThrow(_cursor, "rejected_reason");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfErrorReason = CursorUtil.getColumnIndexOrThrow(_cursor, "error_reason");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "price_amount");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "price_currency");
          final int _cursorIndexOfKey_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_key");
          final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_userName");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_image");
          final int _cursorIndexOfContact = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_contact");
          final ListingDbo _result;
          // Only the first surviving row is mapped; if a key has one deleted and one live row, the
          // deleted one is filtered out before moveToFirst sees any row.
          if(_cursor.moveToFirst()) {
            final String _tmpKey;
            _tmpKey = _cursor.getString(_cursorIndexOfKey);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpCategory;
            _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            final ListingStatus _tmpState;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfState);
            _tmpState = __listingStatusConverter.stringToListingStatus(_tmp);
            final Date _tmpCreatedAt;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            _tmpCreatedAt = __dateConverter.timestampToDate(_tmp_1);
            final Date _tmpUpdatedAt;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            _tmpUpdatedAt = __dateConverter.timestampToDate(_tmp_2);
            final List<String> _tmpPictures;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfPictures);
            _tmpPictures = __listOfStringsConverter.jsonToList(_tmp_3);
            final String _tmpRejectedReason;
            _tmpRejectedReason = _cursor.getString(_cursorIndexOfRejectedReason);
            final List<String> _tmpTags;
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfTags);
            _tmpTags = __listOfStringsConverter.jsonToList(_tmp_4);
            final lanviria.database.SyncStatus _tmpStatus;
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfStatus);
            _tmpStatus = __statusConverter.stringToStatus(_tmp_5);
            final String _tmpErrorReason;
            _tmpErrorReason = _cursor.getString(_cursorIndexOfErrorReason);
            final ListingPosition _tmpListingPosition;
            if (!(_cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfCountryCode))) {
              final double _tmpLatitude;
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
              final double _tmpLongitude;
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
              final String _tmpCountryCode;
              _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
              _tmpListingPosition = new ListingPosition(_tmpLatitude,_tmpLongitude,_tmpCountryCode);
            } else {
              _tmpListingPosition = null;
            }
            final ListingPriceDbo _tmpPrice;
            if (!(_cursor.isNull(_cursorIndexOfAmount) && _cursor.isNull(_cursorIndexOfCurrency))) {
              final float _tmpAmount;
              _tmpAmount = _cursor.getFloat(_cursorIndexOfAmount);
              final CurrencyCode _tmpCurrency;
              final String _tmp_6;
              _tmp_6 = _cursor.getString(_cursorIndexOfCurrency);
              _tmpCurrency = __currencyConverter.stringToCurrency(_tmp_6);
              _tmpPrice = new ListingPriceDbo(_tmpAmount,_tmpCurrency);
            } else {
              _tmpPrice = null;
            }
            final UserDbo _tmpOwner;
            if (!(_cursor.isNull(_cursorIndexOfKey_1) && _cursor.isNull(_cursorIndexOfUserName) && _cursor.isNull(_cursorIndexOfImage) && _cursor.isNull(_cursorIndexOfContact))) {
              final String _tmpKey_1;
              _tmpKey_1 = _cursor.getString(_cursorIndexOfKey_1);
              final String _tmpUserName;
              _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
              final String _tmpImage;
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
              final String _tmpContact;
              _tmpContact = _cursor.getString(_cursorIndexOfContact);
              _tmpOwner = new UserDbo(_tmpKey_1,_tmpUserName,_tmpImage,_tmpContact);
            } else {
              _tmpOwner = null;
            }
            _result = new ListingDbo(_tmpKey,_tmpTitle,_tmpDescription,_tmpCategory,_tmpState,_tmpCreatedAt,_tmpUpdatedAt,_tmpPictures,_tmpRejectedReason,_tmpTags,_tmpStatus,_tmpErrorReason,_tmpListingPosition,_tmpPrice,_tmpOwner);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Released right after the single run, which returns the statement to Room's pool; the
          // callable is never called again, so nothing else needs it.
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Suspends and returns the first listing whose created_at matches id, or null.
   */
  @Override
  public Object byId(final long id, final Continuation<? super ListingDbo> $completion) {
    // The integer id is compared with LIKE, which SQLite applies to the text forms of both sides,
    // so id 42 matches a stored 42, and a row with a NULL created_at never matches.
    final String _sql = "SELECT * FROM listings WHERE created_at LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // No null branch is needed because id is a primitive long; every call binds a real integer.
    _statement.bindLong(_argIndex, id);
    return CoroutinesRoom.execute(__db, false, new Callable<ListingDbo>() {
      @Override
      public ListingDbo call() throws Exception {
        // Same single-run path as byKey: one cursor, mapped at most once, closed and released in
        // the finally.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfPictures = CursorUtil.getColumnIndexOrThrow(_cursor, "pictures");
          final int _cursorIndexOfRejectedReason = CursorUtil.getColumnIndexOrThrow(_cursor, "rejected_reason");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfErrorReason = CursorUtil.getColumnIndexOrThrow(_cursor, "error_reason");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "price_amount");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "price_currency");
          final int _cursorIndexOfKey_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_key");
          final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_userName");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_image");
          final int _cursorIndexOfContact = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_contact");
          final ListingDbo _result;
          if(_cursor.moveToFirst()) {
            final String _tmpKey;
            _tmpKey = _cursor.getString(_cursorIndexOfKey);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpCategory;
            _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            final ListingStatus _tmpState;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfState);
            _tmpState = __listingStatusConverter.stringToListingStatus(_tmp);
            final Date _tmpCreatedAt;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            _tmpCreatedAt = __dateConverter.timestampToDate(_tmp_1);
            final Date _tmpUpdatedAt;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            _tmpUpdatedAt = __dateConverter.timestampToDate(_tmp_2);
            final List<String> _tmpPictures;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfPictures);
            _tmpPictures = __listOfStringsConverter.jsonToList(_tmp_3);
            final String _tmpRejectedReason;
            _tmpRejectedReason = _cursor.getString(_cursorIndexOfRejectedReason);
            final List<String> _tmpTags;
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfTags);
            _tmpTags = __listOfStringsConverter.jsonToList(_tmp_4);
            final lanviria.database.SyncStatus _tmpStatus;
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfStatus);
            _tmpStatus = __statusConverter.stringToStatus(_tmp_5);
            final String _tmpErrorReason;
            _tmpErrorReason = _cursor.getString(_cursorIndexOfErrorReason);
            final ListingPosition _tmpListingPosition;
            if (!(_cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfCountryCode))) {
              final double _tmpLatitude;
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
              final double _tmpLongitude;
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
              final String _tmpCountryCode;
              _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
              _tmpListingPosition = new ListingPosition(_tmpLatitude,_tmpLongitude,_tmpCountryCode);
            } else {
              _tmpListingPosition = null;
            }
            final ListingPriceDbo _tmpPrice;
            if (!(_cursor.isNull(_cursorIndexOfAmount) && _cursor.isNull(_cursorIndexOfCurrency))) {
              final float _tmpAmount;
              _tmpAmount = _cursor.getFloat(_cursorIndexOfAmount);
              final CurrencyCode _tmpCurrency;
              final String _tmp_6;
              _tmp_6 = _cursor.getString(_cursorIndexOfCurrency);
              _tmpCurrency = __currencyConverter.stringToCurrency(_tmp_6);
              _tmpPrice = new ListingPriceDbo(_tmpAmount,_tmpCurrency);
            } else {
              _tmpPrice = null;
            }
            final UserDbo _tmpOwner;
            if (!(_cursor.isNull(_cursorIndexOfKey_1) && _cursor.isNull(_cursorIndexOfUserName) && _cursor.isNull(_cursorIndexOfImage) && _cursor.isNull(_cursorIndexOfContact))) {
              final String _tmpKey_1;
              _tmpKey_1 = _cursor.getString(_cursorIndexOfKey_1);
              final String _tmpUserName;
              _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
              final String _tmpImage;
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
              final String _tmpContact;
              _tmpContact = _cursor.getString(_cursorIndexOfContact);
              _tmpOwner = new UserDbo(_tmpKey_1,_tmpUserName,_tmpImage,_tmpContact);
            } else {
              _tmpOwner = null;
            }
            _result = new ListingDbo(_tmpKey,_tmpTitle,_tmpDescription,_tmpCategory,_tmpState,_tmpCreatedAt,_tmpUpdatedAt,_tmpPictures,_tmpRejectedReason,_tmpTags,_tmpStatus,_tmpErrorReason,_tmpListingPosition,_tmpPrice,_tmpOwner);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * byId plus the status NOT LIKE 'DELETED' filter: a listing marked deleted reads as absent, and
   * the result is then null.
   */
  @Override
  public Object byIdNotDeleted(final long id, final Continuation<? super ListingDbo> $completion) {
    final String _sql = "SELECT * FROM listings WHERE created_at LIKE ? AND status NOT LIKE 'DELETED'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return CoroutinesRoom.execute(__db, false, new Callable<ListingDbo>() {
      @Override
      public ListingDbo call() throws Exception {
        // The filter on status applies before moveToFirst, so if a deleted and a live row share
        // the timestamp, the live one is returned.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfPictures = CursorUtil.getColumnIndexOrThrow(_cursor, "pictures");
          final int _cursorIndexOfRejectedReason = CursorUtil.getColumnIndexOrThrow(_cursor, "rejected_reason");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfErrorReason = CursorUtil.getColumnIndexOrThrow(_cursor, "error_reason");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "price_amount");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "price_currency");
          final int _cursorIndexOfKey_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_key");
          final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_userName");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_image");
          final int _cursorIndexOfContact = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_contact");
          final ListingDbo _result;
          if(_cursor.moveToFirst()) {
            final String _tmpKey;
            _tmpKey = _cursor.getString(_cursorIndexOfKey);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpCategory;
            _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            final ListingStatus _tmpState;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfState);
            _tmpState = __listingStatusConverter.stringToListingStatus(_tmp);
            final Date _tmpCreatedAt;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            _tmpCreatedAt = __dateConverter.timestampToDate(_tmp_1);
            final Date _tmpUpdatedAt;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            _tmpUpdatedAt = __dateConverter.timestampToDate(_tmp_2);
            final List<String> _tmpPictures;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfPictures);
            _tmpPictures = __listOfStringsConverter.jsonToList(_tmp_3);
            final String _tmpRejectedReason;
            _tmpRejectedReason = _cursor.getString(_cursorIndexOfRejectedReason);
            final List<String> _tmpTags;
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfTags);
            _tmpTags = __listOfStringsConverter.jsonToList(_tmp_4);
            final lanviria.database.SyncStatus _tmpStatus;
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfStatus);
            _tmpStatus = __statusConverter.stringToStatus(_tmp_5);
            final String _tmpErrorReason;
            _tmpErrorReason = _cursor.getString(_cursorIndexOfErrorReason);
            final ListingPosition _tmpListingPosition;
            if (!(_cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfCountryCode))) {
              final double _tmpLatitude;
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
              final double _tmpLongitude;
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
              final String _tmpCountryCode;
              _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
              _tmpListingPosition = new ListingPosition(_tmpLatitude,_tmpLongitude,_tmpCountryCode);
            } else {
              _tmpListingPosition = null;
            }
            final ListingPriceDbo _tmpPrice;
            if (!(_cursor.isNull(_cursorIndexOfAmount) && _cursor.isNull(_cursorIndexOfCurrency))) {
              final float _tmpAmount;
              _tmpAmount = _cursor.getFloat(_cursorIndexOfAmount);
              final CurrencyCode _tmpCurrency;
              final String _tmp_6;
              _tmp_6 = _cursor.getString(_cursorIndexOfCurrency);
              _tmpCurrency = __currencyConverter.stringToCurrency(_tmp_6);
              _tmpPrice = new ListingPriceDbo(_tmpAmount,_tmpCurrency);
            } else {
              _tmpPrice = null;
            }
            final UserDbo _tmpOwner;
            if (!(_cursor.isNull(_cursorIndexOfKey_1) && _cursor.isNull(_cursorIndexOfUserName) && _cursor.isNull(_cursorIndexOfImage) && _cursor.isNull(_cursorIndexOfContact))) {
              final String _tmpKey_1;
              _tmpKey_1 = _cursor.getString(_cursorIndexOfKey_1);
              final String _tmpUserName;
              _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
              final String _tmpImage;
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
              final String _tmpContact;
              _tmpContact = _cursor.getString(_cursorIndexOfContact);
              _tmpOwner = new UserDbo(_tmpKey_1,_tmpUserName,_tmpImage,_tmpContact);
            } else {
              _tmpOwner = null;
            }
            _result = new ListingDbo(_tmpKey,_tmpTitle,_tmpDescription,_tmpCategory,_tmpState,_tmpCreatedAt,_tmpUpdatedAt,_tmpPictures,_tmpRejectedReason,_tmpTags,_tmpStatus,_tmpErrorReason,_tmpListingPosition,_tmpPrice,_tmpOwner);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Same lookup as byId, returned as an Single. When no row matches, call() throws
   * EmptyResultSetException instead of returning null.
   */
  @Override
  public Single<ListingDbo> byIdSingle(final long id) {
    // Same SQL and binding as byId; the difference lies in the reactive wrapper and in how an
    // absent row is reported.
    final String _sql = "SELECT * FROM listings WHERE created_at LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // createSingle runs call() for each subscriber; the id stays bound on _statement, so every
    // subscription looks up the same timestamp.
    return RxRoom.createSingle(new Callable<ListingDbo>() {
      @Override
      public ListingDbo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfPictures = CursorUtil.getColumnIndexOrThrow(_cursor, "pictures");
          final int _cursorIndexOfRejectedReason = CursorUtil.getColumnIndexOrThrow(_cursor, "rejected_reason");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfErrorReason = CursorUtil.getColumnIndexOrThrow(_cursor, "error_reason");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "price_amount");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "price_currency");
          final int _cursorIndexOfKey_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_key");
          final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_userName");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_image");
          final int _cursorIndexOfContact = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_contact");
          final ListingDbo _result;
          if(_cursor.moveToFirst()) {
            final String _tmpKey;
            _tmpKey = _cursor.getString(_cursorIndexOfKey);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpCategory;
            _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            final ListingStatus _tmpState;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfState);
            _tmpState = __listingStatusConverter.stringToListingStatus(_tmp);
            final Date _tmpCreatedAt;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            _tmpCreatedAt = __dateConverter.timestampToDate(_tmp_1);
            final Date _tmpUpdatedAt;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            _tmpUpdatedAt = __dateConverter.timestampToDate(_tmp_2);
            final List<String> _tmpPictures;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfPictures);
            _tmpPictures = __listOfStringsConverter.jsonToList(_tmp_3);
            final String _tmpRejectedReason;
            _tmpRejectedReason = _cursor.getString(_cursorIndexOfRejectedReason);
            final List<String> _tmpTags;
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfTags);
            _tmpTags = __listOfStringsConverter.jsonToList(_tmp_4);
            final lanviria.database.SyncStatus _tmpStatus;
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfStatus);
            _tmpStatus = __statusConverter.stringToStatus(_tmp_5);
            final String _tmpErrorReason;
            _tmpErrorReason = _cursor.getString(_cursorIndexOfErrorReason);
            final ListingPosition _tmpListingPosition;
            if (!(_cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfCountryCode))) {
              final double _tmpLatitude;
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
              final double _tmpLongitude;
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
              final String _tmpCountryCode;
              _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
              _tmpListingPosition = new ListingPosition(_tmpLatitude,_tmpLongitude,_tmpCountryCode);
            } else {
              _tmpListingPosition = null;
            }
            final ListingPriceDbo _tmpPrice;
            if (!(_cursor.isNull(_cursorIndexOfAmount) && _cursor.isNull(_cursorIndexOfCurrency))) {
              final float _tmpAmount;
              _tmpAmount = _cursor.getFloat(_cursorIndexOfAmount);
              final CurrencyCode _tmpCurrency;
              final String _tmp_6;
              _tmp_6 = _cursor.getString(_cursorIndexOfCurrency);
              _tmpCurrency = __currencyConverter.stringToCurrency(_tmp_6);
              _tmpPrice = new ListingPriceDbo(_tmpAmount,_tmpCurrency);
            } else {
              _tmpPrice = null;
            }
            final UserDbo _tmpOwner;
            if (!(_cursor.isNull(_cursorIndexOfKey_1) && _cursor.isNull(_cursorIndexOfUserName) && _cursor.isNull(_cursorIndexOfImage) && _cursor.isNull(_cursorIndexOfContact))) {
              final String _tmpKey_1;
              _tmpKey_1 = _cursor.getString(_cursorIndexOfKey_1);
              final String _tmpUserName;
              _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
              final String _tmpImage;
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
              final String _tmpContact;
              _tmpContact = _cursor.getString(_cursorIndexOfContact);
              _tmpOwner = new UserDbo(_tmpKey_1,_tmpUserName,_tmpImage,_tmpContact);
            } else {
              _tmpOwner = null;
            }
            _result = new ListingDbo(_tmpKey,_tmpTitle,_tmpDescription,_tmpCategory,_tmpState,_tmpCreatedAt,_tmpUpdatedAt,_tmpPictures,_tmpRejectedReason,_tmpTags,_tmpStatus,_tmpErrorReason,_tmpListingPosition,_tmpPrice,_tmpOwner);
          } else {
            // An empty cursor leaves _result null; a Single cannot carry null, so the check below
            // turns that case into an error for the subscriber.
            _result = null;
          }
          // The message appends _statement.getSql() to the fixed text. The exception is thrown inside the
          // try, so the cursor is still closed by the finally.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // release returns _statement to Room's pool only once this callable is finalized, since any
      // later subscription still needs its bound id.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Suspends and returns every listing row, in no stated order; an empty table gives an empty
   * list, not null.
   */
  @Override
  public Object all(final Continuation<? super List<ListingDbo>> $completion) {
    final String _sql = "SELECT * FROM listings";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.execute(__db, false, new Callable<List<ListingDbo>>() {
      @Override
      public List<ListingDbo> call() throws Exception {
        // One cursor over the whole table, mapped row by row; a conversion failure on any row
        // throws out of call() after the finally closes the cursor and releases the statement.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfPictures = CursorUtil.getColumnIndexOrThrow(_cursor, "pictures");
          final int _cursorIndexOfRejectedReason = CursorUtil.getColumnIndexOrThrow(_cursor, "rejected_reason");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfErrorReason = CursorUtil.getColumnIndexOrThrow(_cursor, "error_reason");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "price_amount");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "price_currency");
          final int _cursorIndexOfKey_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_key");
          final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_userName");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_image");
          final int _cursorIndexOfContact = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_contact");
          // Presized with getCount, so for a large table the list is allocated once at the full
          // size before any row is mapped.
          final List<ListingDbo> _result = new ArrayList<ListingDbo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _tmpKey;
            _tmpKey = _cursor.getString(_cursorIndexOfKey);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpCategory;
            _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            final ListingStatus _tmpState;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfState);
            _tmpState = __listingStatusConverter.stringToListingStatus(_tmp);
            final Date _tmpCreatedAt;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            _tmpCreatedAt = __dateConverter.timestampToDate(_tmp_1);
            final Date _tmpUpdatedAt;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            _tmpUpdatedAt = __dateConverter.timestampToDate(_tmp_2);
            final List<String> _tmpPictures;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfPictures);
            _tmpPictures = __listOfStringsConverter.jsonToList(_tmp_3);
            final String _tmpRejectedReason;
            _tmpRejectedReason = _cursor.getString(_cursorIndexOfRejectedReason);
            final List<String> _tmpTags;
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfTags);
            _tmpTags = __listOfStringsConverter.jsonToList(_tmp_4);
            final lanviria.database.SyncStatus _tmpStatus;
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfStatus);
            _tmpStatus = __statusConverter.stringToStatus(_tmp_5);
            final String _tmpErrorReason;
            _tmpErrorReason = _cursor.getString(_cursorIndexOfErrorReason);
            final ListingPosition _tmpListingPosition;
            if (!(_cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfCountryCode))) {
              final double _tmpLatitude;
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
              final double _tmpLongitude;
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
              final String _tmpCountryCode;
              _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
              _tmpListingPosition = new ListingPosition(_tmpLatitude,_tmpLongitude,_tmpCountryCode);
            } else {
              _tmpListingPosition = null;
            }
            final ListingPriceDbo _tmpPrice;
            if (!(_cursor.isNull(_cursorIndexOfAmount) && _cursor.isNull(_cursorIndexOfCurrency))) {
              final float _tmpAmount;
              _tmpAmount = _cursor.getFloat(_cursorIndexOfAmount);
              final CurrencyCode _tmpCurrency;
              final String _tmp_6;
              _tmp_6 = _cursor.getString(_cursorIndexOfCurrency);
              _tmpCurrency = __currencyConverter.stringToCurrency(_tmp_6);
              _tmpPrice = new ListingPriceDbo(_tmpAmount,_tmpCurrency);
            } else {
              _tmpPrice = null;
            }
            final UserDbo _tmpOwner;
            if (!(_cursor.isNull(_cursorIndexOfKey_1) && _cursor.isNull(_cursorIndexOfUserName) && _cursor.isNull(_cursorIndexOfImage) && _cursor.isNull(_cursorIndexOfContact))) {
              final String _tmpKey_1;
              _tmpKey_1 = _cursor.getString(_cursorIndexOfKey_1);
              final String _tmpUserName;
              _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
              final String _tmpImage;
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
              final String _tmpContact;
              _tmpContact = _cursor.getString(_cursorIndexOfContact);
              _tmpOwner = new UserDbo(_tmpKey_1,_tmpUserName,_tmpImage,_tmpContact);
            } else {
              _tmpOwner = null;
            }
            final ListingDbo _item;
            _item = new ListingDbo(_tmpKey,_tmpTitle,_tmpDescription,_tmpCategory,_tmpState,_tmpCreatedAt,_tmpUpdatedAt,_tmpPictures,_tmpRejectedReason,_tmpTags,_tmpStatus,_tmpErrorReason,_tmpListingPosition,_tmpPrice,_tmpOwner);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Every listing whose status is not like 'DELETED'; rows with a NULL status drop out too,
   * because NOT LIKE against NULL is not true.
   */
  @Override
  public Object allNotDeleted(final Continuation<? super List<ListingDbo>> $completion) {
    final String _sql = "SELECT * FROM listings WHERE status NOT LIKE 'DELETED'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.execute(__db, false, new Callable<List<ListingDbo>>() {
      @Override
      public List<ListingDbo> call() throws Exception {
        // Same mapping as all, so the only difference between the two results is the WHERE filter
        // on status.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfPictures = CursorUtil.getColumnIndexOrThrow(_cursor, "pictures");
          final int _cursorIndexOfRejectedReason = CursorUtil.getColumnIndexOrThrow(_cursor, "rejected_reason");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfErrorReason = CursorUtil.getColumnIndexOrThrow(_cursor, "error_reason");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "price_amount");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "price_currency");
          final int _cursorIndexOfKey_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_key");
          final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_userName");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_image");
          final int _cursorIndexOfContact = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_contact");
          final List<ListingDbo> _result = new ArrayList<ListingDbo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _tmpKey;
            _tmpKey = _cursor.getString(_cursorIndexOfKey);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpCategory;
            _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            final ListingStatus _tmpState;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfState);
            _tmpState = __listingStatusConverter.stringToListingStatus(_tmp);
            final Date _tmpCreatedAt;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            _tmpCreatedAt = __dateConverter.timestampToDate(_tmp_1);
            final Date _tmpUpdatedAt;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            _tmpUpdatedAt = __dateConverter.timestampToDate(_tmp_2);
            final List<String> _tmpPictures;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfPictures);
            _tmpPictures = __listOfStringsConverter.jsonToList(_tmp_3);
            final String _tmpRejectedReason;
            _tmpRejectedReason = _cursor.getString(_cursorIndexOfRejectedReason);
            final List<String> _tmpTags;
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfTags);
            _tmpTags = __listOfStringsConverter.jsonToList(_tmp_4);
            final lanviria.database.SyncStatus _tmpStatus;
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfStatus);
            _tmpStatus = __statusConverter.stringToStatus(_tmp_5);
            final String _tmpErrorReason;
            _tmpErrorReason = _cursor.getString(_cursorIndexOfErrorReason);
            final ListingPosition _tmpListingPosition;
            if (!(_cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfCountryCode))) {
              final double _tmpLatitude;
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
              final double _tmpLongitude;
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
              final String _tmpCountryCode;
              _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
              _tmpListingPosition = new ListingPosition(_tmpLatitude,_tmpLongitude,_tmpCountryCode);
            } else {
              _tmpListingPosition = null;
            }
            final ListingPriceDbo _tmpPrice;
            if (!(_cursor.isNull(_cursorIndexOfAmount) && _cursor.isNull(_cursorIndexOfCurrency))) {
              final float _tmpAmount;
              _tmpAmount = _cursor.getFloat(_cursorIndexOfAmount);
              final CurrencyCode _tmpCurrency;
              final String _tmp_6;
              _tmp_6 = _cursor.getString(_cursorIndexOfCurrency);
              _tmpCurrency = __currencyConverter.stringToCurrency(_tmp_6);
              _tmpPrice = new ListingPriceDbo(_tmpAmount,_tmpCurrency);
            } else {
              _tmpPrice = null;
            }
            final UserDbo _tmpOwner;
            if (!(_cursor.isNull(_cursorIndexOfKey_1) && _cursor.isNull(_cursorIndexOfUserName) && _cursor.isNull(_cursorIndexOfImage) && _cursor.isNull(_cursorIndexOfContact))) {
              final String _tmpKey_1;
              _tmpKey_1 = _cursor.getString(_cursorIndexOfKey_1);
              final String _tmpUserName;
              _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
              final String _tmpImage;
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
              final String _tmpContact;
              _tmpContact = _cursor.getString(_cursorIndexOfContact);
              _tmpOwner = new UserDbo(_tmpKey_1,_tmpUserName,_tmpImage,_tmpContact);
            } else {
              _tmpOwner = null;
            }
            final ListingDbo _item;
            _item = new ListingDbo(_tmpKey,_tmpTitle,_tmpDescription,_tmpCategory,_tmpState,_tmpCreatedAt,_tmpUpdatedAt,_tmpPictures,_tmpRejectedReason,_tmpTags,_tmpStatus,_tmpErrorReason,_tmpListingPosition,_tmpPrice,_tmpOwner);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Suspends and returns all listings whose status text matches the converted status.
   */
  @Override
  public Object byStatus(final lanviria.database.SyncStatus status,
      final Continuation<? super List<ListingDbo>> $completion) {
    final String _sql = "SELECT * FROM listings WHERE status LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The enum goes through the same converter used on writes, so the bound text is what insert
    // would have stored for that status; LIKE then compares it ignoring ASCII case.
    final String _tmp = __statusConverter.statusToString(status);
    // A null status, or a null converter result, takes the bindNull branch. Otherwise the text is bound
    // with n.
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    return CoroutinesRoom.execute(__db, false, new Callable<List<ListingDbo>>() {
      @Override
      public List<ListingDbo> call() throws Exception {
        // _tmp holds the bound status text, which is why the row-level temporaries in this method
        // start at _tmp_1 and run one number higher than in the other readers.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfPictures = CursorUtil.getColumnIndexOrThrow(_cursor, "pictures");
          final int _cursorIndexOfRejectedReason = CursorUtil.getColumnIndexOrThrow(_cursor, "rejected_reason");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfErrorReason = CursorUtil.getColumnIndexOrThrow(_cursor, "error_reason");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "price_amount");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "price_currency");
          final int _cursorIndexOfKey_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_key");
          final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_userName");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_image");
          final int _cursorIndexOfContact = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_contact");
          final List<ListingDbo> _result = new ArrayList<ListingDbo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _tmpKey;
            _tmpKey = _cursor.getString(_cursorIndexOfKey);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpCategory;
            _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            final ListingStatus _tmpState;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfState);
            _tmpState = __listingStatusConverter.stringToListingStatus(_tmp_1);
            final Date _tmpCreatedAt;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            _tmpCreatedAt = __dateConverter.timestampToDate(_tmp_2);
            final Date _tmpUpdatedAt;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            _tmpUpdatedAt = __dateConverter.timestampToDate(_tmp_3);
            final List<String> _tmpPictures;
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfPictures);
            _tmpPictures = __listOfStringsConverter.jsonToList(_tmp_4);
            final String _tmpRejectedReason;
            _tmpRejectedReason = _cursor.getString(_cursorIndexOfRejectedReason);
            final List<String> _tmpTags;
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfTags);
            _tmpTags = __listOfStringsConverter.jsonToList(_tmp_5);
            final lanviria.database.SyncStatus _tmpStatus;
            final String _tmp_6;
            _tmp_6 = _cursor.getString(_cursorIndexOfStatus);
            _tmpStatus = __statusConverter.stringToStatus(_tmp_6);
            final String _tmpErrorReason;
            _tmpErrorReason = _cursor.getString(_cursorIndexOfErrorReason);
            final ListingPosition _tmpListingPosition;
            if (!(_cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfCountryCode))) {
              final double _tmpLatitude;
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
              final double _tmpLongitude;
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
              final String _tmpCountryCode;
              _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
              _tmpListingPosition = new ListingPosition(_tmpLatitude,_tmpLongitude,_tmpCountryCode);
            } else {
              _tmpListingPosition = null;
            }
            final ListingPriceDbo _tmpPrice;
            if (!(_cursor.isNull(_cursorIndexOfAmount) && _cursor.isNull(_cursorIndexOfCurrency))) {
              final float _tmpAmount;
              _tmpAmount = _cursor.getFloat(_cursorIndexOfAmount);
              final CurrencyCode _tmpCurrency;
              final String _tmp_7;
              _tmp_7 = _cursor.getString(_cursorIndexOfCurrency);
              _tmpCurrency = __currencyConverter.stringToCurrency(_tmp_7);
              _tmpPrice = new ListingPriceDbo(_tmpAmount,_tmpCurrency);
            } else {
              _tmpPrice = null;
            }
            final UserDbo _tmpOwner;
            if (!(_cursor.isNull(_cursorIndexOfKey_1) && _cursor.isNull(_cursorIndexOfUserName) && _cursor.isNull(_cursorIndexOfImage) && _cursor.isNull(_cursorIndexOfContact))) {
              final String _tmpKey_1;
              _tmpKey_1 = _cursor.getString(_cursorIndexOfKey_1);
              final String _tmpUserName;
              _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
              final String _tmpImage;
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
              final String _tmpContact;
              _tmpContact = _cursor.getString(_cursorIndexOfContact);
              _tmpOwner = new UserDbo(_tmpKey_1,_tmpUserName,_tmpImage,_tmpContact);
            } else {
              _tmpOwner = null;
            }
            final ListingDbo _item;
            _item = new ListingDbo(_tmpKey,_tmpTitle,_tmpDescription,_tmpCategory,_tmpState,_tmpCreatedAt,_tmpUpdatedAt,_tmpPictures,_tmpRejectedReason,_tmpTags,_tmpStatus,_tmpErrorReason,_tmpListingPosition,_tmpPrice,_tmpOwner);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Flowable form of byStatus: the status is converted and bound once, at this call, and every
   * later emission re-runs the query with that same text.
   */
  @Override
  public Flowable<List<ListingDbo>> byStatusFlowable(
      final lanviria.database.SyncStatus status) {
    final String _sql = "SELECT * FROM listings WHERE status LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp = __statusConverter.statusToString(status);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    // listings is the only table observed; changes to any other table never trigger a new list
    // here.
    return RxRoom.createFlowable(__db, false, new String[] {"listings"}, new Callable<List<ListingDbo>>() {
      @Override
      public List<ListingDbo> call() throws Exception {
        // Each run opens its own cursor on the shared bound statement, so two emissions never
        // share a cursor even though they share the statement.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfPictures = CursorUtil.getColumnIndexOrThrow(_cursor, "pictures");
          final int _cursorIndexOfRejectedReason = CursorUtil.getColumnIndexOrThrow(_cursor, "rejected_reason");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfErrorReason = CursorUtil.getColumnIndexOrThrow(_cursor, "error_reason");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "price_amount");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "price_currency");
          final int _cursorIndexOfKey_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_key");
          final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_userName");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_image");
          final int _cursorIndexOfContact = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_contact");
          final List<ListingDbo> _result = new ArrayList<ListingDbo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _tmpKey;
            _tmpKey = _cursor.getString(_cursorIndexOfKey);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpCategory;
            _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            final ListingStatus _tmpState;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfState);
            _tmpState = __listingStatusConverter.stringToListingStatus(_tmp_1);
            final Date _tmpCreatedAt;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            _tmpCreatedAt = __dateConverter.timestampToDate(_tmp_2);
            final Date _tmpUpdatedAt;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            _tmpUpdatedAt = __dateConverter.timestampToDate(_tmp_3);
            final List<String> _tmpPictures;
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfPictures);
            _tmpPictures = __listOfStringsConverter.jsonToList(_tmp_4);
            final String _tmpRejectedReason;
            _tmpRejectedReason = _cursor.getString(_cursorIndexOfRejectedReason);
            final List<String> _tmpTags;
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfTags);
            _tmpTags = __listOfStringsConverter.jsonToList(_tmp_5);
            final lanviria.database.SyncStatus _tmpStatus;
            final String _tmp_6;
            _tmp_6 = _cursor.getString(_cursorIndexOfStatus);
            _tmpStatus = __statusConverter.stringToStatus(_tmp_6);
            final String _tmpErrorReason;
            _tmpErrorReason = _cursor.getString(_cursorIndexOfErrorReason);
            final ListingPosition _tmpListingPosition;
            if (!(_cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfCountryCode))) {
              final double _tmpLatitude;
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
              final double _tmpLongitude;
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
              final String _tmpCountryCode;
              _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
              _tmpListingPosition = new ListingPosition(_tmpLatitude,_tmpLongitude,_tmpCountryCode);
            } else {
              _tmpListingPosition = null;
            }
            final ListingPriceDbo _tmpPrice;
            if (!(_cursor.isNull(_cursorIndexOfAmount) && _cursor.isNull(_cursorIndexOfCurrency))) {
              final float _tmpAmount;
              _tmpAmount = _cursor.getFloat(_cursorIndexOfAmount);
              final CurrencyCode _tmpCurrency;
              final String _tmp_7;
              _tmp_7 = _cursor.getString(_cursorIndexOfCurrency);
              _tmpCurrency = __currencyConverter.stringToCurrency(_tmp_7);
              _tmpPrice = new ListingPriceDbo(_tmpAmount,_tmpCurrency);
            } else {
              _tmpPrice = null;
            }
            final UserDbo _tmpOwner;
            if (!(_cursor.isNull(_cursorIndexOfKey_1) && _cursor.isNull(_cursorIndexOfUserName) && _cursor.isNull(_cursorIndexOfImage) && _cursor.isNull(_cursorIndexOfContact))) {
              final String _tmpKey_1;
              _tmpKey_1 = _cursor.getString(_cursorIndexOfKey_1);
              final String _tmpUserName;
              _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
              final String _tmpImage;
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
              final String _tmpContact;
              _tmpContact = _cursor.getString(_cursorIndexOfContact);
              _tmpOwner = new UserDbo(_tmpKey_1,_tmpUserName,_tmpImage,_tmpContact);
            } else {
              _tmpOwner = null;
            }
            final ListingDbo _item;
            _item = new ListingDbo(_tmpKey,_tmpTitle,_tmpDescription,_tmpCategory,_tmpState,_tmpCreatedAt,_tmpUpdatedAt,_tmpPictures,_tmpRejectedReason,_tmpTags,_tmpStatus,_tmpErrorReason,_tmpListingPosition,_tmpPrice,_tmpOwner);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement bound above is shared by every run of call(), so release() waits until finalize.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Suspends and returns the listings whose state column matches the given ListingStatus after
   * conversion.
   */
  @Override
  public Object byState(final ListingStatus state,
      final Continuation<? super List<ListingDbo>> $completion) {
    // Filters on state, not status: state holds the ListingStatus text, while status holds the
    // SyncStatus that most other queries filter on.
    final String _sql = "SELECT * FROM listings WHERE state LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null state or a null converted text binds NULL, and state LIKE NULL matches no row, so the
    // result is then an empty list.
    final String _tmp = __listingStatusConverter.listingStatusToString(state);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    return CoroutinesRoom.execute(__db, false, new Callable<List<ListingDbo>>() {
      @Override
      public List<ListingDbo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfPictures = CursorUtil.getColumnIndexOrThrow(_cursor, "pictures");
          final int _cursorIndexOfRejectedReason = CursorUtil.getColumnIndexOrThrow(_cursor, "rejected_reason");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfErrorReason = CursorUtil.getColumnIndexOrThrow(_cursor, "error_reason");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "price_amount");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "price_currency");
          final int _cursorIndexOfKey_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_key");
          final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_userName");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_image");
          final int _cursorIndexOfContact = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_contact");
          final List<ListingDbo> _result = new ArrayList<ListingDbo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _tmpKey;
            _tmpKey = _cursor.getString(_cursorIndexOfKey);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpCategory;
            _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            final ListingStatus _tmpState;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfState);
            _tmpState = __listingStatusConverter.stringToListingStatus(_tmp_1);
            final Date _tmpCreatedAt;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            _tmpCreatedAt = __dateConverter.timestampToDate(_tmp_2);
            final Date _tmpUpdatedAt;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            _tmpUpdatedAt = __dateConverter.timestampToDate(_tmp_3);
            final List<String> _tmpPictures;
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfPictures);
            _tmpPictures = __listOfStringsConverter.jsonToList(_tmp_4);
            final String _tmpRejectedReason;
            _tmpRejectedReason = _cursor.getString(_cursorIndexOfRejectedReason);
            final List<String> _tmpTags;
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfTags);
            _tmpTags = __listOfStringsConverter.jsonToList(_tmp_5);
            final lanviria.database.SyncStatus _tmpStatus;
            final String _tmp_6;
            _tmp_6 = _cursor.getString(_cursorIndexOfStatus);
            _tmpStatus = __statusConverter.stringToStatus(_tmp_6);
            final String _tmpErrorReason;
            _tmpErrorReason = _cursor.getString(_cursorIndexOfErrorReason);
            final ListingPosition _tmpListingPosition;
            if (!(_cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfCountryCode))) {
              final double _tmpLatitude;
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
              final double _tmpLongitude;
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
              final String _tmpCountryCode;
              _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
              _tmpListingPosition = new ListingPosition(_tmpLatitude,_tmpLongitude,_tmpCountryCode);
            } else {
              _tmpListingPosition = null;
            }
            final ListingPriceDbo _tmpPrice;
            if (!(_cursor.isNull(_cursorIndexOfAmount) && _cursor.isNull(_cursorIndexOfCurrency))) {
              final float _tmpAmount;
              _tmpAmount = _cursor.getFloat(_cursorIndexOfAmount);
              final CurrencyCode _tmpCurrency;
              final String _tmp_7;
              _tmp_7 = _cursor.getString(_cursorIndexOfCurrency);
              _tmpCurrency = __currencyConverter.stringToCurrency(_tmp_7);
              _tmpPrice = new ListingPriceDbo(_tmpAmount,_tmpCurrency);
            } else {
              _tmpPrice = null;
            }
            final UserDbo _tmpOwner;
            if (!(_cursor.isNull(_cursorIndexOfKey_1) && _cursor.isNull(_cursorIndexOfUserName) && _cursor.isNull(_cursorIndexOfImage) && _cursor.isNull(_cursorIndexOfContact))) {
              final String _tmpKey_1;
              _tmpKey_1 = _cursor.getString(_cursorIndexOfKey_1);
              final String _tmpUserName;
              _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
              final String _tmpImage;
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
              final String _tmpContact;
              _tmpContact = _cursor.getString(_cursorIndexOfContact);
              _tmpOwner = new UserDbo(_tmpKey_1,_tmpUserName,_tmpImage,_tmpContact);
            } else {
              _tmpOwner = null;
            }
            final ListingDbo _item;
            _item = new ListingDbo(_tmpKey,_tmpTitle,_tmpDescription,_tmpCategory,_tmpState,_tmpCreatedAt,_tmpUpdatedAt,_tmpPictures,_tmpRejectedReason,_tmpTags,_tmpStatus,_tmpErrorReason,_tmpListingPosition,_tmpPrice,_tmpOwner);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Paged rows for one status, newest updated_at first. Each create() builds a new LimitOffsetDataSource over the
   * same statement, bound once with the status given here.
   */
  @Override
  public DataSource.Factory<Integer, ListingDbo> listingsDataSourceByStatus(
      final lanviria.database.SyncStatus status) {
    // Newest updated_at first; SQLite sorts NULL as smaller than any value, so rows with a NULL
    // updated_at come last under DESC.
    final String _sql = "SELECT * FROM listings WHERE status LIKE ? ORDER BY updated_at DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The status is converted and bound here, once, when the factory is made, not each time a page
    // is loaded.
    final String _tmp = __statusConverter.statusToString(status);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    // Every DataSource this factory creates shares the bound statement, so paging a different
    // status needs a new factory from a new call.
    return new DataSource.Factory<Integer, ListingDbo>() {
      @Override
      public LimitOffsetDataSource<ListingDbo> create() {
        // LimitOffsetDataSource runs the statement with LIMIT and OFFSET for each page and
        // invalidates itself when listings changes; the pager then calls create() again for a
        // fresh source over the same statement.
        return new LimitOffsetDataSource<ListingDbo>(__db, _statement, false, new String[]{"listings"}) {
          @Override
          public List<ListingDbo> convertRows(final Cursor cursor) {
            // convertRows gets a cursor for one page at a time; column indexes are looked up for
            // each page, and each row is mapped exactly as the suspend queries do.
            final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(cursor, "key");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(cursor, "category");
            final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(cursor, "state");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "updated_at");
            final int _cursorIndexOfPictures = CursorUtil.getColumnIndexOrThrow(cursor, "pictures");
            final int _cursorIndexOfRejectedReason = CursorUtil.getColumnIndexOrThrow(cursor, "rejected_reason");
            final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(cursor, "tags");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            final int _cursorIndexOfErrorReason = CursorUtil.getColumnIndexOrThrow(cursor, "error_reason");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
            final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(cursor, "countryCode");
            final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(cursor, "price_amount");
            final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(cursor, "price_currency");
            final int _cursorIndexOfKey_1 = CursorUtil.getColumnIndexOrThrow(cursor, "owner_key");
            final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(cursor, "owner_userName");
            final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(cursor, "owner_image");
            final int _cursorIndexOfContact = CursorUtil.getColumnIndexOrThrow(cursor, "owner_contact");
            // getCount here is the size of the current page, not of the whole result, so the list
            // holds one page of ListingDbo values.
            final List<ListingDbo> _result = new ArrayList<ListingDbo>(cursor.getCount());
            while (cursor.moveToNext()) {
              final String _tmpKey;
              _tmpKey = cursor.getString(_cursorIndexOfKey);
              final String _tmpTitle;
              _tmpTitle = cursor.getString(_cursorIndexOfTitle);
              final String _tmpDescription;
              _tmpDescription = cursor.getString(_cursorIndexOfDescription);
              final String _tmpCategory;
              _tmpCategory = cursor.getString(_cursorIndexOfCategory);
              final ListingStatus _tmpState;
              final String _tmp;
              _tmp = cursor.getString(_cursorIndexOfState);
              _tmpState = __listingStatusConverter.stringToListingStatus(_tmp);
              final Date _tmpCreatedAt;
              final Long _tmp_1;
              if (cursor.isNull(_cursorIndexOfCreatedAt)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = cursor.getLong(_cursorIndexOfCreatedAt);
              }
              _tmpCreatedAt = __dateConverter.timestampToDate(_tmp_1);
              final Date _tmpUpdatedAt;
              final Long _tmp_2;
              if (cursor.isNull(_cursorIndexOfUpdatedAt)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = cursor.getLong(_cursorIndexOfUpdatedAt);
              }
              _tmpUpdatedAt = __dateConverter.timestampToDate(_tmp_2);
              final List<String> _tmpPictures;
              final String _tmp_3;
              _tmp_3 = cursor.getString(_cursorIndexOfPictures);
              _tmpPictures = __listOfStringsConverter.jsonToList(_tmp_3);
              final String _tmpRejectedReason;
              _tmpRejectedReason = cursor.getString(_cursorIndexOfRejectedReason);
              final List<String> _tmpTags;
              final String _tmp_4;
              _tmp_4 = cursor.getString(_cursorIndexOfTags);
              _tmpTags = __listOfStringsConverter.jsonToList(_tmp_4);
              final lanviria.database.SyncStatus _tmpStatus;
              final String _tmp_5;
              _tmp_5 = cursor.getString(_cursorIndexOfStatus);
              _tmpStatus = __statusConverter.stringToStatus(_tmp_5);
              final String _tmpErrorReason;
              _tmpErrorReason = cursor.getString(_cursorIndexOfErrorReason);
              final ListingPosition _tmpListingPosition;
              // The position, price and owner groups follow the same rule as elsewhere: a group
              // becomes null only when every column in it is NULL.
              if (!(cursor.isNull(_cursorIndexOfLatitude) && cursor.isNull(_cursorIndexOfLongitude) && cursor.isNull(_cursorIndexOfCountryCode))) {
                final double _tmpLatitude;
                _tmpLatitude = cursor.getDouble(_cursorIndexOfLatitude);
                final double _tmpLongitude;
                _tmpLongitude = cursor.getDouble(_cursorIndexOfLongitude);
                final String _tmpCountryCode;
                _tmpCountryCode = cursor.getString(_cursorIndexOfCountryCode);
                _tmpListingPosition = new ListingPosition(_tmpLatitude,_tmpLongitude,_tmpCountryCode);
              } else {
                _tmpListingPosition = null;
              }
              final ListingPriceDbo _tmpPrice;
              if (!(cursor.isNull(_cursorIndexOfAmount) && cursor.isNull(_cursorIndexOfCurrency))) {
                final float _tmpAmount;
                _tmpAmount = cursor.getFloat(_cursorIndexOfAmount);
                final CurrencyCode _tmpCurrency;
                final String _tmp_6;
                _tmp_6 = cursor.getString(_cursorIndexOfCurrency);
                _tmpCurrency = __currencyConverter.stringToCurrency(_tmp_6);
                _tmpPrice = new ListingPriceDbo(_tmpAmount,_tmpCurrency);
              } else {
                _tmpPrice = null;
              }
              final UserDbo _tmpOwner;
              if (!(cursor.isNull(_cursorIndexOfKey_1) && cursor.isNull(_cursorIndexOfUserName) && cursor.isNull(_cursorIndexOfImage) && cursor.isNull(_cursorIndexOfContact))) {
                final String _tmpKey_1;
                _tmpKey_1 = cursor.getString(_cursorIndexOfKey_1);
                final String _tmpUserName;
                _tmpUserName = cursor.getString(_cursorIndexOfUserName);
                final String _tmpImage;
                _tmpImage = cursor.getString(_cursorIndexOfImage);
                final String _tmpContact;
                _tmpContact = cursor.getString(_cursorIndexOfContact);
                _tmpOwner = new UserDbo(_tmpKey_1,_tmpUserName,_tmpImage,_tmpContact);
              } else {
                _tmpOwner = null;
              }
              final ListingDbo _item;
              _item = new ListingDbo(_tmpKey,_tmpTitle,_tmpDescription,_tmpCategory,_tmpState,_tmpCreatedAt,_tmpUpdatedAt,_tmpPictures,_tmpRejectedReason,_tmpTags,_tmpStatus,_tmpErrorReason,_tmpListingPosition,_tmpPrice,_tmpOwner);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  /**
   * Pages all listings not marked deleted, newest updated_at first, with no argument to bind.
   */
  @Override
  public DataSource.Factory<Integer, ListingDbo> syncedListingsDataSource() {
    final String _sql = "SELECT * FROM listings WHERE status NOT LIKE 'DELETED' ORDER BY updated_at DESC";
    // Zero arguments, but the factory still shares this one statement among all the data sources
    // it creates.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new DataSource.Factory<Integer, ListingDbo>() {
      @Override
      public LimitOffsetDataSource<ListingDbo> create() {
        // Invalidation is tied to listings only, so a write through insert, update, delete or
        // deleteAll makes the pager reload from a new source.
        return new LimitOffsetDataSource<ListingDbo>(__db, _statement, false, new String[]{"listings"}) {
          @Override
          public List<ListingDbo> convertRows(final Cursor cursor) {
            final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(cursor, "key");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(cursor, "category");
            final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(cursor, "state");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "updated_at");
            final int _cursorIndexOfPictures = CursorUtil.getColumnIndexOrThrow(cursor, "pictures");
            final int _cursorIndexOfRejectedReason = CursorUtil.getColumnIndexOrThrow(cursor, "rejected_reason");
            final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(cursor, "tags");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            final int _cursorIndexOfErrorReason = CursorUtil.getColumnIndexOrThrow(cursor, "error_reason");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
            final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(cursor, "countryCode");
            final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(cursor, "price_amount");
            final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(cursor, "price_currency");
            final int _cursorIndexOfKey_1 = CursorUtil.getColumnIndexOrThrow(cursor, "owner_key");
            final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(cursor, "owner_userName");
            final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(cursor, "owner_image");
            final int _cursorIndexOfContact = CursorUtil.getColumnIndexOrThrow(cursor, "owner_contact");
            final List<ListingDbo> _result = new ArrayList<ListingDbo>(cursor.getCount());
            // Each page is mapped independently; a row that moves because its updated_at changed
            // shows up at its new position after the next invalidation, not in the page already
            // loaded.
            while (cursor.moveToNext()) {
              final String _tmpKey;
              _tmpKey = cursor.getString(_cursorIndexOfKey);
              final String _tmpTitle;
              _tmpTitle = cursor.getString(_cursorIndexOfTitle);
              final String _tmpDescription;
              _tmpDescription = cursor.getString(_cursorIndexOfDescription);
              final String _tmpCategory;
              _tmpCategory = cursor.getString(_cursorIndexOfCategory);
              final ListingStatus _tmpState;
              final String _tmp;
              _tmp = cursor.getString(_cursorIndexOfState);
              _tmpState = __listingStatusConverter.stringToListingStatus(_tmp);
              final Date _tmpCreatedAt;
              final Long _tmp_1;
              if (cursor.isNull(_cursorIndexOfCreatedAt)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = cursor.getLong(_cursorIndexOfCreatedAt);
              }
              _tmpCreatedAt = __dateConverter.timestampToDate(_tmp_1);
              final Date _tmpUpdatedAt;
              final Long _tmp_2;
              if (cursor.isNull(_cursorIndexOfUpdatedAt)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = cursor.getLong(_cursorIndexOfUpdatedAt);
              }
              _tmpUpdatedAt = __dateConverter.timestampToDate(_tmp_2);
              final List<String> _tmpPictures;
              final String _tmp_3;
              _tmp_3 = cursor.getString(_cursorIndexOfPictures);
              _tmpPictures = __listOfStringsConverter.jsonToList(_tmp_3);
              final String _tmpRejectedReason;
              _tmpRejectedReason = cursor.getString(_cursorIndexOfRejectedReason);
              final List<String> _tmpTags;
              final String _tmp_4;
              _tmp_4 = cursor.getString(_cursorIndexOfTags);
              _tmpTags = __listOfStringsConverter.jsonToList(_tmp_4);
              final lanviria.database.SyncStatus _tmpStatus;
              final String _tmp_5;
              _tmp_5 = cursor.getString(_cursorIndexOfStatus);
              _tmpStatus = __statusConverter.stringToStatus(_tmp_5);
              final String _tmpErrorReason;
              _tmpErrorReason = cursor.getString(_cursorIndexOfErrorReason);
              final ListingPosition _tmpListingPosition;
              if (!(cursor.isNull(_cursorIndexOfLatitude) && cursor.isNull(_cursorIndexOfLongitude) && cursor.isNull(_cursorIndexOfCountryCode))) {
                final double _tmpLatitude;
                _tmpLatitude = cursor.getDouble(_cursorIndexOfLatitude);
                final double _tmpLongitude;
                _tmpLongitude = cursor.getDouble(_cursorIndexOfLongitude);
                final String _tmpCountryCode;
                _tmpCountryCode = cursor.getString(_cursorIndexOfCountryCode);
                _tmpListingPosition = new ListingPosition(_tmpLatitude,_tmpLongitude,_tmpCountryCode);
              } else {
                _tmpListingPosition = null;
              }
              final ListingPriceDbo _tmpPrice;
              if (!(cursor.isNull(_cursorIndexOfAmount) && cursor.isNull(_cursorIndexOfCurrency))) {
                final float _tmpAmount;
                _tmpAmount = cursor.getFloat(_cursorIndexOfAmount);
                final CurrencyCode _tmpCurrency;
                final String _tmp_6;
                _tmp_6 = cursor.getString(_cursorIndexOfCurrency);
                _tmpCurrency = __currencyConverter.stringToCurrency(_tmp_6);
                _tmpPrice = new ListingPriceDbo(_tmpAmount,_tmpCurrency);
              } else {
                _tmpPrice = null;
              }
              final UserDbo _tmpOwner;
              if (!(cursor.isNull(_cursorIndexOfKey_1) && cursor.isNull(_cursorIndexOfUserName) && cursor.isNull(_cursorIndexOfImage) && cursor.isNull(_cursorIndexOfContact))) {
                final String _tmpKey_1;
                _tmpKey_1 = cursor.getString(_cursorIndexOfKey_1);
                final String _tmpUserName;
                _tmpUserName = cursor.getString(_cursorIndexOfUserName);
                final String _tmpImage;
                _tmpImage = cursor.getString(_cursorIndexOfImage);
                final String _tmpContact;
                _tmpContact = cursor.getString(_cursorIndexOfContact);
                _tmpOwner = new UserDbo(_tmpKey_1,_tmpUserName,_tmpImage,_tmpContact);
              } else {
                _tmpOwner = null;
              }
              final ListingDbo _item;
              _item = new ListingDbo(_tmpKey,_tmpTitle,_tmpDescription,_tmpCategory,_tmpState,_tmpCreatedAt,_tmpUpdatedAt,_tmpPictures,_tmpRejectedReason,_tmpTags,_tmpStatus,_tmpErrorReason,_tmpListingPosition,_tmpPrice,_tmpOwner);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  /**
   * Emits the listings with status NEW plus those in ERROR that have no key, and re-emits whenever
   * listings changes.
   */
  @Override
  public Flowable<List<ListingDbo>> newListings() {
    // AND binds tighter than OR, so this reads as status LIKE 'NEW' OR (status LIKE 'ERROR' AND
    // key IS NULL): a NEW row is returned whether or not it has a key, an ERROR row only when key
    // is NULL.
    final String _sql = "SELECT * FROM listings WHERE status LIKE 'NEW' OR status LIKE 'ERROR' AND `key` IS NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, false, new String[] {"listings"}, new Callable<List<ListingDbo>>() {
      @Override
      public List<ListingDbo> call() throws Exception {
        // The row mapping matches updatedListings, so both streams emit full ListingDbo values
        // with the same null rules for position, price and owner.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfPictures = CursorUtil.getColumnIndexOrThrow(_cursor, "pictures");
          final int _cursorIndexOfRejectedReason = CursorUtil.getColumnIndexOrThrow(_cursor, "rejected_reason");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfErrorReason = CursorUtil.getColumnIndexOrThrow(_cursor, "error_reason");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "price_amount");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "price_currency");
          final int _cursorIndexOfKey_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_key");
          final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_userName");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_image");
          final int _cursorIndexOfContact = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_contact");
          final List<ListingDbo> _result = new ArrayList<ListingDbo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _tmpKey;
            _tmpKey = _cursor.getString(_cursorIndexOfKey);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpCategory;
            _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            final ListingStatus _tmpState;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfState);
            _tmpState = __listingStatusConverter.stringToListingStatus(_tmp);
            final Date _tmpCreatedAt;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            _tmpCreatedAt = __dateConverter.timestampToDate(_tmp_1);
            final Date _tmpUpdatedAt;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            _tmpUpdatedAt = __dateConverter.timestampToDate(_tmp_2);
            final List<String> _tmpPictures;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfPictures);
            _tmpPictures = __listOfStringsConverter.jsonToList(_tmp_3);
            final String _tmpRejectedReason;
            _tmpRejectedReason = _cursor.getString(_cursorIndexOfRejectedReason);
            final List<String> _tmpTags;
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfTags);
            _tmpTags = __listOfStringsConverter.jsonToList(_tmp_4);
            final lanviria.database.SyncStatus _tmpStatus;
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfStatus);
            _tmpStatus = __statusConverter.stringToStatus(_tmp_5);
            final String _tmpErrorReason;
            _tmpErrorReason = _cursor.getString(_cursorIndexOfErrorReason);
            final ListingPosition _tmpListingPosition;
            if (!(_cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfCountryCode))) {
              final double _tmpLatitude;
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
              final double _tmpLongitude;
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
              final String _tmpCountryCode;
              _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
              _tmpListingPosition = new ListingPosition(_tmpLatitude,_tmpLongitude,_tmpCountryCode);
            } else {
              _tmpListingPosition = null;
            }
            final ListingPriceDbo _tmpPrice;
            if (!(_cursor.isNull(_cursorIndexOfAmount) && _cursor.isNull(_cursorIndexOfCurrency))) {
              final float _tmpAmount;
              _tmpAmount = _cursor.getFloat(_cursorIndexOfAmount);
              final CurrencyCode _tmpCurrency;
              final String _tmp_6;
              _tmp_6 = _cursor.getString(_cursorIndexOfCurrency);
              _tmpCurrency = __currencyConverter.stringToCurrency(_tmp_6);
              _tmpPrice = new ListingPriceDbo(_tmpAmount,_tmpCurrency);
            } else {
              _tmpPrice = null;
            }
            final UserDbo _tmpOwner;
            if (!(_cursor.isNull(_cursorIndexOfKey_1) && _cursor.isNull(_cursorIndexOfUserName) && _cursor.isNull(_cursorIndexOfImage) && _cursor.isNull(_cursorIndexOfContact))) {
              final String _tmpKey_1;
              _tmpKey_1 = _cursor.getString(_cursorIndexOfKey_1);
              final String _tmpUserName;
              _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
              final String _tmpImage;
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
              final String _tmpContact;
              _tmpContact = _cursor.getString(_cursorIndexOfContact);
              _tmpOwner = new UserDbo(_tmpKey_1,_tmpUserName,_tmpImage,_tmpContact);
            } else {
              _tmpOwner = null;
            }
            final ListingDbo _item;
            _item = new ListingDbo(_tmpKey,_tmpTitle,_tmpDescription,_tmpCategory,_tmpState,_tmpCreatedAt,_tmpUpdatedAt,_tmpPictures,_tmpRejectedReason,_tmpTags,_tmpStatus,_tmpErrorReason,_tmpListingPosition,_tmpPrice,_tmpOwner);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releasing in finalize keeps _statement usable for as long as this callable can still be
      // invoked for a new emission.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Suspends and returns the largest updated_at among SYNCED listings as a Date, or null when
   * there is none.
   */
  @Override
  public Object lastUpdatedDate(final Continuation<? super Date> $completion) {
    // Only updated_at is selected and LIMIT 1 keeps at most one row; because NULL sorts last under
    // DESC, a non-NULL timestamp wins whenever one exists.
    final String _sql = "\n        SELECT updated_at FROM listings WHERE status LIKE 'SYNCED' ORDER BY updated_at DESC LIMIT 1\n    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.execute(__db, false, new Callable<Date>() {
      @Override
      public Date call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Date _result;
          if(_cursor.moveToFirst()) {
            final Long _tmp;
            // Index 0 is used directly because updated_at is the only selected column, so no name
            // lookup is needed.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(0);
            }
            _result = __dateConverter.timestampToDate(_tmp);
          } else {
            // No SYNCED row at all gives null here. A SYNCED row with a NULL updated_at is only
            // picked when no SYNCED row has a value, and timestampToDate then receives null.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Pages the SYNCED listings except those whose key matches the given key, newest updated_at
   * first.
   */
  @Override
  public DataSource.Factory<Integer, ListingDbo> syncedListingsDataSourceWithExclusion(
      final String key) {
    // key NOT LIKE ? is NULL, not true, for a row with a NULL key, and for every row when the
    // bound key is NULL, so such rows never appear; a key containing % or _ excludes every key the
    // pattern matches, not just one.
    final String _sql = "\n        SELECT * FROM listings WHERE status LIKE 'SYNCED' AND `key` \n        NOT LIKE ? ORDER BY updated_at DESC\n    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    return new DataSource.Factory<Integer, ListingDbo>() {
      @Override
      public LimitOffsetDataSource<ListingDbo> create() {
        // The excluded key stays bound on the shared statement, so every data source from this
        // factory, and every page it loads, applies the same exclusion.
        return new LimitOffsetDataSource<ListingDbo>(__db, _statement, false, new String[]{"listings"}) {
          @Override
          public List<ListingDbo> convertRows(final Cursor cursor) {
            final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(cursor, "key");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(cursor, "category");
            final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(cursor, "state");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "updated_at");
            final int _cursorIndexOfPictures = CursorUtil.getColumnIndexOrThrow(cursor, "pictures");
            final int _cursorIndexOfRejectedReason = CursorUtil.getColumnIndexOrThrow(cursor, "rejected_reason");
            final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(cursor, "tags");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            final int _cursorIndexOfErrorReason = CursorUtil.getColumnIndexOrThrow(cursor, "error_reason");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
            final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(cursor, "countryCode");
            final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(cursor, "price_amount");
            final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(cursor, "price_currency");
            final int _cursorIndexOfKey_1 = CursorUtil.getColumnIndexOrThrow(cursor, "owner_key");
            final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(cursor, "owner_userName");
            final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(cursor, "owner_image");
            final int _cursorIndexOfContact = CursorUtil.getColumnIndexOrThrow(cursor, "owner_contact");
            final List<ListingDbo> _result = new ArrayList<ListingDbo>(cursor.getCount());
            // Rows are mapped in the order the page returns them, which is the updated_at DESC
            // order of the SQL.
            while (cursor.moveToNext()) {
              final String _tmpKey;
              _tmpKey = cursor.getString(_cursorIndexOfKey);
              final String _tmpTitle;
              _tmpTitle = cursor.getString(_cursorIndexOfTitle);
              final String _tmpDescription;
              _tmpDescription = cursor.getString(_cursorIndexOfDescription);
              final String _tmpCategory;
              _tmpCategory = cursor.getString(_cursorIndexOfCategory);
              final ListingStatus _tmpState;
              final String _tmp;
              _tmp = cursor.getString(_cursorIndexOfState);
              _tmpState = __listingStatusConverter.stringToListingStatus(_tmp);
              final Date _tmpCreatedAt;
              final Long _tmp_1;
              if (cursor.isNull(_cursorIndexOfCreatedAt)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = cursor.getLong(_cursorIndexOfCreatedAt);
              }
              _tmpCreatedAt = __dateConverter.timestampToDate(_tmp_1);
              final Date _tmpUpdatedAt;
              final Long _tmp_2;
              if (cursor.isNull(_cursorIndexOfUpdatedAt)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = cursor.getLong(_cursorIndexOfUpdatedAt);
              }
              _tmpUpdatedAt = __dateConverter.timestampToDate(_tmp_2);
              final List<String> _tmpPictures;
              final String _tmp_3;
              _tmp_3 = cursor.getString(_cursorIndexOfPictures);
              _tmpPictures = __listOfStringsConverter.jsonToList(_tmp_3);
              final String _tmpRejectedReason;
              _tmpRejectedReason = cursor.getString(_cursorIndexOfRejectedReason);
              final List<String> _tmpTags;
              final String _tmp_4;
              _tmp_4 = cursor.getString(_cursorIndexOfTags);
              _tmpTags = __listOfStringsConverter.jsonToList(_tmp_4);
              final lanviria.database.SyncStatus _tmpStatus;
              final String _tmp_5;
              _tmp_5 = cursor.getString(_cursorIndexOfStatus);
              _tmpStatus = __statusConverter.stringToStatus(_tmp_5);
              final String _tmpErrorReason;
              _tmpErrorReason = cursor.getString(_cursorIndexOfErrorReason);
              final ListingPosition _tmpListingPosition;
              if (!(cursor.isNull(_cursorIndexOfLatitude) && cursor.isNull(_cursorIndexOfLongitude) && cursor.isNull(_cursorIndexOfCountryCode))) {
                final double _tmpLatitude;
                _tmpLatitude = cursor.getDouble(_cursorIndexOfLatitude);
                final double _tmpLongitude;
                _tmpLongitude = cursor.getDouble(_cursorIndexOfLongitude);
                final String _tmpCountryCode;
                _tmpCountryCode = cursor.getString(_cursorIndexOfCountryCode);
                _tmpListingPosition = new ListingPosition(_tmpLatitude,_tmpLongitude,_tmpCountryCode);
              } else {
                _tmpListingPosition = null;
              }
              final ListingPriceDbo _tmpPrice;
              if (!(cursor.isNull(_cursorIndexOfAmount) && cursor.isNull(_cursorIndexOfCurrency))) {
                final float _tmpAmount;
                _tmpAmount = cursor.getFloat(_cursorIndexOfAmount);
                final CurrencyCode _tmpCurrency;
                final String _tmp_6;
                _tmp_6 = cursor.getString(_cursorIndexOfCurrency);
                _tmpCurrency = __currencyConverter.stringToCurrency(_tmp_6);
                _tmpPrice = new ListingPriceDbo(_tmpAmount,_tmpCurrency);
              } else {
                _tmpPrice = null;
              }
              final UserDbo _tmpOwner;
              if (!(cursor.isNull(_cursorIndexOfKey_1) && cursor.isNull(_cursorIndexOfUserName) && cursor.isNull(_cursorIndexOfImage) && cursor.isNull(_cursorIndexOfContact))) {
                final String _tmpKey_1;
                _tmpKey_1 = cursor.getString(_cursorIndexOfKey_1);
                final String _tmpUserName;
                _tmpUserName = cursor.getString(_cursorIndexOfUserName);
                final String _tmpImage;
                _tmpImage = cursor.getString(_cursorIndexOfImage);
                final String _tmpContact;
                _tmpContact = cursor.getString(_cursorIndexOfContact);
                _tmpOwner = new UserDbo(_tmpKey_1,_tmpUserName,_tmpImage,_tmpContact);
              } else {
                _tmpOwner = null;
              }
              final ListingDbo _item;
              _item = new ListingDbo(_tmpKey,_tmpTitle,_tmpDescription,_tmpCategory,_tmpState,_tmpCreatedAt,_tmpUpdatedAt,_tmpPictures,_tmpRejectedReason,_tmpTags,_tmpStatus,_tmpErrorReason,_tmpListingPosition,_tmpPrice,_tmpOwner);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  /**
   * Counts listings with status NEW whose title matches, returned as a Single that queries again
   * on each subscription.
   */
  @Override
  public Single<Integer> countNotSyncedListings(final String title) {
    // title LIKE ? matches titles equal to the argument while ignoring ASCII case, or a pattern
    // when the caller includes % or _; a NULL title matches no row, giving 0.
    final String _sql = "SELECT COUNT(*) FROM listings WHERE status LIKE 'NEW' AND title LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (title == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, title);
    }
    return RxRoom.createSingle(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) without GROUP BY always produces one row, so moveToFirst succeeds and
          // getInt(0) reads the count: 3 matching rows give 3, none give 0.
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // As in the other Singles, the bound title outlives each subscription and is released only
      // when the callable is finalized.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Pages listings not marked deleted, each joined with any open delivery, newest created_at
   * first, and maps them to ListingDeliveryStatusDbo instead of a full ListingDbo.
   */
  @Override
  public DataSource.Factory<Integer, ListingDeliveryStatusDbo> deliveryListingsDataSource() {
    // The delivery_status filter sits in the ON clause of a LEFT JOIN, so a listing whose
    // deliveries are all cancelled, failed or delivered, or that has none, still appears once with
    // NULL delivery columns; a listing with two open deliveries appears twice. deliveries.key is
    // aliased to delivery_key so it does not collide with listings.key in the cursor.
    final String _sql = "SELECT listings.created_at, listings.key, title, pictures, state, price_amount, rejected_reason, price_currency, listings.status, delivery_status, seller_key, deliveries.key as delivery_key FROM listings LEFT JOIN deliveries ON listings.key = deliveries.listing_key AND delivery_status NOT IN ('cancelled', 'failed', 'delivered') WHERE listings.status NOT LIKE 'DELETED' ORDER BY listings.created_at DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new DataSource.Factory<Integer, ListingDeliveryStatusDbo>() {
      @Override
      public LimitOffsetDataSource<ListingDeliveryStatusDbo> create() {
        // Both listings and deliveries are observed, so a change to either table invalidates the
        // loaded pages.
        return new LimitOffsetDataSource<ListingDeliveryStatusDbo>(__db, _statement, false, new String[]{"listings","deliveries"}) {
          @Override
          public List<ListingDeliveryStatusDbo> convertRows(final Cursor cursor) {
            // These are result column names: created_at and key come from listings because the
            // SELECT qualifies them, and delivery_key is the alias given to the delivery's key.
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
            final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(cursor, "key");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            final int _cursorIndexOfPictures = CursorUtil.getColumnIndexOrThrow(cursor, "pictures");
            final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(cursor, "state");
            final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(cursor, "price_amount");
            final int _cursorIndexOfRejectedReason = CursorUtil.getColumnIndexOrThrow(cursor, "rejected_reason");
            final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(cursor, "price_currency");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            final int _cursorIndexOfDeliveryStatus = CursorUtil.getColumnIndexOrThrow(cursor, "delivery_status");
            final int _cursorIndexOfSellerKey = CursorUtil.getColumnIndexOrThrow(cursor, "seller_key");
            final int _cursorIndexOfDeliveryKey = CursorUtil.getColumnIndexOrThrow(cursor, "delivery_key");
            final List<ListingDeliveryStatusDbo> _result = new ArrayList<ListingDeliveryStatusDbo>(cursor.getCount());
            while (cursor.moveToNext()) {
              final Date _tmpCreatedAt;
              final Long _tmp;
              if (cursor.isNull(_cursorIndexOfCreatedAt)) {
                _tmp = null;
              } else {
                _tmp = cursor.getLong(_cursorIndexOfCreatedAt);
              }
              _tmpCreatedAt = __dateConverter.timestampToDate(_tmp);
              final String _tmpListingKey;
              // key here is the listing's key, not the delivery's; the delivery's key is read from
              // delivery_key further down.
              _tmpListingKey = cursor.getString(_cursorIndexOfKey);
              final String _tmpTitle;
              _tmpTitle = cursor.getString(_cursorIndexOfTitle);
              final List<String> _tmpPictures;
              final String _tmp_1;
              _tmp_1 = cursor.getString(_cursorIndexOfPictures);
              _tmpPictures = __listOfStringsConverter.jsonToList(_tmp_1);
              final ListingStatus _tmpState;
              final String _tmp_2;
              _tmp_2 = cursor.getString(_cursorIndexOfState);
              _tmpState = __listingStatusConverter.stringToListingStatus(_tmp_2);
              final String _tmpRejectedReason;
              _tmpRejectedReason = cursor.getString(_cursorIndexOfRejectedReason);
              final lanviria.database.SyncStatus _tmpSyncStatus;
              final String _tmp_3;
              _tmp_3 = cursor.getString(_cursorIndexOfStatus);
              _tmpSyncStatus = __statusConverter.stringToStatus(_tmp_3);
              final LegacyDeliveryStatus _tmpDeliveryStatus;
              final String _tmp_4;
              // For a listing with no open delivery, delivery_status, seller_key and delivery_key
              // are all NULL from the join, and delivery_status reaches toDeliveryStatus as that
              // null text.
              _tmp_4 = cursor.getString(_cursorIndexOfDeliveryStatus);
              _tmpDeliveryStatus = __deliveryStatusConverter.toDeliveryStatus(_tmp_4);
              final String _tmpSellerKey;
              _tmpSellerKey = cursor.getString(_cursorIndexOfSellerKey);
              final String _tmpDeliveryKey;
              _tmpDeliveryKey = cursor.getString(_cursorIndexOfDeliveryKey);
              final ListingPriceDbo _tmpListingPrice;
              // Price follows the same rule as in the full readers: null only when amount and
              // currency are both NULL.
              if (!(cursor.isNull(_cursorIndexOfAmount) && cursor.isNull(_cursorIndexOfCurrency))) {
                final float _tmpAmount;
                _tmpAmount = cursor.getFloat(_cursorIndexOfAmount);
                final CurrencyCode _tmpCurrency;
                final String _tmp_5;
                _tmp_5 = cursor.getString(_cursorIndexOfCurrency);
                _tmpCurrency = __currencyConverter.stringToCurrency(_tmp_5);
                _tmpListingPrice = new ListingPriceDbo(_tmpAmount,_tmpCurrency);
              } else {
                _tmpListingPrice = null;
              }
              final ListingDeliveryStatusDbo _item;
              // Arguments follow the record's own order, which differs from the SELECT order:
              // price comes fifth and rejected_reason last.
              _item = new ListingDeliveryStatusDbo(_tmpCreatedAt,_tmpListingKey,_tmpTitle,_tmpPictures,_tmpListingPrice,_tmpState,_tmpSyncStatus,_tmpDeliveryStatus,_tmpSellerKey,_tmpDeliveryKey,_tmpRejectedReason);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  /**
   * Same join, columns and ordering as deliveryListingsDataSource, limited to listings that have
   * an open delivery.
   */
  @Override
  public DataSource.Factory<Integer, ListingDeliveryStatusDbo> deliveryListingsDataSourceOnlyDeliveries() {
    // deliveries.key is not null keeps only rows where the LEFT JOIN found a delivery passing the
    // ON filter, so listings with no open delivery drop out, while one with several open
    // deliveries still appears once per delivery.
    final String _sql = "SELECT listings.created_at, listings.key, title, pictures, state, price_amount, rejected_reason, price_currency, listings.status, delivery_status, seller_key, deliveries.key as delivery_key  FROM listings LEFT JOIN deliveries ON listings.key = deliveries.listing_key AND delivery_status NOT IN ('cancelled', 'failed', 'delivered') WHERE deliveries.key is not null AND listings.status NOT LIKE 'DELETED' ORDER BY listings.created_at DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new DataSource.Factory<Integer, ListingDeliveryStatusDbo>() {
      @Override
      public LimitOffsetDataSource<ListingDeliveryStatusDbo> create() {
        // Both tables are observed here as well; a delivery turning cancelled, failed or delivered
        // invalidates the pages, and the listing then leaves this view on reload.
        return new LimitOffsetDataSource<ListingDeliveryStatusDbo>(__db, _statement, false, new String[]{"listings","deliveries"}) {
          @Override
          public List<ListingDeliveryStatusDbo> convertRows(final Cursor cursor) {
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
            final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(cursor, "key");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            final int _cursorIndexOfPictures = CursorUtil.getColumnIndexOrThrow(cursor, "pictures");
            final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(cursor, "state");
            final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(cursor, "price_amount");
            final int _cursorIndexOfRejectedReason = CursorUtil.getColumnIndexOrThrow(cursor, "rejected_reason");
            final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(cursor, "price_currency");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            final int _cursorIndexOfDeliveryStatus = CursorUtil.getColumnIndexOrThrow(cursor, "delivery_status");
            final int _cursorIndexOfSellerKey = CursorUtil.getColumnIndexOrThrow(cursor, "seller_key");
            final int _cursorIndexOfDeliveryKey = CursorUtil.getColumnIndexOrThrow(cursor, "delivery_key");
            final List<ListingDeliveryStatusDbo> _result = new ArrayList<ListingDeliveryStatusDbo>(cursor.getCount());
            while (cursor.moveToNext()) {
              final Date _tmpCreatedAt;
              final Long _tmp;
              if (cursor.isNull(_cursorIndexOfCreatedAt)) {
                _tmp = null;
              } else {
                _tmp = cursor.getLong(_cursorIndexOfCreatedAt);
              }
              _tmpCreatedAt = __dateConverter.timestampToDate(_tmp);
              final String _tmpListingKey;
              _tmpListingKey = cursor.getString(_cursorIndexOfKey);
              final String _tmpTitle;
              _tmpTitle = cursor.getString(_cursorIndexOfTitle);
              final List<String> _tmpPictures;
              final String _tmp_1;
              _tmp_1 = cursor.getString(_cursorIndexOfPictures);
              _tmpPictures = __listOfStringsConverter.jsonToList(_tmp_1);
              final ListingStatus _tmpState;
              final String _tmp_2;
              _tmp_2 = cursor.getString(_cursorIndexOfState);
              _tmpState = __listingStatusConverter.stringToListingStatus(_tmp_2);
              final String _tmpRejectedReason;
              _tmpRejectedReason = cursor.getString(_cursorIndexOfRejectedReason);
              final lanviria.database.SyncStatus _tmpSyncStatus;
              final String _tmp_3;
              _tmp_3 = cursor.getString(_cursorIndexOfStatus);
              _tmpSyncStatus = __statusConverter.stringToStatus(_tmp_3);
              final LegacyDeliveryStatus _tmpDeliveryStatus;
              final String _tmp_4;
              _tmp_4 = cursor.getString(_cursorIndexOfDeliveryStatus);
              _tmpDeliveryStatus = __deliveryStatusConverter.toDeliveryStatus(_tmp_4);
              final String _tmpSellerKey;
              _tmpSellerKey = cursor.getString(_cursorIndexOfSellerKey);
              final String _tmpDeliveryKey;
              _tmpDeliveryKey = cursor.getString(_cursorIndexOfDeliveryKey);
              final ListingPriceDbo _tmpListingPrice;
              if (!(cursor.isNull(_cursorIndexOfAmount) && cursor.isNull(_cursorIndexOfCurrency))) {
                final float _tmpAmount;
                _tmpAmount = cursor.getFloat(_cursorIndexOfAmount);
                final CurrencyCode _tmpCurrency;
                final String _tmp_5;
                _tmp_5 = cursor.getString(_cursorIndexOfCurrency);
                _tmpCurrency = __currencyConverter.stringToCurrency(_tmp_5);
                _tmpListingPrice = new ListingPriceDbo(_tmpAmount,_tmpCurrency);
              } else {
                _tmpListingPrice = null;
              }
              final ListingDeliveryStatusDbo _item;
              _item = new ListingDeliveryStatusDbo(_tmpCreatedAt,_tmpListingKey,_tmpTitle,_tmpPictures,_tmpListingPrice,_tmpState,_tmpSyncStatus,_tmpDeliveryStatus,_tmpSellerKey,_tmpDeliveryKey,_tmpRejectedReason);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  /**
   * The other side of the split: listings with no open delivery whose state equals the given
   * status.
   */
  @Override
  public DataSource.Factory<Integer, ListingDeliveryStatusDbo> deliveryListingsDataSourceByStatus(
      final ListingStatus status) {
    // deliveries.key is null keeps only listings the join left unmatched, and state = ? uses exact
    // equality instead of LIKE, so case and the characters % and _ are compared literally.
    final String _sql = "SELECT listings.created_at, listings.key, title, pictures, state, price_amount, rejected_reason, price_currency, listings.status, delivery_status, seller_key, deliveries.key as delivery_key  FROM listings LEFT JOIN deliveries ON listings.key = deliveries.listing_key AND delivery_status NOT IN ('cancelled', 'failed', 'delivered') WHERE deliveries.key is null AND state = ? AND listings.status NOT LIKE 'DELETED' ORDER BY listings.created_at DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null status or a null converter result binds NULL, and state = NULL is never true, so
    // every page is then empty.
    final String _tmp = __listingStatusConverter.listingStatusToString(status);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    return new DataSource.Factory<Integer, ListingDeliveryStatusDbo>() {
      @Override
      public LimitOffsetDataSource<ListingDeliveryStatusDbo> create() {
        // A listing that gains an open delivery changes deliveries, which invalidates these pages,
        // and on reload that listing no longer passes the deliveries.key is null test.
        return new LimitOffsetDataSource<ListingDeliveryStatusDbo>(__db, _statement, false, new String[]{"listings","deliveries"}) {
          @Override
          public List<ListingDeliveryStatusDbo> convertRows(final Cursor cursor) {
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
            final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(cursor, "key");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            final int _cursorIndexOfPictures = CursorUtil.getColumnIndexOrThrow(cursor, "pictures");
            final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(cursor, "state");
            final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(cursor, "price_amount");
            final int _cursorIndexOfRejectedReason = CursorUtil.getColumnIndexOrThrow(cursor, "rejected_reason");
            final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(cursor, "price_currency");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            final int _cursorIndexOfDeliveryStatus = CursorUtil.getColumnIndexOrThrow(cursor, "delivery_status");
            final int _cursorIndexOfSellerKey = CursorUtil.getColumnIndexOrThrow(cursor, "seller_key");
            final int _cursorIndexOfDeliveryKey = CursorUtil.getColumnIndexOrThrow(cursor, "delivery_key");
            final List<ListingDeliveryStatusDbo> _result = new ArrayList<ListingDeliveryStatusDbo>(cursor.getCount());
            while (cursor.moveToNext()) {
              final Date _tmpCreatedAt;
              final Long _tmp;
              if (cursor.isNull(_cursorIndexOfCreatedAt)) {
                _tmp = null;
              } else {
                _tmp = cursor.getLong(_cursorIndexOfCreatedAt);
              }
              _tmpCreatedAt = __dateConverter.timestampToDate(_tmp);
              final String _tmpListingKey;
              _tmpListingKey = cursor.getString(_cursorIndexOfKey);
              final String _tmpTitle;
              _tmpTitle = cursor.getString(_cursorIndexOfTitle);
              final List<String> _tmpPictures;
              final String _tmp_1;
              _tmp_1 = cursor.getString(_cursorIndexOfPictures);
              _tmpPictures = __listOfStringsConverter.jsonToList(_tmp_1);
              final ListingStatus _tmpState;
              final String _tmp_2;
              _tmp_2 = cursor.getString(_cursorIndexOfState);
              _tmpState = __listingStatusConverter.stringToListingStatus(_tmp_2);
              final String _tmpRejectedReason;
              _tmpRejectedReason = cursor.getString(_cursorIndexOfRejectedReason);
              final lanviria.database.SyncStatus _tmpSyncStatus;
              final String _tmp_3;
              _tmp_3 = cursor.getString(_cursorIndexOfStatus);
              _tmpSyncStatus = __statusConverter.stringToStatus(_tmp_3);
              final LegacyDeliveryStatus _tmpDeliveryStatus;
              final String _tmp_4;
              _tmp_4 = cursor.getString(_cursorIndexOfDeliveryStatus);
              _tmpDeliveryStatus = __deliveryStatusConverter.toDeliveryStatus(_tmp_4);
              final String _tmpSellerKey;
              _tmpSellerKey = cursor.getString(_cursorIndexOfSellerKey);
              final String _tmpDeliveryKey;
              _tmpDeliveryKey = cursor.getString(_cursorIndexOfDeliveryKey);
              final ListingPriceDbo _tmpListingPrice;
              if (!(cursor.isNull(_cursorIndexOfAmount) && cursor.isNull(_cursorIndexOfCurrency))) {
                final float _tmpAmount;
                _tmpAmount = cursor.getFloat(_cursorIndexOfAmount);
                final CurrencyCode _tmpCurrency;
                final String _tmp_5;
                _tmp_5 = cursor.getString(_cursorIndexOfCurrency);
                _tmpCurrency = __currencyConverter.stringToCurrency(_tmp_5);
                _tmpListingPrice = new ListingPriceDbo(_tmpAmount,_tmpCurrency);
              } else {
                _tmpListingPrice = null;
              }
              final ListingDeliveryStatusDbo _item;
              _item = new ListingDeliveryStatusDbo(_tmpCreatedAt,_tmpListingKey,_tmpTitle,_tmpPictures,_tmpListingPrice,_tmpState,_tmpSyncStatus,_tmpDeliveryStatus,_tmpSellerKey,_tmpDeliveryKey,_tmpRejectedReason);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  /**
   * Pages listings not marked deleted whose title matches the given pattern, each joined with its
   * open deliveries if any.
   */
  @Override
  public DataSource.Factory<Integer, ListingDeliveryStatusDbo> deliveryListingsDataSourceByPartOfTitle(
      final String title) {
    // The caller supplies any wildcards, for example %lamp% for titles containing lamp; with no %
    // or _ only titles equal to the argument, ignoring ASCII case, match.
    final String _sql = "SELECT listings.created_at, listings.key, title, pictures, state, price_amount, rejected_reason, price_currency, listings.status, delivery_status, seller_key, deliveries.key as delivery_key  FROM listings LEFT JOIN deliveries ON listings.key = deliveries.listing_key AND delivery_status NOT IN ('cancelled', 'failed', 'delivered') WHERE title like ? AND listings.status NOT LIKE 'DELETED' ORDER BY listings.created_at DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null title binds NULL and title LIKE NULL matches nothing, so every page is then empty.
    if (title == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, title);
    }
    return new DataSource.Factory<Integer, ListingDeliveryStatusDbo>() {
      @Override
      public LimitOffsetDataSource<ListingDeliveryStatusDbo> create() {
        // The title pattern stays bound on the shared statement, so each new data source created
        // after an invalidation filters on the same text.
        return new LimitOffsetDataSource<ListingDeliveryStatusDbo>(__db, _statement, false, new String[]{"listings","deliveries"}) {
          @Override
          public List<ListingDeliveryStatusDbo> convertRows(final Cursor cursor) {
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
            final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(cursor, "key");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            final int _cursorIndexOfPictures = CursorUtil.getColumnIndexOrThrow(cursor, "pictures");
            final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(cursor, "state");
            final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(cursor, "price_amount");
            final int _cursorIndexOfRejectedReason = CursorUtil.getColumnIndexOrThrow(cursor, "rejected_reason");
            final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(cursor, "price_currency");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            final int _cursorIndexOfDeliveryStatus = CursorUtil.getColumnIndexOrThrow(cursor, "delivery_status");
            final int _cursorIndexOfSellerKey = CursorUtil.getColumnIndexOrThrow(cursor, "seller_key");
            final int _cursorIndexOfDeliveryKey = CursorUtil.getColumnIndexOrThrow(cursor, "delivery_key");
            final List<ListingDeliveryStatusDbo> _result = new ArrayList<ListingDeliveryStatusDbo>(cursor.getCount());
            while (cursor.moveToNext()) {
              final Date _tmpCreatedAt;
              final Long _tmp;
              if (cursor.isNull(_cursorIndexOfCreatedAt)) {
                _tmp = null;
              } else {
                _tmp = cursor.getLong(_cursorIndexOfCreatedAt);
              }
              _tmpCreatedAt = __dateConverter.timestampToDate(_tmp);
              final String _tmpListingKey;
              _tmpListingKey = cursor.getString(_cursorIndexOfKey);
              final String _tmpTitle;
              _tmpTitle = cursor.getString(_cursorIndexOfTitle);
              final List<String> _tmpPictures;
              final String _tmp_1;
              _tmp_1 = cursor.getString(_cursorIndexOfPictures);
              _tmpPictures = __listOfStringsConverter.jsonToList(_tmp_1);
              final ListingStatus _tmpState;
              final String _tmp_2;
              _tmp_2 = cursor.getString(_cursorIndexOfState);
              _tmpState = __listingStatusConverter.stringToListingStatus(_tmp_2);
              final String _tmpRejectedReason;
              _tmpRejectedReason = cursor.getString(_cursorIndexOfRejectedReason);
              final lanviria.database.SyncStatus _tmpSyncStatus;
              final String _tmp_3;
              _tmp_3 = cursor.getString(_cursorIndexOfStatus);
              _tmpSyncStatus = __statusConverter.stringToStatus(_tmp_3);
              final LegacyDeliveryStatus _tmpDeliveryStatus;
              final String _tmp_4;
              _tmp_4 = cursor.getString(_cursorIndexOfDeliveryStatus);
              _tmpDeliveryStatus = __deliveryStatusConverter.toDeliveryStatus(_tmp_4);
              final String _tmpSellerKey;
              _tmpSellerKey = cursor.getString(_cursorIndexOfSellerKey);
              final String _tmpDeliveryKey;
              _tmpDeliveryKey = cursor.getString(_cursorIndexOfDeliveryKey);
              final ListingPriceDbo _tmpListingPrice;
              if (!(cursor.isNull(_cursorIndexOfAmount) && cursor.isNull(_cursorIndexOfCurrency))) {
                final float _tmpAmount;
                _tmpAmount = cursor.getFloat(_cursorIndexOfAmount);
                final CurrencyCode _tmpCurrency;
                final String _tmp_5;
                _tmp_5 = cursor.getString(_cursorIndexOfCurrency);
                _tmpCurrency = __currencyConverter.stringToCurrency(_tmp_5);
                _tmpListingPrice = new ListingPriceDbo(_tmpAmount,_tmpCurrency);
              } else {
                _tmpListingPrice = null;
              }
              final ListingDeliveryStatusDbo _item;
              _item = new ListingDeliveryStatusDbo(_tmpCreatedAt,_tmpListingKey,_tmpTitle,_tmpPictures,_tmpListingPrice,_tmpState,_tmpSyncStatus,_tmpDeliveryStatus,_tmpSellerKey,_tmpDeliveryKey,_tmpRejectedReason);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }
}
