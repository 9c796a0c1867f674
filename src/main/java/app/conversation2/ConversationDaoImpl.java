/*
 * Maps rows of the SQLite table conversations to ConversationDbo objects and back for a Room
 * database. Reads come out as RxJava Flowable and Maybe values, a Kotlin Flow, suspending calls
 * and paging factories, while writes are blocking methods that each open their own transaction.
 * Writes go through three adapters built once in the constructor: an INSERT OR IGNORE insert, a
 * delete by id and a full-row update by id, all binding fields through the shared converter
 * fields. The six reads that rebuild ConversationDbo walk a Cursor by column name and use the same
 * converters, so the column list and converters must stay in step between the bind and read paths.
 * Reads returned as Flowable, Flow or Maybe release their statement only when their callable is
 * finalized, while the two suspending reads release it in finally after their single run.
 */
package app.conversation2;

import androidx.paging.DataSource;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.internal.operators.maybe.MaybeFromCallable;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import android.database.Cursor;

import app.data.converters.CurrencyConverter;
import app.data.converters.DateConverter;
import app.data.converters.DatabaseStatusConverter;
import app.data.converters.DeliveryStatusConverter;
import app.dbo.ConversationDelivery;

import com.neovisionaries.i18n.CurrencyCode;

import lanviria.database.SyncStatus;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class ConversationDaoImpl extends ConversationDao {

    /**
     * The database that every adapter, query and transaction in this class runs against; it is
     * also handed to the paging row mappers.
     */
    public final RoomDatabase database;
    /**
     * Uses INSERT OR IGNORE, so an insert that hits a constraint conflict writes nothing and
     * leaves the stored row as it was, rather than throwing.
     */
    public final EntityInsertionAdapter<ConversationDbo> insertionAdapter;
    /**
     * Turns SyncStatus into the text stored in status and back. The same instance serves both the
     * bind and the read paths, so the two directions must agree for a row to round-trip.
     */
    public final DatabaseStatusConverter statusConverter = new DatabaseStatusConverter();
    /**
     * Turns updatedAt into the Long stored in updated_at and back. A null Long from it is bound as
     * SQL NULL, and a NULL column is handed back to it as null rather than as 0.
     */
    public final DateConverter dateConverter = new DateConverter();
    /**
     * Turns CurrencyCode into the text stored in listing_price_currency and back; a null string
     * from it is bound as NULL.
     */
    public final CurrencyConverter moneyConverter = new CurrencyConverter();
    public final DeliveryStatusConverter extraConverter = new DeliveryStatusConverter();
    /**
     * Deletes by id alone. insertAll also uses it to clear existing rows before inserting.
     */
    public final EntityDeletionOrUpdateAdapter<ConversationDbo> deleteAdapter;
    /**
     * Rewrites all twenty columns of the row whose id matches, using UPDATE OR ABORT so that a
     * constraint violation throws instead of being skipped.
     */
    public final EntityDeletionOrUpdateAdapter<ConversationDbo> updateAdapter;

    /**
     * The converter field initializers run before this body, so the anonymous adapters built here
     * can use them in bind from the first call.
     */
    public ConversationDaoImpl(final RoomDatabase __db) {
        this.database = __db;
        this.insertionAdapter = new EntityInsertionAdapter<ConversationDbo>(__db) {
            @Override
            public String createQuery() {
                // Twenty placeholders, numbered 1 to 20 in the column order listed. The bind
                // methods must use the same numbers, so adding a column means changing this list,
                // the placeholders and both bind methods together.
                return "INSERT OR IGNORE INTO `conversations` (`id`,`key`,`status`,`updated_at`,`listing_title`,`listing_key`,`listing_price_amount`,`listing_price_currency`,`listing_image_url`,`listing_image_width`,`listing_image_height`,`listing_image_color`,`last_message_content`,`user_name`,`listing_name`,`user_image_path`,`user_image_width`,`user_image_height`,`user_image_color`,`is_read`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final ConversationDbo entity) {
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }
                if (entity.getKey() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getKey());
                }
                // NULL is decided by what the converter returns, not by the enum itself: if
                // statusToString returns null, the column gets NULL.
                final String _tmp = statusConverter.statusToString(entity.getStatus());
                if (_tmp == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, _tmp);
                }
                // A null Long from dateToTimestamp is bound as NULL, and such a row then sorts
                // last in the updated_at DESC reads.
                final Long _tmp_1 = dateConverter.dateToTimestamp(entity.getUpdatedAt());
                if (_tmp_1 == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, _tmp_1);
                }
                if (entity.getListingTitle() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getListingTitle());
                }
                if (entity.getListingKey() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getListingKey());
                }
                // The float amount is widened to double for binding. For example, 19.99f is stored
                // as the double nearest that float, about 19.9899997711, not as exactly 19.99.
                statement.bindDouble(7, entity.getListingPriceAmount());
                final String _tmp_2 = moneyConverter.currencyToString(entity.getListingPriceCurrency());
                if (_tmp_2 == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, _tmp_2);
                }
                if (entity.getListingImageUrl() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getListingImageUrl());
                }
                // Image width, height and colour are ints bound as 64-bit integers. A negative
                // colour int keeps its sign in the column and reads back unchanged through getInt.
                statement.bindLong(10, entity.getListingImageWidth());
                statement.bindLong(11, entity.getListingImageHeight());
                statement.bindLong(12, entity.getListingImageColor());
                if (entity.getLastMessageContent() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, entity.getLastMessageContent());
                }
                if (entity.getUserName() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, entity.getUserName());
                }
                if (entity.getListingName() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, entity.getListingName());
                }
                if (entity.getUserImagePath() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, entity.getUserImagePath());
                }
                statement.bindLong(17, entity.getUserImageWidth());
                statement.bindLong(18, entity.getUserImageHeight());
                statement.bindLong(19, entity.getUserImageColor());
                // SQLite has no boolean type, so isRead is stored as 1 or 0. The readers treat any
                // non-zero value as true.
                final int _tmp_3 = entity.isRead() ? 1 : 0;
                statement.bindLong(20, _tmp_3);
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<ConversationDbo>(__db) {
            @Override
            public String createQuery() {
                // Only the id is bound. For an entity whose id is null, NULL is bound, and since
                // id = NULL is never true, nothing is deleted for it.
                return "DELETE FROM `conversations` WHERE `id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final ConversationDbo entity) {
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<ConversationDbo>(__db) {
            @Override
            public String createQuery() {
                // Twenty-one placeholders: 1 to 20 set the columns in insert order and 21 is the
                // WHERE id, so the id is bound twice.
                return "UPDATE OR ABORT `conversations` SET `id` = ?,`key` = ?,`status` = ?,`updated_at` = ?,`listing_title` = ?,`listing_key` = ?,`listing_price_amount` = ?,`listing_price_currency` = ?,`listing_image_url` = ?,`listing_image_width` = ?,`listing_image_height` = ?,`listing_image_color` = ?,`last_message_content` = ?,`user_name` = ?,`listing_name` = ?,`user_image_path` = ?,`user_image_width` = ?,`user_image_height` = ?,`user_image_color` = ?,`is_read` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final ConversationDbo entity) {
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }
                if (entity.getKey() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getKey());
                }
                final String _tmp = statusConverter.statusToString(entity.getStatus());
                if (_tmp == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, _tmp);
                }
                final Long _tmp_1 = dateConverter.dateToTimestamp(entity.getUpdatedAt());
                if (_tmp_1 == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, _tmp_1);
                }
                if (entity.getListingTitle() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getListingTitle());
                }
                if (entity.getListingKey() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getListingKey());
                }
                statement.bindDouble(7, entity.getListingPriceAmount());
                final String _tmp_2 = moneyConverter.currencyToString(entity.getListingPriceCurrency());
                if (_tmp_2 == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, _tmp_2);
                }
                if (entity.getListingImageUrl() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getListingImageUrl());
                }
                statement.bindLong(10, entity.getListingImageWidth());
                statement.bindLong(11, entity.getListingImageHeight());
                statement.bindLong(12, entity.getListingImageColor());
                if (entity.getLastMessageContent() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, entity.getLastMessageContent());
                }
                if (entity.getUserName() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, entity.getUserName());
                }
                if (entity.getListingName() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, entity.getListingName());
                }
                if (entity.getUserImagePath() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, entity.getUserImagePath());
                }
                statement.bindLong(17, entity.getUserImageWidth());
                statement.bindLong(18, entity.getUserImageHeight());
                statement.bindLong(19, entity.getUserImageColor());
                final int _tmp_3 = entity.isRead() ? 1 : 0;
                statement.bindLong(20, _tmp_3);
                // Placeholder 21 repeats the id for the WHERE clause. The SET also writes id from
                // the same entity, so the row keeps its id, and a null id matches no row.
                if (entity.getId() == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindString(21, entity.getId());
                }
            }
        };
        new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM conversations WHERE listing_key LIKE ?";
            }
        };
        new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM conversations";
            }
        };
    }

    /**
     * Emits every conversation newest first. RxRoom reruns the callable whenever Room reports a
     * change to conversations, so each emission is a freshly built full list rather than a patch.
     */
    @Override
    public Flowable<List<ConversationDbo>> getConversations() {
        // Rows whose updated_at is NULL come after all dated rows, because SQLite orders NULL
        // lowest and DESC puts the lowest last.
        final String _sql = "SELECT * FROM conversations ORDER BY updated_at DESC";
        // Takes zero bind arguments. The statement is kept for every rerun and is released only in
        // finalize below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // false means the query is not wrapped in a transaction. The table array names the tables
        // whose invalidation triggers a rerun.
        return RxRoom.createFlowable(database, false, new String[]{
                "conversations"
        }, new Callable<List<ConversationDbo>>() {
            @Override
            public List<ConversationDbo> call() {
                // The false flag and the null cancellation signal run the query without copying
                // the cursor first and without a way to cancel it.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Column positions are looked up by name once before the loop, since SELECT *
                    // gives no fixed order. A missing column throws IllegalArgumentException here
                    // instead of reading the wrong field.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
                    final int _cursorIndexOfListingTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "listing_title");
                    final int _cursorIndexOfListingKey = CursorUtil.getColumnIndexOrThrow(_cursor, "listing_key");
                    final int _cursorIndexOfListingPriceAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "listing_price_amount");
                    final int _cursorIndexOfListingPriceCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "listing_price_currency");
                    final int _cursorIndexOfListingImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "listing_image_url");
                    final int _cursorIndexOfListingImageWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "listing_image_width");
                    final int _cursorIndexOfListingImageHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "listing_image_height");
                    final int _cursorIndexOfListingImageColor = CursorUtil.getColumnIndexOrThrow(_cursor, "listing_image_color");
                    final int _cursorIndexOfLastMessageContent = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message_content");
                    final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
                    final int _cursorIndexOfListingName = CursorUtil.getColumnIndexOrThrow(_cursor, "listing_name");
                    final int _cursorIndexOfUserImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "user_image_path");
                    final int _cursorIndexOfUserImageWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "user_image_width");
                    final int _cursorIndexOfUserImageHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "user_image_height");
                    final int _cursorIndexOfUserImageColor = CursorUtil.getColumnIndexOrThrow(_cursor, "user_image_color");
                    final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "is_read");
                    // getCount only sizes the list. An empty table yields an empty list, never
                    // null.
                    final List<ConversationDbo> _result = new ArrayList<ConversationDbo>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final ConversationDbo _item;
                        final String _tmpId;
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        final String _tmpKey;
                        _tmpKey = _cursor.getString(_cursorIndexOfKey);
                        final SyncStatus _tmpStatus;
                        final String _tmp;
                        // status is read as raw text and converted afterwards, so how unknown or
                        // NULL text maps to SyncStatus is decided entirely by stringToStatus.
                        _tmp = _cursor.getString(_cursorIndexOfStatus);
                        _tmpStatus = statusConverter.stringToStatus(_tmp);
                        final Date _tmpUpdatedAt;
                        final Long _tmp_1;
                        // isNull is checked first because getLong on a NULL column gives 0, which
                        // would then reach the converter as 0 instead of as null.
                        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
                        }
                        _tmpUpdatedAt = dateConverter.timestampToDate(_tmp_1);
                        final String _tmpListingTitle;
                        _tmpListingTitle = _cursor.getString(_cursorIndexOfListingTitle);
                        final String _tmpListingKey;
                        _tmpListingKey = _cursor.getString(_cursorIndexOfListingKey);
                        final float _tmpListingPriceAmount;
                        // The amount is read back as a float, which narrows the double that bind
                        // wrote. For example, 19.99f round-trips to the same float.
                        _tmpListingPriceAmount = _cursor.getFloat(_cursorIndexOfListingPriceAmount);
                        final CurrencyCode _tmpListingPriceCurrency;
                        final String _tmp_2;
                        _tmp_2 = _cursor.getString(_cursorIndexOfListingPriceCurrency);
                        _tmpListingPriceCurrency = moneyConverter.stringToCurrency(_tmp_2);
                        final String _tmpListingImageUrl;
                        _tmpListingImageUrl = _cursor.getString(_cursorIndexOfListingImageUrl);
                        final int _tmpListingImageWidth;
                        // getInt keeps only 32 bits. The values written by bind came from ints, so
                        // they round-trip unchanged.
                        _tmpListingImageWidth = _cursor.getInt(_cursorIndexOfListingImageWidth);
                        final int _tmpListingImageHeight;
                        _tmpListingImageHeight = _cursor.getInt(_cursorIndexOfListingImageHeight);
                        final int _tmpListingImageColor;
                        _tmpListingImageColor = _cursor.getInt(_cursorIndexOfListingImageColor);
                        final String _tmpLastMessageContent;
                        _tmpLastMessageContent = _cursor.getString(_cursorIndexOfLastMessageContent);
                        final String _tmpUserName;
                        _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
                        final String _tmpListingName;
                        _tmpListingName = _cursor.getString(_cursorIndexOfListingName);
                        final String _tmpUserImagePath;
                        _tmpUserImagePath = _cursor.getString(_cursorIndexOfUserImagePath);
                        final int _tmpUserImageWidth;
                        _tmpUserImageWidth = _cursor.getInt(_cursorIndexOfUserImageWidth);
                        final int _tmpUserImageHeight;
                        _tmpUserImageHeight = _cursor.getInt(_cursorIndexOfUserImageHeight);
                        final int _tmpUserImageColor;
                        _tmpUserImageColor = _cursor.getInt(_cursorIndexOfUserImageColor);
                        final boolean _tmpRead;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfRead);
                        _tmpRead = _tmp_3 != 0;
                        // The constructor arguments follow the twenty-column order. Swapping two
                        // neighbours of the same type, such as user name and listing name, still
                        // compiles but silently swaps the values.
                        _item = new ConversationDbo(_tmpId, _tmpKey, _tmpStatus, _tmpUpdatedAt, _tmpListingTitle, _tmpListingKey, _tmpListingPriceAmount, _tmpListingPriceCurrency, _tmpListingImageUrl, _tmpListingImageWidth, _tmpListingImageHeight, _tmpListingImageColor, _tmpLastMessageContent, _tmpUserName, _tmpListingName, _tmpUserImagePath, _tmpUserImageWidth, _tmpUserImageHeight, _tmpUserImageColor, _tmpRead);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closing in finally frees the cursor even when a column lookup or a converter
                    // throws.
                    _cursor.close();
                }
            }

            // Release is tied to finalization of the callable because the Flowable may call call()
            // many times, and the statement must outlive every run.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Reads every row once, in whatever order SQLite returns them, since the query has no ORDER
     * BY. The Object return carries either the list or a suspension marker, as Kotlin suspend
     * functions do when called from Java.
     */
    @Override
    public Object fetchConversations(
            final Continuation<? super List<ConversationDbo>> continuation) {
        final String _sql = "SELECT * FROM conversations";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // CoroutinesRoom.execute runs the callable away from the caller and resumes the
        // continuation with its result or its exception. false means no transaction is opened
        // around it.
        return CoroutinesRoom.execute(database, false, new Callable<List<ConversationDbo>>() {
            @Override
            public List<ConversationDbo> call() {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
                    final int _cursorIndexOfListingTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "listing_title");
                    final int _cursorIndexOfListingKey = CursorUtil.getColumnIndexOrThrow(_cursor, "listing_key");
                    final int _cursorIndexOfListingPriceAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "listing_price_amount");
                    final int _cursorIndexOfListingPriceCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "listing_price_currency");
                    final int _cursorIndexOfListingImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "listing_image_url");
                    final int _cursorIndexOfListingImageWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "listing_image_width");
                    final int _cursorIndexOfListingImageHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "listing_image_height");
                    final int _cursorIndexOfListingImageColor = CursorUtil.getColumnIndexOrThrow(_cursor, "listing_image_color");
                    final int _cursorIndexOfLastMessageContent = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message_content");
                    final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
                    final int _cursorIndexOfListingName = CursorUtil.getColumnIndexOrThrow(_cursor, "listing_name");
                    final int _cursorIndexOfUserImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "user_image_path");
                    final int _cursorIndexOfUserImageWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "user_image_width");
                    final int _cursorIndexOfUserImageHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "user_image_height");
                    final int _cursorIndexOfUserImageColor = CursorUtil.getColumnIndexOrThrow(_cursor, "user_image_color");
                    final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "is_read");
                    // The list keeps cursor order, and nothing removes duplicate rows.
                    final List<ConversationDbo> _result = new ArrayList<ConversationDbo>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final ConversationDbo _item;
                        final String _tmpId;
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        final String _tmpKey;
                        _tmpKey = _cursor.getString(_cursorIndexOfKey);
                        final SyncStatus _tmpStatus;
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfStatus);
                        _tmpStatus = statusConverter.stringToStatus(_tmp);
                        final Date _tmpUpdatedAt;
                        final Long _tmp_1;
                        // This NULL guard matches the one in the Flowable read, so both paths give
                        // the same Date for a row; keep them identical.
                        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
                        }
                        _tmpUpdatedAt = dateConverter.timestampToDate(_tmp_1);
                        final String _tmpListingTitle;
                        _tmpListingTitle = _cursor.getString(_cursorIndexOfListingTitle);
                        final String _tmpListingKey;
                        _tmpListingKey = _cursor.getString(_cursorIndexOfListingKey);
                        final float _tmpListingPriceAmount;
                        _tmpListingPriceAmount = _cursor.getFloat(_cursorIndexOfListingPriceAmount);
                        final CurrencyCode _tmpListingPriceCurrency;
                        final String _tmp_2;
                        // A NULL currency column reaches stringToCurrency as null, and the
                        // converter alone decides what that becomes.
                        _tmp_2 = _cursor.getString(_cursorIndexOfListingPriceCurrency);
                        _tmpListingPriceCurrency = moneyConverter.stringToCurrency(_tmp_2);
                        final String _tmpListingImageUrl;
                        _tmpListingImageUrl = _cursor.getString(_cursorIndexOfListingImageUrl);
                        final int _tmpListingImageWidth;
                        _tmpListingImageWidth = _cursor.getInt(_cursorIndexOfListingImageWidth);
                        final int _tmpListingImageHeight;
                        _tmpListingImageHeight = _cursor.getInt(_cursorIndexOfListingImageHeight);
                        final int _tmpListingImageColor;
                        _tmpListingImageColor = _cursor.getInt(_cursorIndexOfListingImageColor);
                        final String _tmpLastMessageContent;
                        _tmpLastMessageContent = _cursor.getString(_cursorIndexOfLastMessageContent);
                        final String _tmpUserName;
                        _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
                        final String _tmpListingName;
                        _tmpListingName = _cursor.getString(_cursorIndexOfListingName);
                        final String _tmpUserImagePath;
                        _tmpUserImagePath = _cursor.getString(_cursorIndexOfUserImagePath);
                        final int _tmpUserImageWidth;
                        _tmpUserImageWidth = _cursor.getInt(_cursorIndexOfUserImageWidth);
                        final int _tmpUserImageHeight;
                        _tmpUserImageHeight = _cursor.getInt(_cursorIndexOfUserImageHeight);
                        final int _tmpUserImageColor;
                        _tmpUserImageColor = _cursor.getInt(_cursorIndexOfUserImageColor);
                        final boolean _tmpRead;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfRead);
                        _tmpRead = _tmp_3 != 0;
                        _item = new ConversationDbo(_tmpId, _tmpKey, _tmpStatus, _tmpUpdatedAt, _tmpListingTitle, _tmpListingKey, _tmpListingPriceAmount, _tmpListingPriceCurrency, _tmpListingImageUrl, _tmpListingImageWidth, _tmpListingImageHeight, _tmpListingImageColor, _tmpLastMessageContent, _tmpUserName, _tmpListingName, _tmpUserImagePath, _tmpUserImageWidth, _tmpUserImageHeight, _tmpUserImageColor, _tmpRead);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The statement is released right after its single run, so this callable must
                    // not be invoked a second time.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Flow counterpart of the full-table read, but without ORDER BY. createFlow reruns the
     * callable each time conversations changes while the flow is being collected, and emits the
     * new list.
     */
    @Override
    public Flow<List<ConversationDbo>> observeConversations() {
        final String _sql = "SELECT * FROM conversations";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Only tables named here trigger a rerun, so writes to other tables, deliveries for
        // example, do not refresh this flow.
        return CoroutinesRoom.createFlow(database, false, new String[]{
                "conversations"
        }, new Callable<List<ConversationDbo>>() {
            @Override
            public List<ConversationDbo> call() {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
                    final int _cursorIndexOfListingTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "listing_title");
                    final int _cursorIndexOfListingKey = CursorUtil.getColumnIndexOrThrow(_cursor, "listing_key");
                    final int _cursorIndexOfListingPriceAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "listing_price_amount");
                    final int _cursorIndexOfListingPriceCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "listing_price_currency");
                    final int _cursorIndexOfListingImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "listing_image_url");
                    final int _cursorIndexOfListingImageWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "listing_image_width");
                    final int _cursorIndexOfListingImageHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "listing_image_height");
                    final int _cursorIndexOfListingImageColor = CursorUtil.getColumnIndexOrThrow(_cursor, "listing_image_color");
                    final int _cursorIndexOfLastMessageContent = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message_content");
                    final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
                    final int _cursorIndexOfListingName = CursorUtil.getColumnIndexOrThrow(_cursor, "listing_name");
                    final int _cursorIndexOfUserImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "user_image_path");
                    final int _cursorIndexOfUserImageWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "user_image_width");
                    final int _cursorIndexOfUserImageHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "user_image_height");
                    final int _cursorIndexOfUserImageColor = CursorUtil.getColumnIndexOrThrow(_cursor, "user_image_color");
                    final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "is_read");
                    final List<ConversationDbo> _result = new ArrayList<ConversationDbo>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final ConversationDbo _item;
                        final String _tmpId;
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        final String _tmpKey;
                        _tmpKey = _cursor.getString(_cursorIndexOfKey);
                        final SyncStatus _tmpStatus;
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfStatus);
                        _tmpStatus = statusConverter.stringToStatus(_tmp);
                        final Date _tmpUpdatedAt;
                        final Long _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
                        }
                        _tmpUpdatedAt = dateConverter.timestampToDate(_tmp_1);
                        final String _tmpListingTitle;
                        _tmpListingTitle = _cursor.getString(_cursorIndexOfListingTitle);
                        final String _tmpListingKey;
                        _tmpListingKey = _cursor.getString(_cursorIndexOfListingKey);
                        final float _tmpListingPriceAmount;
                        _tmpListingPriceAmount = _cursor.getFloat(_cursorIndexOfListingPriceAmount);
                        final CurrencyCode _tmpListingPriceCurrency;
                        final String _tmp_2;
                        _tmp_2 = _cursor.getString(_cursorIndexOfListingPriceCurrency);
                        _tmpListingPriceCurrency = moneyConverter.stringToCurrency(_tmp_2);
                        final String _tmpListingImageUrl;
                        _tmpListingImageUrl = _cursor.getString(_cursorIndexOfListingImageUrl);
                        final int _tmpListingImageWidth;
                        _tmpListingImageWidth = _cursor.getInt(_cursorIndexOfListingImageWidth);
                        final int _tmpListingImageHeight;
                        _tmpListingImageHeight = _cursor.getInt(_cursorIndexOfListingImageHeight);
                        final int _tmpListingImageColor;
                        _tmpListingImageColor = _cursor.getInt(_cursorIndexOfListingImageColor);
                        final String _tmpLastMessageContent;
                        _tmpLastMessageContent = _cursor.getString(_cursorIndexOfLastMessageContent);
                        final String _tmpUserName;
                        _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
                        final String _tmpListingName;
                        _tmpListingName = _cursor.getString(_cursorIndexOfListingName);
                        final String _tmpUserImagePath;
                        _tmpUserImagePath = _cursor.getString(_cursorIndexOfUserImagePath);
                        final int _tmpUserImageWidth;
                        _tmpUserImageWidth = _cursor.getInt(_cursorIndexOfUserImageWidth);
                        final int _tmpUserImageHeight;
                        _tmpUserImageHeight = _cursor.getInt(_cursorIndexOfUserImageHeight);
                        final int _tmpUserImageColor;
                        _tmpUserImageColor = _cursor.getInt(_cursorIndexOfUserImageColor);
                        final boolean _tmpRead;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfRead);
                        // A stored 2 reads as true, just as 1 does; only 0 reads as false.
                        _tmpRead = _tmp_3 != 0;
                        _item = new ConversationDbo(_tmpId, _tmpKey, _tmpStatus, _tmpUpdatedAt, _tmpListingTitle, _tmpListingKey, _tmpListingPriceAmount, _tmpListingPriceCurrency, _tmpListingImageUrl, _tmpListingImageWidth, _tmpListingImageHeight, _tmpListingImageColor, _tmpLastMessageContent, _tmpUserName, _tmpListingName, _tmpUserImagePath, _tmpUserImageWidth, _tmpUserImageHeight, _tmpUserImageColor, _tmpRead);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The flow may rerun the query at any time while it is collected, so the release waits
            // until the callable is finalized.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Emits the listing_key of each conversation row and reruns on every change to conversations.
     * A row with a NULL listing_key adds a null entry, and equal keys appear once per row.
     */
    @Override
    public Flowable<List<String>> getConversationIds() {
        final String _sql = "SELECT listing_key FROM conversations";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return RxRoom.createFlowable(database, false, new String[]{
                "conversations"
        }, new Callable<List<String>>() {
            @Override
            public List<String> call() {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final List<String> _result = new ArrayList<String>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final String _item;
                        // The query selects a single column, so position 0 is read directly
                        // instead of being looked up by name.
                        _item = _cursor.getString(0);
                        _result.add(_item);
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

    @Override
    public Flowable<List<String>> allKeys() {
        // IS NOT NULL keeps null keys out of the list in SQL, unlike the listing_key read above.
        final String _sql = "SELECT `key` FROM conversations WHERE `key` IS NOT NULL";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The query reruns on every change to conversations, including changes that leave every
        // key the same, so subscribers can receive equal lists one after another.
        return RxRoom.createFlowable(database, false, new String[]{
                "conversations"
        }, new Callable<List<String>>() {
            @Override
            public List<String> call() {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final List<String> _result = new ArrayList<String>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // There is no DISTINCT, so two rows sharing a key give two equal entries.
                        _result.add(_cursor.getString(0));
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
     * Looks up one row by id as an RxJava Maybe. Each subscription runs the query once and either
     * succeeds with the first matching row or completes empty when none matches; later table
     * changes are not watched.
     */
    @Override
    public Maybe<ConversationDbo> observeConversation(final String id) {
        // LIKE follows SQLite pattern rules: % and _ in the id act as wildcards and ASCII letters
        // match regardless of case. For example, the id ab_1 also matches abx1 and AB_1.
        final String _sql = "SELECT * FROM conversations WHERE id LIKE ?";
        // The single argument is bound once here, before any subscription, so every subscription
        // searches for the same id.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // A null id binds NULL, and id LIKE NULL is never true, so the Maybe completes empty.
        if (id == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, id);
        }
        final Callable<ConversationDbo> _callable = new Callable<ConversationDbo>() {
            @Override
            public ConversationDbo call() {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // The name lookups run even when no row matches, so a schema that lacks one of
                    // these columns throws on every call, not only when data is found.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
                    final int _cursorIndexOfListingTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "listing_title");
                    final int _cursorIndexOfListingKey = CursorUtil.getColumnIndexOrThrow(_cursor, "listing_key");
                    final int _cursorIndexOfListingPriceAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "listing_price_amount");
                    final int _cursorIndexOfListingPriceCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "listing_price_currency");
                    final int _cursorIndexOfListingImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "listing_image_url");
                    final int _cursorIndexOfListingImageWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "listing_image_width");
                    final int _cursorIndexOfListingImageHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "listing_image_height");
                    final int _cursorIndexOfListingImageColor = CursorUtil.getColumnIndexOrThrow(_cursor, "listing_image_color");
                    final int _cursorIndexOfLastMessageContent = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message_content");
                    final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
                    final int _cursorIndexOfListingName = CursorUtil.getColumnIndexOrThrow(_cursor, "listing_name");
                    final int _cursorIndexOfUserImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "user_image_path");
                    final int _cursorIndexOfUserImageWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "user_image_width");
                    final int _cursorIndexOfUserImageHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "user_image_height");
                    final int _cursorIndexOfUserImageColor = CursorUtil.getColumnIndexOrThrow(_cursor, "user_image_color");
                    final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "is_read");
                    final ConversationDbo _result;
                    // moveToFirst reads only the first row. Further matches are ignored, and no
                    // match gives null.
                    if (_cursor.moveToFirst()) {
                        final String _tmpId;
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        final String _tmpKey;
                        _tmpKey = _cursor.getString(_cursorIndexOfKey);
                        final SyncStatus _tmpStatus;
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfStatus);
                        _tmpStatus = statusConverter.stringToStatus(_tmp);
                        final Date _tmpUpdatedAt;
                        final Long _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
                        }
                        _tmpUpdatedAt = dateConverter.timestampToDate(_tmp_1);
                        final String _tmpListingTitle;
                        _tmpListingTitle = _cursor.getString(_cursorIndexOfListingTitle);
                        final String _tmpListingKey;
                        _tmpListingKey = _cursor.getString(_cursorIndexOfListingKey);
                        final float _tmpListingPriceAmount;
                        _tmpListingPriceAmount = _cursor.getFloat(_cursorIndexOfListingPriceAmount);
                        final CurrencyCode _tmpListingPriceCurrency;
                        final String _tmp_2;
                        _tmp_2 = _cursor.getString(_cursorIndexOfListingPriceCurrency);
                        _tmpListingPriceCurrency = moneyConverter.stringToCurrency(_tmp_2);
                        final String _tmpListingImageUrl;
                        _tmpListingImageUrl = _cursor.getString(_cursorIndexOfListingImageUrl);
                        final int _tmpListingImageWidth;
                        _tmpListingImageWidth = _cursor.getInt(_cursorIndexOfListingImageWidth);
                        final int _tmpListingImageHeight;
                        _tmpListingImageHeight = _cursor.getInt(_cursorIndexOfListingImageHeight);
                        final int _tmpListingImageColor;
                        _tmpListingImageColor = _cursor.getInt(_cursorIndexOfListingImageColor);
                        final String _tmpLastMessageContent;
                        _tmpLastMessageContent = _cursor.getString(_cursorIndexOfLastMessageContent);
                        final String _tmpUserName;
                        _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
                        final String _tmpListingName;
                        _tmpListingName = _cursor.getString(_cursorIndexOfListingName);
                        final String _tmpUserImagePath;
                        _tmpUserImagePath = _cursor.getString(_cursorIndexOfUserImagePath);
                        final int _tmpUserImageWidth;
                        _tmpUserImageWidth = _cursor.getInt(_cursorIndexOfUserImageWidth);
                        final int _tmpUserImageHeight;
                        _tmpUserImageHeight = _cursor.getInt(_cursorIndexOfUserImageHeight);
                        final int _tmpUserImageColor;
                        _tmpUserImageColor = _cursor.getInt(_cursorIndexOfUserImageColor);
                        final boolean _tmpRead;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfRead);
                        _tmpRead = _tmp_3 != 0;
                        _result = new ConversationDbo(_tmpId, _tmpKey, _tmpStatus, _tmpUpdatedAt, _tmpListingTitle, _tmpListingKey, _tmpListingPriceAmount, _tmpListingPriceCurrency, _tmpListingImageUrl, _tmpListingImageWidth, _tmpListingImageHeight, _tmpListingImageColor, _tmpLastMessageContent, _tmpUserName, _tmpListingName, _tmpUserImagePath, _tmpUserImageWidth, _tmpUserImageHeight, _tmpUserImageColor, _tmpRead);
                    } else {
                        // Returning null makes MaybeFromCallable complete without a value instead
                        // of signalling an error.
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Every subscription reuses this bound statement, so it is released only when the
            // callable itself is finalized.
            @Override
            public void finalize() {
                _statement.release();
            }
        };
        // The callable runs on the subscribing thread, so moving the query off the caller's thread
        // is left to the subscriber's scheduler.
        return new MaybeFromCallable<>(_callable);
    }

    /**
     * Paging factory over all conversations, newest first. Each create() call builds a new
     * ConversationRowMapper over the same acquired statement, so every data source shares one
     * bound query.
     */
    @Override
    public DataSource.Factory<Integer, ConversationDbo> getConversationsPaging() {
        final String _sql = "SELECT * FROM conversations ORDER BY updated_at DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return new DataSource.Factory<Integer, ConversationDbo>() {
            @Override
            public DataSource create() {
                // ConversationDaoImpl.this is written out because a bare this here would refer to
                // the anonymous factory.
                return new ConversationRowMapper(ConversationDaoImpl.this, database, _statement, false, "conversations");
            }
        };
    }

    @Override
    public DataSource.Factory<Integer, ConversationDelivery> getPagedItems() {
        // The LEFT JOIN keeps conversations that have no delivery row and gives them a NULL
        // delivery_status. DISTINCT drops exact duplicate rows, so a conversation with two
        // deliveries of the same status appears once, while two different statuses give two rows.
        // An unqualified column must exist in only one of the joined tables, or SQLite rejects the
        // query as ambiguous.
        final String _sql = "SELECT DISTINCT conversations.id, conversations.key, conversations.status, updated_at, listing_title, conversations.listing_key, conversations.listing_price_amount, conversations.listing_price_currency, listing_image_url, listing_image_width, listing_image_height, listing_image_color, last_message_content, user_name, listing_name, user_image_path, user_image_width, user_image_height, user_image_color, is_read, delivery_status FROM conversations LEFT JOIN deliveries ON conversations.id = deliveries.conversation_id ORDER BY updated_at DESC ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return new DataSource.Factory<Integer, ConversationDelivery>() {
            @Override
            public DataSource create() {
                return new DeliveryStatusRowMapper(ConversationDaoImpl.this, database, _statement, false, "conversations", "deliveries");
            }
        };
    }

    /**
     * Replaces rows by id: each entity's stored row is deleted, then all entities are inserted,
     * inside one transaction so that a failure during the inserts rolls back the deletes too.
     * Because the deletes run first, INSERT OR IGNORE does not keep the old row for an id that is
     * already stored.
     */
    @Override
    public void insertAll(final ConversationDbo... entities) {
        // Throws if the current thread is inside a suspending Room transaction, where this
        // blocking transaction must not be opened.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        // The finally block reaches endTransaction even when the adapter throws. setTransactionSuccessful is reached only after every
        // entity has been handled.
        try {
            // Example: the stored row a has title old and the entities are a with title new and b.
            // The delete removes a, then the insert writes a with new and b, leaving two rows and
            // no conflict for OR IGNORE to skip.
            deleteAdapter.handleMultiple(entities);
            // An id that appears twice in entities is deleted once and inserted once. The later
            // copy is ignored only if a uniqueness constraint covers id.
            insertionAdapter.insert(entities);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Inserts one entity without deleting first. If the insert hits a constraint conflict it is
     * skipped, the stored row stays as it was, and the returned row id is -1.
     */
    @Override
    public long insertSingle(final ConversationDbo entity) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        // endTransaction runs in finally whether or not the insert throws. The id is returned only after setTransactionSuccessful has
        // run.
        try {
            long _result = insertionAdapter.insertAndReturnId(entity);
            // Success is marked before returning, so endTransaction in finally commits the insert
            // whose id is handed back.
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Emits at most once, and only one row: the most recently updated conversation whose status
     * text matches SYNCED, or nothing when none does. It does not watch the table for changes.
     */
    @Override
    public Maybe<ConversationDbo> observeAll() {
        // LIKE without wildcards still compares ASCII case-insensitively, so a status stored as
        // synced also matches. LIMIT 1 after ORDER BY updated_at DESC picks the newest row, and a
        // row with NULL updated_at is chosen only if no dated row matches.
        final String _sql = "\n        SELECT * FROM conversations WHERE status LIKE 'SYNCED' \n        ORDER BY updated_at DESC LIMIT 1\n    ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Callable<ConversationDbo> _callable = new Callable<ConversationDbo>() {
            @Override
            public ConversationDbo call() {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
                    final int _cursorIndexOfListingTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "listing_title");
                    final int _cursorIndexOfListingKey = CursorUtil.getColumnIndexOrThrow(_cursor, "listing_key");
                    final int _cursorIndexOfListingPriceAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "listing_price_amount");
                    final int _cursorIndexOfListingPriceCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "listing_price_currency");
                    final int _cursorIndexOfListingImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "listing_image_url");
                    final int _cursorIndexOfListingImageWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "listing_image_width");
                    final int _cursorIndexOfListingImageHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "listing_image_height");
                    final int _cursorIndexOfListingImageColor = CursorUtil.getColumnIndexOrThrow(_cursor, "listing_image_color");
                    final int _cursorIndexOfLastMessageContent = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message_content");
                    final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
                    final int _cursorIndexOfListingName = CursorUtil.getColumnIndexOrThrow(_cursor, "listing_name");
                    final int _cursorIndexOfUserImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "user_image_path");
                    final int _cursorIndexOfUserImageWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "user_image_width");
                    final int _cursorIndexOfUserImageHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "user_image_height");
                    final int _cursorIndexOfUserImageColor = CursorUtil.getColumnIndexOrThrow(_cursor, "user_image_color");
                    final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "is_read");
                    final ConversationDbo _result;
                    if (_cursor.moveToFirst()) {
                        final String _tmpId;
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        final String _tmpKey;
                        _tmpKey = _cursor.getString(_cursorIndexOfKey);
                        final SyncStatus _tmpStatus;
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfStatus);
                        _tmpStatus = statusConverter.stringToStatus(_tmp);
                        final Date _tmpUpdatedAt;
                        final Long _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
                        }
                        _tmpUpdatedAt = dateConverter.timestampToDate(_tmp_1);
                        final String _tmpListingTitle;
                        _tmpListingTitle = _cursor.getString(_cursorIndexOfListingTitle);
                        final String _tmpListingKey;
                        _tmpListingKey = _cursor.getString(_cursorIndexOfListingKey);
                        final float _tmpListingPriceAmount;
                        _tmpListingPriceAmount = _cursor.getFloat(_cursorIndexOfListingPriceAmount);
                        final CurrencyCode _tmpListingPriceCurrency;
                        final String _tmp_2;
                        _tmp_2 = _cursor.getString(_cursorIndexOfListingPriceCurrency);
                        _tmpListingPriceCurrency = moneyConverter.stringToCurrency(_tmp_2);
                        final String _tmpListingImageUrl;
                        _tmpListingImageUrl = _cursor.getString(_cursorIndexOfListingImageUrl);
                        final int _tmpListingImageWidth;
                        _tmpListingImageWidth = _cursor.getInt(_cursorIndexOfListingImageWidth);
                        final int _tmpListingImageHeight;
                        _tmpListingImageHeight = _cursor.getInt(_cursorIndexOfListingImageHeight);
                        final int _tmpListingImageColor;
                        _tmpListingImageColor = _cursor.getInt(_cursorIndexOfListingImageColor);
                        final String _tmpLastMessageContent;
                        _tmpLastMessageContent = _cursor.getString(_cursorIndexOfLastMessageContent);
                        final String _tmpUserName;
                        _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
                        final String _tmpListingName;
                        _tmpListingName = _cursor.getString(_cursorIndexOfListingName);
                        final String _tmpUserImagePath;
                        _tmpUserImagePath = _cursor.getString(_cursorIndexOfUserImagePath);
                        final int _tmpUserImageWidth;
                        _tmpUserImageWidth = _cursor.getInt(_cursorIndexOfUserImageWidth);
                        final int _tmpUserImageHeight;
                        _tmpUserImageHeight = _cursor.getInt(_cursorIndexOfUserImageHeight);
                        final int _tmpUserImageColor;
                        _tmpUserImageColor = _cursor.getInt(_cursorIndexOfUserImageColor);
                        final boolean _tmpRead;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfRead);
                        _tmpRead = _tmp_3 != 0;
                        _result = new ConversationDbo(_tmpId, _tmpKey, _tmpStatus, _tmpUpdatedAt, _tmpListingTitle, _tmpListingKey, _tmpListingPriceAmount, _tmpListingPriceCurrency, _tmpListingImageUrl, _tmpListingImageWidth, _tmpListingImageHeight, _tmpListingImageColor, _tmpLastMessageContent, _tmpUserName, _tmpListingName, _tmpUserImagePath, _tmpUserImageWidth, _tmpUserImageHeight, _tmpUserImageColor, _tmpRead);
                    } else {
                        // With no synced row, _result stays null and the Maybe completes empty.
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
        };
        // Like the lookup by id, this runs once per subscription on the subscribing thread.
        return new MaybeFromCallable<>(_callable);
    }

    /**
     * Writes that the base implementation makes through this DAO open nested transactions, which
     * join the one begun here, so they commit or roll back together.
     */
    @Override
    public void insertNew(final ConversationDbo... entities) {
        // runs the base implementation inside a single transaction
        database.beginTransaction();
        try {
            // A throw from the base implementation skips setTransactionSuccessful, while endTransaction still runs in finally.
            super.insertNew(entities);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Deletes each entity's row by id within one transaction. Entities whose id is absent or null
     * remove nothing and raise no error.
     */
    @Override
    public void delete(final ConversationDbo... entities) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            deleteAdapter.handleMultiple(entities);
            // Success is set only after every entity has been handled, so a throw part-way through
            // leaves every row in place.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Rewrites each entity's row within one transaction. An entity with no stored row changes
     * nothing, while a constraint violation from UPDATE OR ABORT throws, skips
     * setTransactionSuccessful and rolls back the earlier updates of the batch.
     */
    @Override
    public void update(final ConversationDbo... entities) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            updateAdapter.handleMultiple(entities);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Matches the id column, not the key column, using the same LIKE pattern rules as the Maybe
     * lookup by id, and resumes with null when nothing matches.
     */
    @Override
    public Object getConversationByKey(final String id,
                                       final Continuation<? super ConversationDbo> continuation) {
        final String _sql = "SELECT * FROM conversations WHERE id LIKE ?";
        // The id is bound once up front, and execute runs the query later with that binding.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (id == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, id);
        }
        // false keeps the read outside a transaction. The callable runs once, which is why its
        // finally releases the statement.
        return CoroutinesRoom.execute(database, false, new Callable<ConversationDbo>() {
            @Override
            public ConversationDbo call() {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
                    final int _cursorIndexOfListingTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "listing_title");
                    final int _cursorIndexOfListingKey = CursorUtil.getColumnIndexOrThrow(_cursor, "listing_key");
                    final int _cursorIndexOfListingPriceAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "listing_price_amount");
                    final int _cursorIndexOfListingPriceCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "listing_price_currency");
                    final int _cursorIndexOfListingImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "listing_image_url");
                    final int _cursorIndexOfListingImageWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "listing_image_width");
                    final int _cursorIndexOfListingImageHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "listing_image_height");
                    final int _cursorIndexOfListingImageColor = CursorUtil.getColumnIndexOrThrow(_cursor, "listing_image_color");
                    final int _cursorIndexOfLastMessageContent = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message_content");
                    final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
                    final int _cursorIndexOfListingName = CursorUtil.getColumnIndexOrThrow(_cursor, "listing_name");
                    final int _cursorIndexOfUserImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "user_image_path");
                    final int _cursorIndexOfUserImageWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "user_image_width");
                    final int _cursorIndexOfUserImageHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "user_image_height");
                    final int _cursorIndexOfUserImageColor = CursorUtil.getColumnIndexOrThrow(_cursor, "user_image_color");
                    final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "is_read");
                    final ConversationDbo _result;
                    // Only the first matching row is built. With LIKE more than one row can match,
                    // and which one comes first follows cursor order, which the query leaves
                    // unspecified.
                    if (_cursor.moveToFirst()) {
                        final String _tmpId;
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        final String _tmpKey;
                        _tmpKey = _cursor.getString(_cursorIndexOfKey);
                        final SyncStatus _tmpStatus;
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfStatus);
                        _tmpStatus = statusConverter.stringToStatus(_tmp);
                        final Date _tmpUpdatedAt;
                        final Long _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
                        }
                        _tmpUpdatedAt = dateConverter.timestampToDate(_tmp_1);
                        final String _tmpListingTitle;
                        _tmpListingTitle = _cursor.getString(_cursorIndexOfListingTitle);
                        final String _tmpListingKey;
                        _tmpListingKey = _cursor.getString(_cursorIndexOfListingKey);
                        final float _tmpListingPriceAmount;
                        _tmpListingPriceAmount = _cursor.getFloat(_cursorIndexOfListingPriceAmount);
                        final CurrencyCode _tmpListingPriceCurrency;
                        final String _tmp_2;
                        _tmp_2 = _cursor.getString(_cursorIndexOfListingPriceCurrency);
                        _tmpListingPriceCurrency = moneyConverter.stringToCurrency(_tmp_2);
                        final String _tmpListingImageUrl;
                        _tmpListingImageUrl = _cursor.getString(_cursorIndexOfListingImageUrl);
                        final int _tmpListingImageWidth;
                        _tmpListingImageWidth = _cursor.getInt(_cursorIndexOfListingImageWidth);
                        final int _tmpListingImageHeight;
                        _tmpListingImageHeight = _cursor.getInt(_cursorIndexOfListingImageHeight);
                        final int _tmpListingImageColor;
                        _tmpListingImageColor = _cursor.getInt(_cursorIndexOfListingImageColor);
                        final String _tmpLastMessageContent;
                        _tmpLastMessageContent = _cursor.getString(_cursorIndexOfLastMessageContent);
                        final String _tmpUserName;
                        _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
                        final String _tmpListingName;
                        _tmpListingName = _cursor.getString(_cursorIndexOfListingName);
                        final String _tmpUserImagePath;
                        _tmpUserImagePath = _cursor.getString(_cursorIndexOfUserImagePath);
                        final int _tmpUserImageWidth;
                        _tmpUserImageWidth = _cursor.getInt(_cursorIndexOfUserImageWidth);
                        final int _tmpUserImageHeight;
                        _tmpUserImageHeight = _cursor.getInt(_cursorIndexOfUserImageHeight);
                        final int _tmpUserImageColor;
                        _tmpUserImageColor = _cursor.getInt(_cursorIndexOfUserImageColor);
                        final boolean _tmpRead;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfRead);
                        _tmpRead = _tmp_3 != 0;
                        _result = new ConversationDbo(_tmpId, _tmpKey, _tmpStatus, _tmpUpdatedAt, _tmpListingTitle, _tmpListingKey, _tmpListingPriceAmount, _tmpListingPriceCurrency, _tmpListingImageUrl, _tmpListingImageWidth, _tmpListingImageHeight, _tmpListingImageColor, _tmpLastMessageContent, _tmpUserName, _tmpListingName, _tmpUserImagePath, _tmpUserImageWidth, _tmpUserImageHeight, _tmpUserImageColor, _tmpRead);
                    } else {
                        // Here null is the actual result handed to the continuation, unlike the
                        // Maybe methods, where null means empty.
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }
}
