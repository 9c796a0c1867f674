/*
 * Stores delivery records in the 32-column deliveries table through Room and rebuilds them as
 * DeliveryDbo objects, flattening each nested listing, price, buyer, seller and location into its
 * own group of columns. Writes go through two adapters built in the constructor. The insert
 * adapter uses INSERT OR REPLACE, and the update adapter uses UPDATE OR ABORT and matches rows on
 * created_at; the blocking write methods wrap them in explicit transactions. Each read hands a
 * callable to Room's coroutine, RxJava or Flow helpers, and each callable repeats the same
 * column-to-object mapping. One-shot suspending reads release their pooled statement after a
 * single run, while the Maybe, Flowable and Flow results keep theirs until finalize because they
 * may run many times. The converter fields are shared by the adapters and the row mappers, so what
 * a write stores must be what a read can parse.
 */
package app.dbo;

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

import app.conversation2.ConversationDbo;
import app.data.converters.CurrencyConverter;
import app.data.converters.DatabaseStatusConverter;
import app.data.converters.DateConverter;
import app.data.converters.DeliveryStatusConverter;

import com.neovisionaries.i18n.CurrencyCode;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import lanviria.database.SyncStatus;
import lanviria.delivery.data.remote.LegacyDeliveryStatus;
import lanviria.listing.data.local.ListingPriceDbo;

/**
 * Room DAO over one RoomDatabase. Apart from the two write adapters and the converters, it keeps
 * no state between calls. Each query method acquires its own RoomSQLiteQuery, so concurrent calls
 * share statement state only through the adapters, whose compiled statements Room reuses between
 * calls.
 */
public final class
DeliveryDaoImpl
        implements DeliveryDao {

    /**
     * The database that every query, transaction and adapter runs against. Both write adapters are
     * built over this same instance, so the queries and the adapters go through one connection
     * pool and one change-tracking mechanism.
     */
    public final RoomDatabase database;
    /**
     * Writes one DeliveryDbo as one row using INSERT OR REPLACE. insert uses it for a single row
     * and returns the row id, and insertAll uses it for many rows and drops the ids. Its bind
     * method fixes the parameter layout 1 to 32, which the update adapter repeats.
     */
    public final EntityInsertionAdapter<DeliveryDbo> insertAdapter;
    /**
     * Converts SyncStatus to text for the status column and back. The adapters call statusToString
     * and every row mapper calls stringToStatus, so both directions must agree for a status to
     * survive a write followed by a read.
     */
    public final DatabaseStatusConverter statusConverter = new DatabaseStatusConverter();
    /**
     * Converts created_at and modified_at between Date and a nullable Long. On writes, a null Long
     * is stored as SQL NULL. On reads, a NULL column is passed to timestampToDate as null.
     */
    public final DateConverter dateConverter = new DateConverter();
    /**
     * Used only on the read side: the mappers pass the stored delivery_status text to
     * toDeliveryStatus. Both write adapters store deliveryStatus.toString() instead, so that
     * toString form is the text this converter has to parse.
     */
    public final DeliveryStatusConverter deliveryStatusConverter = new DeliveryStatusConverter();
    /**
     * Converts the listing price's CurrencyCode to text for listing_price_currency and back. A
     * null from currencyToString is stored as NULL, and the text read back goes through
     * stringToCurrency.
     */
    public final CurrencyConverter currencyConverter = new CurrencyConverter();
    /**
     * Overwrites all 32 columns of the rows whose created_at matches the delivery's own createdAt,
     * using UPDATE OR ABORT. updateAll and updateBlocking pass it arrays through handleMultiple.
     */
    public final EntityDeletionOrUpdateAdapter<DeliveryDbo> updateAdapter;

    /**
     * Builds the two write adapters over the given database. The converter fields are initialised
     * before this body runs, and the adapters use them only later from bind, so the converters are
     * in place whenever a write binds its parameters.
     */
    public DeliveryDaoImpl(RoomDatabase database) {
        this.database = database;
        // Room compiles createQuery's text once and calls bind for each entity before running the
        // statement. Within one insert call the compiled statement is reused from row to row, so
        // every index must be bound on every call.
        this.insertAdapter = new EntityInsertionAdapter<DeliveryDbo>(database) {
            @Override
            public String createQuery() {
                // With OR REPLACE, a new row that would break the table's primary key or a unique
                // index first deletes the row it collides with, so a colliding insert overwrites
                // the stored row instead of failing. The 32 placeholders pair one to one with bind
                // indices 1 to 32; adding or moving a column means changing this list, both bind
                // methods and every row mapper together.
                return "INSERT OR REPLACE INTO `deliveries` (`conversation_id`,`key`,`status`,`created_at`,`modified_at`,`delivery_status`,`payment_document`,`listing_key`,`listing_listingTitle`,`listing_image`,`listing_price_amount`,`listing_price_currency`,`buyer_key`,`buyer_userName`,`buyer_image`,`buyer_contact`,`seller_key`,`seller_userName`,`seller_image`,`seller_contact`,`dlocation_address`,`dlocation_city`,`dlocation_longitude`,`dlocation_latitude`,`dlocation_zipcode`,`dlocation_addressDetails`,`plocation_address`,`plocation_city`,`plocation_longitude`,`plocation_latitude`,`plocation_zipcode`,`plocation_addressDetails`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }@Override
            public void bind(SupportSQLiteStatement stmt, DeliveryDbo value) {
                // bindString does not accept null, so each nullable String takes the bindNull
                // branch instead. Binding every index explicitly also replaces any value left on
                // the reused statement by the previous entity.
                if (value.conversationId == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.conversationId);
                }
                if (value.key == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.key);
                }
                final String _tmp;
                // The stored text is whatever statusToString returns, and a null return becomes
                // NULL in column 3. The mappers later pass that NULL to stringToStatus as null.
                _tmp = statusConverter.statusToString(value.status);
                if (_tmp == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, _tmp);
                }
                final Long _tmp_1;
                // bindLong takes a primitive, so the converted boxed Long is checked for null
                // first, and a null createdAt ends up as NULL in column 4. The same pattern
                // applies to modifiedAt in column 5.
                _tmp_1 = dateConverter.dateToTimestamp(value.createdAt);
                if (_tmp_1 == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, _tmp_1);
                }
                final Long _tmp_2;
                _tmp_2 = dateConverter.dateToTimestamp(value.modifiedAt);
                if (_tmp_2 == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, _tmp_2);
                }
                final String _tmp_3;
                // deliveryStatus is stored with toString, not through deliveryStatusConverter, so
                // column 6 holds exactly what that object's toString returns. The SQL filters in
                // getByListingKey, observeByListing, getLatest, getImagePath and
                // getLatestDeliveries compare this column with fixed lowercase words, so a row is
                // selected only if toString produced text those comparisons accept.
                _tmp_3 = value.deliveryStatus == null ? null : value.deliveryStatus.toString();
                if (_tmp_3 == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, _tmp_3);
                }
                // paymentDocument is a plain nullable string in column 7. The mappers read it
                // seventh but pass it to the DeliveryDbo constructor last.
                if (value.paymentDocument == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.paymentDocument);
                }
                DeliveryListingDbo _tmp_4;
                _tmp_4 = value.listing;
                // The embedded listing is flattened into columns 8 to 12 (key, title, image, price
                // amount, price currency). When the listing is null, all five are bound NULL
                // below, which is the all-NULL pattern the mappers turn back into a null listing.
                if (_tmp_4 != null) {
                    if (_tmp_4.key == null) {
                        stmt.bindNull(8);
                    } else {
                        stmt.bindString(8, _tmp_4.key);
                    }
                    if (_tmp_4.listingTitle == null) {
                        stmt.bindNull(9);
                    } else {
                        stmt.bindString(9, _tmp_4.listingTitle);
                    }
                    if (_tmp_4.image == null) {
                        stmt.bindNull(10);
                    } else {
                        stmt.bindString(10, _tmp_4.image);
                    }
                    lanviria.listing.data.local.ListingPriceDbo _tmp_5;
                    _tmp_5 = _tmp_4.price;
                    // The price is a second level of nesting inside the listing. A null price
                    // leaves only columns 11 and 12 NULL, while the listing's own three columns
                    // keep their values.
                    if (_tmp_5 != null) {
                        final double _tmp_6;
                        _tmp_6 = _tmp_5.getAmount();
                        // The amount is a primitive double, so a present price always writes a
                        // number to column 11. Example: a listing with null key, title and image
                        // but a price of 0.0 writes NULL, NULL, NULL, 0.0 and a currency. Column
                        // 11 is not NULL, so reading it back rebuilds a non-null listing that
                        // holds a non-null price.
                        stmt.bindDouble(11, _tmp_6);
                        final String _tmp_7;
                        // The currency passes through currencyConverter. A null result, for
                        // example when the converter maps a null CurrencyCode to null, stores NULL
                        // in column 12 while column 11 still holds the amount.
                        _tmp_7 = currencyConverter.currencyToString(_tmp_5.getCurrency());
                        if (_tmp_7 == null) {
                            stmt.bindNull(12);
                        } else {
                            stmt.bindString(12, _tmp_7);
                        }
                    } else {
                        stmt.bindNull(11);
                        stmt.bindNull(12);
                    }
                } else {
                    // Example: a delivery with listing == null writes NULL to columns 8 through
                    // 12. A listing object whose key, title, image and price are all null writes
                    // the same five NULLs, so after a round trip it comes back as null rather than
                    // as an empty listing.
                    stmt.bindNull(8);
                    stmt.bindNull(9);
                    stmt.bindNull(10);
                    stmt.bindNull(11);
                    stmt.bindNull(12);
                }
                UserDbo _tmp_8;
                _tmp_8 = value.buyer;
                // Buyer fields go to columns 13 to 16 in the order key, userName, image, contact.
                // The mappers read them back in the same order and pass them to the UserDbo
                // constructor in that order.
                if (_tmp_8 != null) {
                    if (_tmp_8.key == null) {
                        stmt.bindNull(13);
                    } else {
                        stmt.bindString(13, _tmp_8.key);
                    }
                    if (_tmp_8.userName == null) {
                        stmt.bindNull(14);
                    } else {
                        stmt.bindString(14, _tmp_8.userName);
                    }
                    if (_tmp_8.image == null) {
                        stmt.bindNull(15);
                    } else {
                        stmt.bindString(15, _tmp_8.image);
                    }
                    if (_tmp_8.contact == null) {
                        stmt.bindNull(16);
                    } else {
                        stmt.bindString(16, _tmp_8.contact);
                    }
                } else {
                    // A null buyer writes four NULLs. A UserDbo whose four fields are all null
                    // looks the same once stored, so it reads back as a null buyer.
                    stmt.bindNull(13);
                    stmt.bindNull(14);
                    stmt.bindNull(15);
                    stmt.bindNull(16);
                }
                UserDbo _tmp_9;
                _tmp_9 = value.seller;
                // The seller uses columns 17 to 20 with the same field order and null handling as
                // the buyer. observeByListing filters on column 17, seller_key.
                if (_tmp_9 != null) {
                    if (_tmp_9.key == null) {
                        stmt.bindNull(17);
                    } else {
                        stmt.bindString(17, _tmp_9.key);
                    }
                    if (_tmp_9.userName == null) {
                        stmt.bindNull(18);
                    } else {
                        stmt.bindString(18, _tmp_9.userName);
                    }
                    if (_tmp_9.image == null) {
                        stmt.bindNull(19);
                    } else {
                        stmt.bindString(19, _tmp_9.image);
                    }
                    if (_tmp_9.contact == null) {
                        stmt.bindNull(20);
                    } else {
                        stmt.bindString(20, _tmp_9.contact);
                    }
                } else {
                    stmt.bindNull(17);
                    stmt.bindNull(18);
                    stmt.bindNull(19);
                    stmt.bindNull(20);
                }
                DeliveryLocation _tmp_10;
                _tmp_10 = value.deliveryLocation;
                // The delivery location fills columns 21 to 26 in the order address, city,
                // longitude, latitude, zipcode, addressDetails. The mappers pass them to the
                // DeliveryLocation constructor in the same order.
                if (_tmp_10 != null) {
                    if (_tmp_10.address == null) {
                        stmt.bindNull(21);
                    } else {
                        stmt.bindString(21, _tmp_10.address);
                    }
                    if (_tmp_10.city == null) {
                        stmt.bindNull(22);
                    } else {
                        stmt.bindString(22, _tmp_10.city);
                    }
                    // Longitude and latitude are primitive doubles and are bound whenever the
                    // location is present, even at 0.0. Example: a location with null address,
                    // city, zipcode and details at 0.0, 0.0 still writes 0.0 to columns 23 and 24,
                    // so it reads back as a non-null DeliveryLocation with four null strings.
                    stmt.bindDouble(23, _tmp_10.longitude);
                    stmt.bindDouble(24, _tmp_10.latitude);
                    if (_tmp_10.zipcode == null) {
                        stmt.bindNull(25);
                    } else {
                        stmt.bindString(25, _tmp_10.zipcode);
                    }
                    if (_tmp_10.addressDetails == null) {
                        stmt.bindNull(26);
                    } else {
                        stmt.bindString(26, _tmp_10.addressDetails);
                    }
                } else {
                    // Only a null location stores NULL in columns 23 and 24. For rows written by
                    // these adapters, that is the only case in which the mappers restore
                    // deliveryLocation as null.
                    stmt.bindNull(21);
                    stmt.bindNull(22);
                    stmt.bindNull(23);
                    stmt.bindNull(24);
                    stmt.bindNull(25);
                    stmt.bindNull(26);
                }
                DeliveryLocation _tmp_11;
                _tmp_11 = value.pickUpLocation;
                // The pick-up location uses columns 27 to 32 with the same field order as the
                // delivery location. The two six-column groups must stay parallel in both bind
                // methods and in every mapper.
                if (_tmp_11 != null) {
                    if (_tmp_11.address == null) {
                        stmt.bindNull(27);
                    } else {
                        stmt.bindString(27, _tmp_11.address);
                    }
                    if (_tmp_11.city == null) {
                        stmt.bindNull(28);
                    } else {
                        stmt.bindString(28, _tmp_11.city);
                    }
                    // As with the delivery location, coordinates are written whenever
                    // pickUpLocation is present, so the all-NULL test on read matches a row
                    // written here only when pickUpLocation was null.
                    stmt.bindDouble(29, _tmp_11.longitude);
                    stmt.bindDouble(30, _tmp_11.latitude);
                    if (_tmp_11.zipcode == null) {
                        stmt.bindNull(31);
                    } else {
                        stmt.bindString(31, _tmp_11.zipcode);
                    }
                    if (_tmp_11.addressDetails == null) {
                        stmt.bindNull(32);
                    } else {
                        stmt.bindString(32, _tmp_11.addressDetails);
                    }
                } else {
                    // A null pick-up location writes six NULLs. Reading these back yields
                    // pickUpLocation == null, independently of whether the delivery location was
                    // present.
                    stmt.bindNull(27);
                    stmt.bindNull(28);
                    stmt.bindNull(29);
                    stmt.bindNull(30);
                    stmt.bindNull(31);
                    stmt.bindNull(32);
                }
            }
        };
        // The next two adapters are built but never kept.
        new EntityDeletionOrUpdateAdapter<DeliveryDbo>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `deliveries` WHERE `created_at` = ?";
            }@Override
            public void bind(SupportSQLiteStatement stmt, DeliveryDbo value) {
                final Long _tmp;
                _tmp = dateConverter.dateToTimestamp(value.createdAt);
                if (_tmp == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, _tmp);
                }
            }
        };
        new EntityDeletionOrUpdateAdapter<ConversationDbo>(database) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `conversations` SET `id` = ?,`key` = ?,`status` = ?,`updated_at` = ?,`listing_title` = ?,`listing_key` = ?,`listing_price_amount` = ?,`listing_price_currency` = ?,`listing_image_url` = ?,`listing_image_width` = ?,`listing_image_height` = ?,`listing_image_color` = ?,`last_message_content` = ?,`user_name` = ?,`listing_name` = ?,`user_image_path` = ?,`user_image_width` = ?,`user_image_height` = ?,`user_image_color` = ?,`is_read` = ? WHERE `id` = ?";
            }@Override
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
                _tmp = statusConverter.statusToString(value.getStatus());
                if (_tmp == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, _tmp);
                }
                final Long _tmp_1;
                _tmp_1 = dateConverter.dateToTimestamp(value.getUpdatedAt());
                if (_tmp_1 == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, _tmp_1);
                }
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
                final String _tmp_2;
                _tmp_2 = currencyConverter.currencyToString(value.getListingPriceCurrency());
                if (_tmp_2 == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, _tmp_2);
                }
                if (value.getListingImageUrl() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getListingImageUrl());
                }
                stmt.bindLong(10, value.getListingImageWidth());
                stmt.bindLong(11, value.getListingImageHeight());
                stmt.bindLong(12, value.getListingImageColor());
                if (value.getLastMessageContent() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getLastMessageContent());
                }
                if (value.getUserName() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getUserName());
                }
                if (value.getListingName() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getListingName());
                }
                if (value.getUserImagePath() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getUserImagePath());
                }
                stmt.bindLong(17, value.getUserImageWidth());
                stmt.bindLong(18, value.getUserImageHeight());
                stmt.bindLong(19, value.getUserImageColor());
                final int _tmp_3;
                _tmp_3 = value.isRead() ? 1 : 0;
                stmt.bindLong(20, _tmp_3);
                if (value.getId() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getId());
                }
            }
        };
        // The update adapter binds 33 parameters per element. Room runs the compiled UPDATE once
        // for each element given to handleMultiple and adds up the number of rows each run
        // changed.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<DeliveryDbo>(database) {
            @Override
            public String createQuery() {
                // With UPDATE OR ABORT, a constraint violation stops this statement, undoes its
                // changes and raises an error. The error propagates out of handleMultiple, so the
                // callers skip setTransactionSuccessful. Rows are matched on created_at, not on
                // key: two stored rows with the same timestamp are both overwritten with this
                // element's values, and a row is found only if its stored created_at equals the
                // converted createdAt exactly.
                return "UPDATE OR ABORT `deliveries` SET `conversation_id` = ?,`key` = ?,`status` = ?,`created_at` = ?,`modified_at` = ?,`delivery_status` = ?,`payment_document` = ?,`listing_key` = ?,`listing_listingTitle` = ?,`listing_image` = ?,`listing_price_amount` = ?,`listing_price_currency` = ?,`buyer_key` = ?,`buyer_userName` = ?,`buyer_image` = ?,`buyer_contact` = ?,`seller_key` = ?,`seller_userName` = ?,`seller_image` = ?,`seller_contact` = ?,`dlocation_address` = ?,`dlocation_city` = ?,`dlocation_longitude` = ?,`dlocation_latitude` = ?,`dlocation_zipcode` = ?,`dlocation_addressDetails` = ?,`plocation_address` = ?,`plocation_city` = ?,`plocation_longitude` = ?,`plocation_latitude` = ?,`plocation_zipcode` = ?,`plocation_addressDetails` = ? WHERE `created_at` = ?";
            }@Override
            public void bind(SupportSQLiteStatement stmt, DeliveryDbo value) {
                // Parameters 1 to 32 repeat the insert adapter's layout field for field, so a
                // column change has to be made in both adapters at the same positions.
                if (value.conversationId == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.conversationId);
                }
                if (value.key == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.key);
                }
                final String _tmp;
                _tmp = statusConverter.statusToString(value.status);
                if (_tmp == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, _tmp);
                }
                final Long _tmp_1;
                // createdAt is bound twice: here as the new value of created_at (parameter 4), and
                // at the end as the WHERE value (parameter 33). Both come from the same field, so
                // a matched row keeps its created_at after the update.
                _tmp_1 = dateConverter.dateToTimestamp(value.createdAt);
                if (_tmp_1 == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, _tmp_1);
                }
                final Long _tmp_2;
                _tmp_2 = dateConverter.dateToTimestamp(value.modifiedAt);
                if (_tmp_2 == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, _tmp_2);
                }
                final String _tmp_3;
                _tmp_3 = value.deliveryStatus == null ? null : value.deliveryStatus.toString();
                if (_tmp_3 == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, _tmp_3);
                }
                if (value.paymentDocument == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.paymentDocument);
                }
                DeliveryListingDbo _tmp_4;
                _tmp_4 = value.listing;
                if (_tmp_4 != null) {
                    if (_tmp_4.key == null) {
                        stmt.bindNull(8);
                    } else {
                        stmt.bindString(8, _tmp_4.key);
                    }
                    if (_tmp_4.listingTitle == null) {
                        stmt.bindNull(9);
                    } else {
                        stmt.bindString(9, _tmp_4.listingTitle);
                    }
                    if (_tmp_4.image == null) {
                        stmt.bindNull(10);
                    } else {
                        stmt.bindString(10, _tmp_4.image);
                    }
                    lanviria.listing.data.local.ListingPriceDbo _tmp_5;
                    _tmp_5 = _tmp_4.price;
                    if (_tmp_5 != null) {
                        final double _tmp_6;
                        _tmp_6 = _tmp_5.getAmount();
                        stmt.bindDouble(11, _tmp_6);
                        final String _tmp_7;
                        _tmp_7 = currencyConverter.currencyToString(_tmp_5.getCurrency());
                        if (_tmp_7 == null) {
                            stmt.bindNull(12);
                        } else {
                            stmt.bindString(12, _tmp_7);
                        }
                    } else {
                        stmt.bindNull(11);
                        stmt.bindNull(12);
                    }
                } else {
                    stmt.bindNull(8);
                    stmt.bindNull(9);
                    stmt.bindNull(10);
                    stmt.bindNull(11);
                    stmt.bindNull(12);
                }
                UserDbo _tmp_8;
                _tmp_8 = value.buyer;
                if (_tmp_8 != null) {
                    if (_tmp_8.key == null) {
                        stmt.bindNull(13);
                    } else {
                        stmt.bindString(13, _tmp_8.key);
                    }
                    if (_tmp_8.userName == null) {
                        stmt.bindNull(14);
                    } else {
                        stmt.bindString(14, _tmp_8.userName);
                    }
                    if (_tmp_8.image == null) {
                        stmt.bindNull(15);
                    } else {
                        stmt.bindString(15, _tmp_8.image);
                    }
                    if (_tmp_8.contact == null) {
                        stmt.bindNull(16);
                    } else {
                        stmt.bindString(16, _tmp_8.contact);
                    }
                } else {
                    stmt.bindNull(13);
                    stmt.bindNull(14);
                    stmt.bindNull(15);
                    stmt.bindNull(16);
                }
                UserDbo _tmp_9;
                _tmp_9 = value.seller;
                if (_tmp_9 != null) {
                    if (_tmp_9.key == null) {
                        stmt.bindNull(17);
                    } else {
                        stmt.bindString(17, _tmp_9.key);
                    }
                    if (_tmp_9.userName == null) {
                        stmt.bindNull(18);
                    } else {
                        stmt.bindString(18, _tmp_9.userName);
                    }
                    if (_tmp_9.image == null) {
                        stmt.bindNull(19);
                    } else {
                        stmt.bindString(19, _tmp_9.image);
                    }
                    if (_tmp_9.contact == null) {
                        stmt.bindNull(20);
                    } else {
                        stmt.bindString(20, _tmp_9.contact);
                    }
                } else {
                    stmt.bindNull(17);
                    stmt.bindNull(18);
                    stmt.bindNull(19);
                    stmt.bindNull(20);
                }
                DeliveryLocation _tmp_10;
                _tmp_10 = value.deliveryLocation;
                if (_tmp_10 != null) {
                    if (_tmp_10.address == null) {
                        stmt.bindNull(21);
                    } else {
                        stmt.bindString(21, _tmp_10.address);
                    }
                    if (_tmp_10.city == null) {
                        stmt.bindNull(22);
                    } else {
                        stmt.bindString(22, _tmp_10.city);
                    }
                    stmt.bindDouble(23, _tmp_10.longitude);
                    stmt.bindDouble(24, _tmp_10.latitude);
                    if (_tmp_10.zipcode == null) {
                        stmt.bindNull(25);
                    } else {
                        stmt.bindString(25, _tmp_10.zipcode);
                    }
                    if (_tmp_10.addressDetails == null) {
                        stmt.bindNull(26);
                    } else {
                        stmt.bindString(26, _tmp_10.addressDetails);
                    }
                } else {
                    stmt.bindNull(21);
                    stmt.bindNull(22);
                    stmt.bindNull(23);
                    stmt.bindNull(24);
                    stmt.bindNull(25);
                    stmt.bindNull(26);
                }
                DeliveryLocation _tmp_11;
                _tmp_11 = value.pickUpLocation;
                if (_tmp_11 != null) {
                    if (_tmp_11.address == null) {
                        stmt.bindNull(27);
                    } else {
                        stmt.bindString(27, _tmp_11.address);
                    }
                    if (_tmp_11.city == null) {
                        stmt.bindNull(28);
                    } else {
                        stmt.bindString(28, _tmp_11.city);
                    }
                    stmt.bindDouble(29, _tmp_11.longitude);
                    stmt.bindDouble(30, _tmp_11.latitude);
                    if (_tmp_11.zipcode == null) {
                        stmt.bindNull(31);
                    } else {
                        stmt.bindString(31, _tmp_11.zipcode);
                    }
                    if (_tmp_11.addressDetails == null) {
                        stmt.bindNull(32);
                    } else {
                        stmt.bindString(32, _tmp_11.addressDetails);
                    }
                } else {
                    stmt.bindNull(27);
                    stmt.bindNull(28);
                    stmt.bindNull(29);
                    stmt.bindNull(30);
                    stmt.bindNull(31);
                    stmt.bindNull(32);
                }
                final Long _tmp_12;
                // This is the WHERE value. A null createdAt binds NULL, and created_at = NULL is
                // never true in SQL, so such an element updates no row and adds 0 to the total
                // handleMultiple returns.
                _tmp_12 = dateConverter.dateToTimestamp(value.createdAt);
                if (_tmp_12 == null) {
                    stmt.bindNull(33);
                } else {
                    stmt.bindLong(33, _tmp_12);
                }
            }
        };
        new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM deliveries";
            }
        };
    }

    /**
     * Returns every stored delivery as a new list, delivered through continuation when the
     * callable finishes. An empty table produces an empty list, not null. The one-shot run lets
     * the statement be released in finally, as the existing note in call describes.
     */
    @Override
    public Object all(Continuation<? super List<DeliveryDbo>> continuation) {
        // There is no ORDER BY, so the list comes in whatever order SQLite scans the table.
        // Callers that need deliveries by date or status must sort the list themselves.
        final String _sql = "SELECT * from deliveries";
        // acquire takes a statement from Room's shared pool, sized for 0 arguments. The statement
        // has to be handed back with release, which this method does once its single run ends.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // false means Room does not wrap this read in a transaction. The callable runs once, and
        // either its list or the exception it throws resumes continuation.
        return CoroutinesRoom.execute(database, false, new Callable<java.util.List<DeliveryDbo>>() {
            @Override
            public java.util.List<DeliveryDbo> call() throws Exception {
                // The cursor is closed in finally, whether mapping succeeds or throws. This
                // one-shot query also calls _statement.release() there, unlike the observable variants.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Column positions are looked up once per query, not once per row.
                    // getColumnIndexOrThrow throws when a name is missing from the result, so a
                    // table that lacks any of these 32 columns fails before the first row is
                    // mapped.
                    final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_id");
                    final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
                    final int _cursorIndexOfModifiedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "modified_at");
                    final int _cursorIndexOfDeliveryStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_status");
                    final int _cursorIndexOfPaymentDocument = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_document");
                    final int _cursorIndexOfKey_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "listing_key");
                    final int _cursorIndexOfListingTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "listing_listingTitle");
                    final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "listing_image");
                    final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "listing_price_amount");
                    final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "listing_price_currency");
                    final int _cursorIndexOfKey_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "buyer_key");
                    final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "buyer_userName");
                    final int _cursorIndexOfImage_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "buyer_image");
                    final int _cursorIndexOfContact = CursorUtil.getColumnIndexOrThrow(_cursor, "buyer_contact");
                    final int _cursorIndexOfKey_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "seller_key");
                    final int _cursorIndexOfUserName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "seller_userName");
                    final int _cursorIndexOfImage_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "seller_image");
                    final int _cursorIndexOfContact_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "seller_contact");
                    final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "dlocation_address");
                    final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "dlocation_city");
                    final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "dlocation_longitude");
                    final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "dlocation_latitude");
                    final int _cursorIndexOfZipcode = CursorUtil.getColumnIndexOrThrow(_cursor, "dlocation_zipcode");
                    final int _cursorIndexOfAddressDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "dlocation_addressDetails");
                    final int _cursorIndexOfAddress_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "plocation_address");
                    final int _cursorIndexOfCity_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "plocation_city");
                    final int _cursorIndexOfLongitude_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "plocation_longitude");
                    final int _cursorIndexOfLatitude_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "plocation_latitude");
                    final int _cursorIndexOfZipcode_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "plocation_zipcode");
                    final int _cursorIndexOfAddressDetails_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "plocation_addressDetails");
                    // The list is sized to the cursor's row count up front, so adding each mapped
                    // row never has to grow it.
                    final java.util.List<DeliveryDbo> _result = new ArrayList<DeliveryDbo>(_cursor.getCount());
                    // moveToNext starts before the first row, so the loop visits each row exactly
                    // once and skips entirely when the cursor is empty.
                    while (_cursor.moveToNext()) {
                        final DeliveryDbo _item;
                        final String _tmpConversationId;
                        _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
                        final String _tmpKey;
                        _tmpKey = _cursor.getString(_cursorIndexOfKey);
                        final SyncStatus _tmpStatus;
                        final String _tmp;
                        // The status text goes straight to stringToStatus, with no NULL test. How
                        // a NULL status column is handled is therefore up to the converter.
                        _tmp = _cursor.getString(_cursorIndexOfStatus);
                        _tmpStatus = statusConverter.stringToStatus(_tmp);
                        final Date _tmpCreatedAt;
                        final Long _tmp_1;
                        // The NULL test runs before getLong, so a missing created_at reaches
                        // timestampToDate as null and not as a number. modified_at is read the
                        // same way just below.
                        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getLong(_cursorIndexOfCreatedAt);
                        }
                        _tmpCreatedAt = dateConverter.timestampToDate(_tmp_1);
                        final Date _tmpModifiedAt;
                        final Long _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfModifiedAt)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getLong(_cursorIndexOfModifiedAt);
                        }
                        _tmpModifiedAt = dateConverter.timestampToDate(_tmp_2);
                        final LegacyDeliveryStatus _tmpDeliveryStatus;
                        final String _tmp_3;
                        _tmp_3 = _cursor.getString(_cursorIndexOfDeliveryStatus);
                        // The text read here was stored on the write side by
                        // deliveryStatus.toString(), so toDeliveryStatus must accept that form for
                        // the status to come back.
                        _tmpDeliveryStatus = deliveryStatusConverter.toDeliveryStatus(_tmp_3);
                        final String _tmpPaymentDocument;
                        _tmpPaymentDocument = _cursor.getString(_cursorIndexOfPaymentDocument);
                        final DeliveryListingDbo _tmpListing;
                        final boolean _tmp_4;
                        // The listing is rebuilt as null only when all five of its columns are
                        // NULL. If any one of them holds a value, for example only listing_image
                        // is set, a DeliveryListingDbo is built with a null key, a null title and
                        // a null price.
                        _tmp_4 = _cursor.isNull(_cursorIndexOfKey_1) && _cursor.isNull(_cursorIndexOfListingTitle) && _cursor.isNull(_cursorIndexOfImage) && _cursor.isNull(_cursorIndexOfAmount) && _cursor.isNull(_cursorIndexOfCurrency);
                        if (_tmp_4) {
                            _tmpListing = null;
                        } else {
                            final String _tmpKey_1;
                            _tmpKey_1 = _cursor.getString(_cursorIndexOfKey_1);
                            final String _tmpListingTitle;
                            _tmpListingTitle = _cursor.getString(_cursorIndexOfListingTitle);
                            final String _tmpImage;
                            _tmpImage = _cursor.getString(_cursorIndexOfImage);
                            final lanviria.listing.data.local.ListingPriceDbo _tmpPrice;
                            final boolean _tmp_5;
                            // Within a present listing, the price is null only when both amount
                            // and currency are NULL. If either one is stored, a ListingPriceDbo is
                            // built from both columns.
                            _tmp_5 = _cursor.isNull(_cursorIndexOfAmount) && _cursor.isNull(_cursorIndexOfCurrency);
                            if (_tmp_5) {
                                _tmpPrice = null;
                            } else {
                                final float _tmpAmount;
                                // The amount was written as a double but is read with getFloat, so
                                // it comes back at float precision. Example: 19.99, stored as the
                                // double 19.99, returns as 19.99f, which is 19.9899997711… when
                                // widened again.
                                _tmpAmount = _cursor.getFloat(_cursorIndexOfAmount);
                                final CurrencyCode _tmpCurrency;
                                final String _tmp_6;
                                _tmp_6 = _cursor.getString(_cursorIndexOfCurrency);
                                // The currency text goes back through currencyConverter, the same
                                // converter the write side used, so the two directions have to
                                // agree on the text form.
                                _tmpCurrency = currencyConverter.stringToCurrency(_tmp_6);
                                _tmpPrice = new ListingPriceDbo(_tmpAmount, _tmpCurrency);
                            }
                            _tmpListing = new DeliveryListingDbo(_tmpKey_1, _tmpListingTitle, _tmpImage, _tmpPrice);
                        }
                        final UserDbo _tmpBuyer;
                        final boolean _tmp_7;
                        // The buyer is null only when key, userName, image and contact are all
                        // NULL. A row with only buyer_contact set gives a UserDbo whose other
                        // three fields are null.
                        _tmp_7 = _cursor.isNull(_cursorIndexOfKey_2) && _cursor.isNull(_cursorIndexOfUserName) && _cursor.isNull(_cursorIndexOfImage_1) && _cursor.isNull(_cursorIndexOfContact);
                        if (_tmp_7) {
                            _tmpBuyer = null;
                        } else {
                            final String _tmpKey_2;
                            _tmpKey_2 = _cursor.getString(_cursorIndexOfKey_2);
                            final String _tmpUserName;
                            _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
                            final String _tmpImage_1;
                            _tmpImage_1 = _cursor.getString(_cursorIndexOfImage_1);
                            final String _tmpContact;
                            _tmpContact = _cursor.getString(_cursorIndexOfContact);
                            _tmpBuyer = new UserDbo(_tmpKey_2, _tmpUserName, _tmpImage_1, _tmpContact);
                        }
                        final UserDbo _tmpSeller;
                        final boolean _tmp_8;
                        // The seller follows the same rule as the buyer: a non-NULL value in any
                        // of its four columns produces a UserDbo, and four NULLs produce null.
                        _tmp_8 = _cursor.isNull(_cursorIndexOfKey_3) && _cursor.isNull(_cursorIndexOfUserName_1) && _cursor.isNull(_cursorIndexOfImage_2) && _cursor.isNull(_cursorIndexOfContact_1);
                        if (_tmp_8) {
                            _tmpSeller = null;
                        } else {
                            final String _tmpKey_3;
                            _tmpKey_3 = _cursor.getString(_cursorIndexOfKey_3);
                            final String _tmpUserName_1;
                            _tmpUserName_1 = _cursor.getString(_cursorIndexOfUserName_1);
                            final String _tmpImage_2;
                            _tmpImage_2 = _cursor.getString(_cursorIndexOfImage_2);
                            final String _tmpContact_1;
                            _tmpContact_1 = _cursor.getString(_cursorIndexOfContact_1);
                            _tmpSeller = new UserDbo(_tmpKey_3, _tmpUserName_1, _tmpImage_2, _tmpContact_1);
                        }
                        final DeliveryLocation _tmpDeliveryLocation;
                        final boolean _tmp_9;
                        // The delivery-location test includes longitude and latitude. Since the
                        // adapters write numbers there whenever a location is present, for rows
                        // they wrote this test holds only when deliveryLocation was null.
                        _tmp_9 = _cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfZipcode) && _cursor.isNull(_cursorIndexOfAddressDetails);
                        if (_tmp_9) {
                            _tmpDeliveryLocation = null;
                        } else {
                            final String _tmpAddress;
                            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                            final String _tmpCity;
                            _tmpCity = _cursor.getString(_cursorIndexOfCity);
                            final double _tmpLongitude;
                            // getDouble returns primitives straight into the DeliveryLocation
                            // constructor. This branch runs only when at least one of the six
                            // columns is non-NULL.
                            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                            final double _tmpLatitude;
                            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                            final String _tmpZipcode;
                            _tmpZipcode = _cursor.getString(_cursorIndexOfZipcode);
                            final String _tmpAddressDetails;
                            _tmpAddressDetails = _cursor.getString(_cursorIndexOfAddressDetails);
                            _tmpDeliveryLocation = new DeliveryLocation(_tmpAddress, _tmpCity, _tmpLongitude, _tmpLatitude, _tmpZipcode, _tmpAddressDetails);
                        }
                        final DeliveryLocation _tmpPickUpLocation;
                        final boolean _tmp_10;
                        // The pick-up location uses the same six-column all-NULL test on columns
                        // 27 to 32, separately from the delivery location, so a row can restore
                        // one location as null and the other as present.
                        _tmp_10 = _cursor.isNull(_cursorIndexOfAddress_1) && _cursor.isNull(_cursorIndexOfCity_1) && _cursor.isNull(_cursorIndexOfLongitude_1) && _cursor.isNull(_cursorIndexOfLatitude_1) && _cursor.isNull(_cursorIndexOfZipcode_1) && _cursor.isNull(_cursorIndexOfAddressDetails_1);
                        if (_tmp_10) {
                            _tmpPickUpLocation = null;
                        } else {
                            final String _tmpAddress_1;
                            _tmpAddress_1 = _cursor.getString(_cursorIndexOfAddress_1);
                            final String _tmpCity_1;
                            _tmpCity_1 = _cursor.getString(_cursorIndexOfCity_1);
                            final double _tmpLongitude_1;
                            _tmpLongitude_1 = _cursor.getDouble(_cursorIndexOfLongitude_1);
                            final double _tmpLatitude_1;
                            _tmpLatitude_1 = _cursor.getDouble(_cursorIndexOfLatitude_1);
                            final String _tmpZipcode_1;
                            _tmpZipcode_1 = _cursor.getString(_cursorIndexOfZipcode_1);
                            final String _tmpAddressDetails_1;
                            _tmpAddressDetails_1 = _cursor.getString(_cursorIndexOfAddressDetails_1);
                            _tmpPickUpLocation = new DeliveryLocation(_tmpAddress_1, _tmpCity_1, _tmpLongitude_1, _tmpLatitude_1, _tmpZipcode_1, _tmpAddressDetails_1);
                        }
                        // The constructor order differs from the column order: paymentDocument,
                        // read seventh, is passed last, after the pick-up location. Any new field
                        // has to be placed by constructor position, not by column position.
                        _item = new DeliveryDbo(_tmpConversationId, _tmpKey, _tmpStatus, _tmpCreatedAt, _tmpModifiedAt, _tmpDeliveryStatus, _tmpListing, _tmpBuyer, _tmpSeller, _tmpDeliveryLocation, _tmpPickUpLocation, _tmpPaymentDocument);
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
     * Looks up one delivery whose key matches the argument under LIKE, and delivers it through
     * continuation, or null when no row matches.
     */
    @Override
    public Object byKey(String key, Continuation<? super DeliveryDbo> continuation) {
        // LIKE is a pattern match, not equality. In SQLite it ignores ASCII case and treats % and
        // _ in the argument as wildcards, so the key "ab_1" also matches a stored "AbX1".
        final String _sql = "SELECT * FROM deliveries WHERE `key` LIKE ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null key binds NULL. key LIKE NULL evaluates to NULL for every row, so nothing matches
        // and the continuation receives null.
        if (key == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, key);
        }
        // The argument is bound before the callable is built, so the query uses the key passed at
        // call time, whenever the callable later runs.
        return CoroutinesRoom.execute(database, false, new Callable<DeliveryDbo>() {
            @Override
            public DeliveryDbo call() throws Exception {
                // false asks DBUtil not to copy the cursor into memory, and null passes no
                // cancellation signal. The returned cursor is closed in finally.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_id");
                    final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
                    final int _cursorIndexOfModifiedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "modified_at");
                    final int _cursorIndexOfDeliveryStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_status");
                    final int _cursorIndexOfPaymentDocument = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_document");
                    final int _cursorIndexOfKey_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "listing_key");
                    final int _cursorIndexOfListingTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "listing_listingTitle");
                    final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "listing_image");
                    final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "listing_price_amount");
                    final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "listing_price_currency");
                    final int _cursorIndexOfKey_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "buyer_key");
                    final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "buyer_userName");
                    final int _cursorIndexOfImage_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "buyer_image");
                    final int _cursorIndexOfContact = CursorUtil.getColumnIndexOrThrow(_cursor, "buyer_contact");
                    final int _cursorIndexOfKey_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "seller_key");
                    final int _cursorIndexOfUserName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "seller_userName");
                    final int _cursorIndexOfImage_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "seller_image");
                    final int _cursorIndexOfContact_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "seller_contact");
                    final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "dlocation_address");
                    final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "dlocation_city");
                    final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "dlocation_longitude");
                    final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "dlocation_latitude");
                    final int _cursorIndexOfZipcode = CursorUtil.getColumnIndexOrThrow(_cursor, "dlocation_zipcode");
                    final int _cursorIndexOfAddressDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "dlocation_addressDetails");
                    final int _cursorIndexOfAddress_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "plocation_address");
                    final int _cursorIndexOfCity_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "plocation_city");
                    final int _cursorIndexOfLongitude_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "plocation_longitude");
                    final int _cursorIndexOfLatitude_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "plocation_latitude");
                    final int _cursorIndexOfZipcode_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "plocation_zipcode");
                    final int _cursorIndexOfAddressDetails_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "plocation_addressDetails");
                    final DeliveryDbo _result;
                    // Only the first matching row is mapped. Several matches are possible through
                    // LIKE wildcards or repeated keys, and since there is no ORDER BY, which one
                    // is returned depends on scan order.
                    if (_cursor.moveToFirst()) {
                        final String _tmpConversationId;
                        _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
                        final String _tmpKey;
                        _tmpKey = _cursor.getString(_cursorIndexOfKey);
                        final SyncStatus _tmpStatus;
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfStatus);
                        _tmpStatus = statusConverter.stringToStatus(_tmp);
                        final Date _tmpCreatedAt;
                        final Long _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getLong(_cursorIndexOfCreatedAt);
                        }
                        _tmpCreatedAt = dateConverter.timestampToDate(_tmp_1);
                        final Date _tmpModifiedAt;
                        final Long _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfModifiedAt)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getLong(_cursorIndexOfModifiedAt);
                        }
                        _tmpModifiedAt = dateConverter.timestampToDate(_tmp_2);
                        final LegacyDeliveryStatus _tmpDeliveryStatus;
                        final String _tmp_3;
                        _tmp_3 = _cursor.getString(_cursorIndexOfDeliveryStatus);
                        // The delivery status comes back through toDeliveryStatus, the same read
                        // path as in all().
                        _tmpDeliveryStatus = deliveryStatusConverter.toDeliveryStatus(_tmp_3);
                        final String _tmpPaymentDocument;
                        _tmpPaymentDocument = _cursor.getString(_cursorIndexOfPaymentDocument);
                        final DeliveryListingDbo _tmpListing;
                        final boolean _tmp_4;
                        _tmp_4 = _cursor.isNull(_cursorIndexOfKey_1) && _cursor.isNull(_cursorIndexOfListingTitle) && _cursor.isNull(_cursorIndexOfImage) && _cursor.isNull(_cursorIndexOfAmount) && _cursor.isNull(_cursorIndexOfCurrency);
                        if (_tmp_4) {
                            _tmpListing = null;
                        } else {
                            final String _tmpKey_1;
                            _tmpKey_1 = _cursor.getString(_cursorIndexOfKey_1);
                            final String _tmpListingTitle;
                            _tmpListingTitle = _cursor.getString(_cursorIndexOfListingTitle);
                            final String _tmpImage;
                            _tmpImage = _cursor.getString(_cursorIndexOfImage);
                            final lanviria.listing.data.local.ListingPriceDbo _tmpPrice;
                            final boolean _tmp_5;
                            _tmp_5 = _cursor.isNull(_cursorIndexOfAmount) && _cursor.isNull(_cursorIndexOfCurrency);
                            if (_tmp_5) {
                                _tmpPrice = null;
                            } else {
                                final float _tmpAmount;
                                _tmpAmount = _cursor.getFloat(_cursorIndexOfAmount);
                                final CurrencyCode _tmpCurrency;
                                final String _tmp_6;
                                _tmp_6 = _cursor.getString(_cursorIndexOfCurrency);
                                _tmpCurrency = currencyConverter.stringToCurrency(_tmp_6);
                                _tmpPrice = new ListingPriceDbo(_tmpAmount, _tmpCurrency);
                            }
                            _tmpListing = new DeliveryListingDbo(_tmpKey_1, _tmpListingTitle, _tmpImage, _tmpPrice);
                        }
                        final UserDbo _tmpBuyer;
                        final boolean _tmp_7;
                        _tmp_7 = _cursor.isNull(_cursorIndexOfKey_2) && _cursor.isNull(_cursorIndexOfUserName) && _cursor.isNull(_cursorIndexOfImage_1) && _cursor.isNull(_cursorIndexOfContact);
                        if (_tmp_7) {
                            _tmpBuyer = null;
                        } else {
                            final String _tmpKey_2;
                            _tmpKey_2 = _cursor.getString(_cursorIndexOfKey_2);
                            final String _tmpUserName;
                            _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
                            final String _tmpImage_1;
                            _tmpImage_1 = _cursor.getString(_cursorIndexOfImage_1);
                            final String _tmpContact;
                            _tmpContact = _cursor.getString(_cursorIndexOfContact);
                            _tmpBuyer = new UserDbo(_tmpKey_2, _tmpUserName, _tmpImage_1, _tmpContact);
                        }
                        final UserDbo _tmpSeller;
                        final boolean _tmp_8;
                        _tmp_8 = _cursor.isNull(_cursorIndexOfKey_3) && _cursor.isNull(_cursorIndexOfUserName_1) && _cursor.isNull(_cursorIndexOfImage_2) && _cursor.isNull(_cursorIndexOfContact_1);
                        if (_tmp_8) {
                            _tmpSeller = null;
                        } else {
                            final String _tmpKey_3;
                            _tmpKey_3 = _cursor.getString(_cursorIndexOfKey_3);
                            final String _tmpUserName_1;
                            _tmpUserName_1 = _cursor.getString(_cursorIndexOfUserName_1);
                            final String _tmpImage_2;
                            _tmpImage_2 = _cursor.getString(_cursorIndexOfImage_2);
                            final String _tmpContact_1;
                            _tmpContact_1 = _cursor.getString(_cursorIndexOfContact_1);
                            _tmpSeller = new UserDbo(_tmpKey_3, _tmpUserName_1, _tmpImage_2, _tmpContact_1);
                        }
                        final DeliveryLocation _tmpDeliveryLocation;
                        final boolean _tmp_9;
                        _tmp_9 = _cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfZipcode) && _cursor.isNull(_cursorIndexOfAddressDetails);
                        if (_tmp_9) {
                            _tmpDeliveryLocation = null;
                        } else {
                            final String _tmpAddress;
                            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                            final String _tmpCity;
                            _tmpCity = _cursor.getString(_cursorIndexOfCity);
                            final double _tmpLongitude;
                            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                            final double _tmpLatitude;
                            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                            final String _tmpZipcode;
                            _tmpZipcode = _cursor.getString(_cursorIndexOfZipcode);
                            final String _tmpAddressDetails;
                            _tmpAddressDetails = _cursor.getString(_cursorIndexOfAddressDetails);
                            _tmpDeliveryLocation = new DeliveryLocation(_tmpAddress, _tmpCity, _tmpLongitude, _tmpLatitude, _tmpZipcode, _tmpAddressDetails);
                        }
                        final DeliveryLocation _tmpPickUpLocation;
                        final boolean _tmp_10;
                        _tmp_10 = _cursor.isNull(_cursorIndexOfAddress_1) && _cursor.isNull(_cursorIndexOfCity_1) && _cursor.isNull(_cursorIndexOfLongitude_1) && _cursor.isNull(_cursorIndexOfLatitude_1) && _cursor.isNull(_cursorIndexOfZipcode_1) && _cursor.isNull(_cursorIndexOfAddressDetails_1);
                        if (_tmp_10) {
                            _tmpPickUpLocation = null;
                        } else {
                            final String _tmpAddress_1;
                            _tmpAddress_1 = _cursor.getString(_cursorIndexOfAddress_1);
                            final String _tmpCity_1;
                            _tmpCity_1 = _cursor.getString(_cursorIndexOfCity_1);
                            final double _tmpLongitude_1;
                            _tmpLongitude_1 = _cursor.getDouble(_cursorIndexOfLongitude_1);
                            final double _tmpLatitude_1;
                            _tmpLatitude_1 = _cursor.getDouble(_cursorIndexOfLatitude_1);
                            final String _tmpZipcode_1;
                            _tmpZipcode_1 = _cursor.getString(_cursorIndexOfZipcode_1);
                            final String _tmpAddressDetails_1;
                            _tmpAddressDetails_1 = _cursor.getString(_cursorIndexOfAddressDetails_1);
                            _tmpPickUpLocation = new DeliveryLocation(_tmpAddress_1, _tmpCity_1, _tmpLongitude_1, _tmpLatitude_1, _tmpZipcode_1, _tmpAddressDetails_1);
                        }
                        _result = new DeliveryDbo(_tmpConversationId, _tmpKey, _tmpStatus, _tmpCreatedAt, _tmpModifiedAt, _tmpDeliveryStatus, _tmpListing, _tmpBuyer, _tmpSeller, _tmpDeliveryLocation, _tmpPickUpLocation, _tmpPaymentDocument);
                    } else {
                        // When no row matches, _result is null and becomes the continuation's
                        // result; a missing key is not an exception here.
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

    /**
     * Blocking insert of one delivery in its own transaction, returning the row id from
     * insertAndReturnId. It must not be called from inside a suspending Room transaction. delete
     * calls it once per element inside its own outer transaction.
     */
    @Override
    public long insert(DeliveryDbo delivery) {
        // Room's guard against mixing this blocking transaction with a coroutine-based Room
        // transaction: it throws if the caller is inside one. It runs before beginTransaction, so
        // nothing has been opened when it throws.
        database.assertNotSuspendingTransaction();
        // Opened before the write so that the insert and its success marker form one unit. When
        // delete has already opened a transaction on this thread, this one nests inside it.
        database.beginTransaction();
        try {
            // setTransactionSuccessful() is reached only if the insert returns normally. endTransaction() in finally runs on every
            // exit, including when the insert throws.
            long _result = insertAdapter.insertAndReturnId(delivery);
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * The same key lookup as byKey, returned as a Maybe. Nothing runs until someone subscribes,
     * and each subscription runs the query again against the statement bound here.
     */
    @Override
    public Maybe<DeliveryDbo> byKeyMaybe(String key) {
        final String _sql = "SELECT * FROM deliveries WHERE `key` LIKE ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // key goes straight to bindString with no null branch, unlike byKey, so callers must pass
        // a non-null key.
        _statement.bindString(_argIndex, key);
        // The callable may be invoked once per subscription. That is why its finally block only
        // closes the cursor and leaves the statement to finalize.
        final Callable<DeliveryDbo> _callable = new Callable<DeliveryDbo>() {
            @Override
            public DeliveryDbo call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_id");
                    final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
                    final int _cursorIndexOfModifiedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "modified_at");
                    final int _cursorIndexOfDeliveryStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_status");
                    final int _cursorIndexOfPaymentDocument = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_document");
                    final int _cursorIndexOfKey_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "listing_key");
                    final int _cursorIndexOfListingTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "listing_listingTitle");
                    final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "listing_image");
                    final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "listing_price_amount");
                    final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "listing_price_currency");
                    final int _cursorIndexOfKey_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "buyer_key");
                    final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "buyer_userName");
                    final int _cursorIndexOfImage_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "buyer_image");
                    final int _cursorIndexOfContact = CursorUtil.getColumnIndexOrThrow(_cursor, "buyer_contact");
                    final int _cursorIndexOfKey_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "seller_key");
                    final int _cursorIndexOfUserName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "seller_userName");
                    final int _cursorIndexOfImage_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "seller_image");
                    final int _cursorIndexOfContact_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "seller_contact");
                    final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "dlocation_address");
                    final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "dlocation_city");
                    final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "dlocation_longitude");
                    final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "dlocation_latitude");
                    final int _cursorIndexOfZipcode = CursorUtil.getColumnIndexOrThrow(_cursor, "dlocation_zipcode");
                    final int _cursorIndexOfAddressDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "dlocation_addressDetails");
                    final int _cursorIndexOfAddress_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "plocation_address");
                    final int _cursorIndexOfCity_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "plocation_city");
                    final int _cursorIndexOfLongitude_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "plocation_longitude");
                    final int _cursorIndexOfLatitude_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "plocation_latitude");
                    final int _cursorIndexOfZipcode_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "plocation_zipcode");
                    final int _cursorIndexOfAddressDetails_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "plocation_addressDetails");
                    final DeliveryDbo _result;
                    // moveToFirst takes only the first match, as in byKey; with LIKE, wildcard
                    // characters in key can widen the match to several rows.
                    if (_cursor.moveToFirst()) {
                        final String _tmpConversationId;
                        _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
                        final String _tmpKey;
                        _tmpKey = _cursor.getString(_cursorIndexOfKey);
                        final SyncStatus _tmpStatus;
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfStatus);
                        _tmpStatus = statusConverter.stringToStatus(_tmp);
                        final Date _tmpCreatedAt;
                        final Long _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getLong(_cursorIndexOfCreatedAt);
                        }
                        _tmpCreatedAt = dateConverter.timestampToDate(_tmp_1);
                        final Date _tmpModifiedAt;
                        final Long _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfModifiedAt)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getLong(_cursorIndexOfModifiedAt);
                        }
                        _tmpModifiedAt = dateConverter.timestampToDate(_tmp_2);
                        final LegacyDeliveryStatus _tmpDeliveryStatus;
                        final String _tmp_3;
                        _tmp_3 = _cursor.getString(_cursorIndexOfDeliveryStatus);
                        _tmpDeliveryStatus = deliveryStatusConverter.toDeliveryStatus(_tmp_3);
                        final String _tmpPaymentDocument;
                        _tmpPaymentDocument = _cursor.getString(_cursorIndexOfPaymentDocument);
                        final DeliveryListingDbo _tmpListing;
                        final boolean _tmp_4;
                        _tmp_4 = _cursor.isNull(_cursorIndexOfKey_1) && _cursor.isNull(_cursorIndexOfListingTitle) && _cursor.isNull(_cursorIndexOfImage) && _cursor.isNull(_cursorIndexOfAmount) && _cursor.isNull(_cursorIndexOfCurrency);
                        if (_tmp_4) {
                            _tmpListing = null;
                        } else {
                            final String _tmpKey_1;
                            _tmpKey_1 = _cursor.getString(_cursorIndexOfKey_1);
                            final String _tmpListingTitle;
                            _tmpListingTitle = _cursor.getString(_cursorIndexOfListingTitle);
                            final String _tmpImage;
                            _tmpImage = _cursor.getString(_cursorIndexOfImage);
                            final lanviria.listing.data.local.ListingPriceDbo _tmpPrice;
                            final boolean _tmp_5;
                            _tmp_5 = _cursor.isNull(_cursorIndexOfAmount) && _cursor.isNull(_cursorIndexOfCurrency);
                            if (_tmp_5) {
                                _tmpPrice = null;
                            } else {
                                final float _tmpAmount;
                                _tmpAmount = _cursor.getFloat(_cursorIndexOfAmount);
                                final CurrencyCode _tmpCurrency;
                                final String _tmp_6;
                                _tmp_6 = _cursor.getString(_cursorIndexOfCurrency);
                                _tmpCurrency = currencyConverter.stringToCurrency(_tmp_6);
                                _tmpPrice = new ListingPriceDbo(_tmpAmount, _tmpCurrency);
                            }
                            _tmpListing = new DeliveryListingDbo(_tmpKey_1, _tmpListingTitle, _tmpImage, _tmpPrice);
                        }
                        final UserDbo _tmpBuyer;
                        final boolean _tmp_7;
                        _tmp_7 = _cursor.isNull(_cursorIndexOfKey_2) && _cursor.isNull(_cursorIndexOfUserName) && _cursor.isNull(_cursorIndexOfImage_1) && _cursor.isNull(_cursorIndexOfContact);
                        if (_tmp_7) {
                            _tmpBuyer = null;
                        } else {
                            final String _tmpKey_2;
                            _tmpKey_2 = _cursor.getString(_cursorIndexOfKey_2);
                            final String _tmpUserName;
                            _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
                            final String _tmpImage_1;
                            _tmpImage_1 = _cursor.getString(_cursorIndexOfImage_1);
                            final String _tmpContact;
                            _tmpContact = _cursor.getString(_cursorIndexOfContact);
                            _tmpBuyer = new UserDbo(_tmpKey_2, _tmpUserName, _tmpImage_1, _tmpContact);
                        }
                        final UserDbo _tmpSeller;
                        final boolean _tmp_8;
                        _tmp_8 = _cursor.isNull(_cursorIndexOfKey_3) && _cursor.isNull(_cursorIndexOfUserName_1) && _cursor.isNull(_cursorIndexOfImage_2) && _cursor.isNull(_cursorIndexOfContact_1);
                        if (_tmp_8) {
                            _tmpSeller = null;
                        } else {
                            final String _tmpKey_3;
                            _tmpKey_3 = _cursor.getString(_cursorIndexOfKey_3);
                            final String _tmpUserName_1;
                            _tmpUserName_1 = _cursor.getString(_cursorIndexOfUserName_1);
                            final String _tmpImage_2;
                            _tmpImage_2 = _cursor.getString(_cursorIndexOfImage_2);
                            final String _tmpContact_1;
                            _tmpContact_1 = _cursor.getString(_cursorIndexOfContact_1);
                            _tmpSeller = new UserDbo(_tmpKey_3, _tmpUserName_1, _tmpImage_2, _tmpContact_1);
                        }
                        final DeliveryLocation _tmpDeliveryLocation;
                        final boolean _tmp_9;
                        _tmp_9 = _cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfZipcode) && _cursor.isNull(_cursorIndexOfAddressDetails);
                        if (_tmp_9) {
                            _tmpDeliveryLocation = null;
                        } else {
                            final String _tmpAddress;
                            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                            final String _tmpCity;
                            _tmpCity = _cursor.getString(_cursorIndexOfCity);
                            final double _tmpLongitude;
                            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                            final double _tmpLatitude;
                            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                            final String _tmpZipcode;
                            _tmpZipcode = _cursor.getString(_cursorIndexOfZipcode);
                            final String _tmpAddressDetails;
                            _tmpAddressDetails = _cursor.getString(_cursorIndexOfAddressDetails);
                            _tmpDeliveryLocation = new DeliveryLocation(_tmpAddress, _tmpCity, _tmpLongitude, _tmpLatitude, _tmpZipcode, _tmpAddressDetails);
                        }
                        final DeliveryLocation _tmpPickUpLocation;
                        final boolean _tmp_10;
                        _tmp_10 = _cursor.isNull(_cursorIndexOfAddress_1) && _cursor.isNull(_cursorIndexOfCity_1) && _cursor.isNull(_cursorIndexOfLongitude_1) && _cursor.isNull(_cursorIndexOfLatitude_1) && _cursor.isNull(_cursorIndexOfZipcode_1) && _cursor.isNull(_cursorIndexOfAddressDetails_1);
                        if (_tmp_10) {
                            _tmpPickUpLocation = null;
                        } else {
                            final String _tmpAddress_1;
                            _tmpAddress_1 = _cursor.getString(_cursorIndexOfAddress_1);
                            final String _tmpCity_1;
                            _tmpCity_1 = _cursor.getString(_cursorIndexOfCity_1);
                            final double _tmpLongitude_1;
                            _tmpLongitude_1 = _cursor.getDouble(_cursorIndexOfLongitude_1);
                            final double _tmpLatitude_1;
                            _tmpLatitude_1 = _cursor.getDouble(_cursorIndexOfLatitude_1);
                            final String _tmpZipcode_1;
                            _tmpZipcode_1 = _cursor.getString(_cursorIndexOfZipcode_1);
                            final String _tmpAddressDetails_1;
                            _tmpAddressDetails_1 = _cursor.getString(_cursorIndexOfAddressDetails_1);
                            _tmpPickUpLocation = new DeliveryLocation(_tmpAddress_1, _tmpCity_1, _tmpLongitude_1, _tmpLatitude_1, _tmpZipcode_1, _tmpAddressDetails_1);
                        }
                        _result = new DeliveryDbo(_tmpConversationId, _tmpKey, _tmpStatus, _tmpCreatedAt, _tmpModifiedAt, _tmpDeliveryStatus, _tmpListing, _tmpBuyer, _tmpSeller, _tmpDeliveryLocation, _tmpPickUpLocation, _tmpPaymentDocument);
                    } else {
                        // No matching row returns null. MaybeFromCallable turns a null from the
                        // callable into completion without a value, so subscribers see onComplete
                        // rather than onSuccess or an error.
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed per call. _statement.release() is left to finalize, so
                    // the same bound statement stays available for every run of this callable.
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        };
        // MaybeFromCallable defers the work: call() runs at each subscribe, on whatever scheduler
        // the subscriber arranges. Nothing here chooses a thread.
        return new MaybeFromCallable<>(_callable);
    }

    /**
     * Suspending batch update: each element goes through updateAdapter inside one transaction, and
     * the continuation resumes with Unit. The count of changed rows is discarded, so a caller
     * cannot tell an element that matched no row from one that did.
     */
    @Override
    public Object updateAll(DeliveryDbo[] deliveries, Continuation continuation) {
        // true asks Room to run the callable inside a transaction. The explicit beginTransaction
        // below then nests within that one.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // The beginTransaction()/setTransactionSuccessful()/endTransaction() sequence wraps the whole batch. setTransactionSuccessful() is skipped if any element
                // throws partway.
                database.beginTransaction();
                try {
                    // handleMultiple runs the UPDATE once per element in array order. An empty
                    // array runs nothing and still commits.
                    updateAdapter.handleMultiple(deliveries);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Emits the full delivery list, then queries again and emits again each time Room reports a
     * change to the deliveries table. Because the callable runs many times, the statement is
     * released only in finalize and not after each run.
     */
    @Override
    public Flowable<List<DeliveryDbo>> observeAllRx() {
        // The same unordered SELECT * as all(). Each emission is a new list built from one run of
        // the query.
        final String _sql = "SELECT * FROM deliveries";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The table array lists the tables whose changes trigger a new run, so writes to any other
        // table do not refresh this stream. false means each run happens outside a transaction.
        return RxRoom.createFlowable(database, false, new String[]{"deliveries"}, new Callable<java.util.List<DeliveryDbo>>() {
            @Override
            public java.util.List<DeliveryDbo> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_id");
                    final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
                    final int _cursorIndexOfModifiedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "modified_at");
                    final int _cursorIndexOfDeliveryStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_status");
                    final int _cursorIndexOfPaymentDocument = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_document");
                    final int _cursorIndexOfKey_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "listing_key");
                    final int _cursorIndexOfListingTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "listing_listingTitle");
                    final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "listing_image");
                    final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "listing_price_amount");
                    final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "listing_price_currency");
                    final int _cursorIndexOfKey_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "buyer_key");
                    final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "buyer_userName");
                    final int _cursorIndexOfImage_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "buyer_image");
                    final int _cursorIndexOfContact = CursorUtil.getColumnIndexOrThrow(_cursor, "buyer_contact");
                    final int _cursorIndexOfKey_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "seller_key");
                    final int _cursorIndexOfUserName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "seller_userName");
                    final int _cursorIndexOfImage_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "seller_image");
                    final int _cursorIndexOfContact_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "seller_contact");
                    final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "dlocation_address");
                    final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "dlocation_city");
                    final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "dlocation_longitude");
                    final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "dlocation_latitude");
                    final int _cursorIndexOfZipcode = CursorUtil.getColumnIndexOrThrow(_cursor, "dlocation_zipcode");
                    final int _cursorIndexOfAddressDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "dlocation_addressDetails");
                    final int _cursorIndexOfAddress_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "plocation_address");
                    final int _cursorIndexOfCity_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "plocation_city");
                    final int _cursorIndexOfLongitude_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "plocation_longitude");
                    final int _cursorIndexOfLatitude_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "plocation_latitude");
                    final int _cursorIndexOfZipcode_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "plocation_zipcode");
                    final int _cursorIndexOfAddressDetails_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "plocation_addressDetails");
                    // A new list is built for each emission, sized from that run's row count, so
                    // lists emitted earlier are not changed by later runs.
                    final java.util.List<DeliveryDbo> _result = new ArrayList<DeliveryDbo>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final DeliveryDbo _item;
                        final String _tmpConversationId;
                        _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
                        final String _tmpKey;
                        _tmpKey = _cursor.getString(_cursorIndexOfKey);
                        final SyncStatus _tmpStatus;
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfStatus);
                        _tmpStatus = statusConverter.stringToStatus(_tmp);
                        final Date _tmpCreatedAt;
                        final Long _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getLong(_cursorIndexOfCreatedAt);
                        }
                        _tmpCreatedAt = dateConverter.timestampToDate(_tmp_1);
                        final Date _tmpModifiedAt;
                        final Long _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfModifiedAt)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getLong(_cursorIndexOfModifiedAt);
                        }
                        _tmpModifiedAt = dateConverter.timestampToDate(_tmp_2);
                        final LegacyDeliveryStatus _tmpDeliveryStatus;
                        final String _tmp_3;
                        _tmp_3 = _cursor.getString(_cursorIndexOfDeliveryStatus);
                        // The status is decoded on every emission through the shared
                        // deliveryStatusConverter, so it has to handle calls from whichever thread
                        // runs the query.
                        _tmpDeliveryStatus = deliveryStatusConverter.toDeliveryStatus(_tmp_3);
                        final String _tmpPaymentDocument;
                        _tmpPaymentDocument = _cursor.getString(_cursorIndexOfPaymentDocument);
                        final DeliveryListingDbo _tmpListing;
                        final boolean _tmp_4;
                        _tmp_4 = _cursor.isNull(_cursorIndexOfKey_1) && _cursor.isNull(_cursorIndexOfListingTitle) && _cursor.isNull(_cursorIndexOfImage) && _cursor.isNull(_cursorIndexOfAmount) && _cursor.isNull(_cursorIndexOfCurrency);
                        if (_tmp_4) {
                            _tmpListing = null;
                        } else {
                            final String _tmpKey_1;
                            _tmpKey_1 = _cursor.getString(_cursorIndexOfKey_1);
                            final String _tmpListingTitle;
                            _tmpListingTitle = _cursor.getString(_cursorIndexOfListingTitle);
                            final String _tmpImage;
                            _tmpImage = _cursor.getString(_cursorIndexOfImage);
                            final lanviria.listing.data.local.ListingPriceDbo _tmpPrice;
                            final boolean _tmp_5;
                            _tmp_5 = _cursor.isNull(_cursorIndexOfAmount) && _cursor.isNull(_cursorIndexOfCurrency);
                            if (_tmp_5) {
                                _tmpPrice = null;
                            } else {
                                final float _tmpAmount;
                                _tmpAmount = _cursor.getFloat(_cursorIndexOfAmount);
                                final CurrencyCode _tmpCurrency;
                                final String _tmp_6;
                                _tmp_6 = _cursor.getString(_cursorIndexOfCurrency);
                                _tmpCurrency = currencyConverter.stringToCurrency(_tmp_6);
                                _tmpPrice = new ListingPriceDbo(_tmpAmount, _tmpCurrency);
                            }
                            _tmpListing = new DeliveryListingDbo(_tmpKey_1, _tmpListingTitle, _tmpImage, _tmpPrice);
                        }
                        final UserDbo _tmpBuyer;
                        final boolean _tmp_7;
                        _tmp_7 = _cursor.isNull(_cursorIndexOfKey_2) && _cursor.isNull(_cursorIndexOfUserName) && _cursor.isNull(_cursorIndexOfImage_1) && _cursor.isNull(_cursorIndexOfContact);
                        if (_tmp_7) {
                            _tmpBuyer = null;
                        } else {
                            final String _tmpKey_2;
                            _tmpKey_2 = _cursor.getString(_cursorIndexOfKey_2);
                            final String _tmpUserName;
                            _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
                            final String _tmpImage_1;
                            _tmpImage_1 = _cursor.getString(_cursorIndexOfImage_1);
                            final String _tmpContact;
                            _tmpContact = _cursor.getString(_cursorIndexOfContact);
                            _tmpBuyer = new UserDbo(_tmpKey_2, _tmpUserName, _tmpImage_1, _tmpContact);
                        }
                        final UserDbo _tmpSeller;
                        final boolean _tmp_8;
                        _tmp_8 = _cursor.isNull(_cursorIndexOfKey_3) && _cursor.isNull(_cursorIndexOfUserName_1) && _cursor.isNull(_cursorIndexOfImage_2) && _cursor.isNull(_cursorIndexOfContact_1);
                        if (_tmp_8) {
                            _tmpSeller = null;
                        } else {
                            final String _tmpKey_3;
                            _tmpKey_3 = _cursor.getString(_cursorIndexOfKey_3);
                            final String _tmpUserName_1;
                            _tmpUserName_1 = _cursor.getString(_cursorIndexOfUserName_1);
                            final String _tmpImage_2;
                            _tmpImage_2 = _cursor.getString(_cursorIndexOfImage_2);
                            final String _tmpContact_1;
                            _tmpContact_1 = _cursor.getString(_cursorIndexOfContact_1);
                            _tmpSeller = new UserDbo(_tmpKey_3, _tmpUserName_1, _tmpImage_2, _tmpContact_1);
                        }
                        final DeliveryLocation _tmpDeliveryLocation;
                        final boolean _tmp_9;
                        _tmp_9 = _cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfZipcode) && _cursor.isNull(_cursorIndexOfAddressDetails);
                        if (_tmp_9) {
                            _tmpDeliveryLocation = null;
                        } else {
                            final String _tmpAddress;
                            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                            final String _tmpCity;
                            _tmpCity = _cursor.getString(_cursorIndexOfCity);
                            final double _tmpLongitude;
                            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                            final double _tmpLatitude;
                            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                            final String _tmpZipcode;
                            _tmpZipcode = _cursor.getString(_cursorIndexOfZipcode);
                            final String _tmpAddressDetails;
                            _tmpAddressDetails = _cursor.getString(_cursorIndexOfAddressDetails);
                            _tmpDeliveryLocation = new DeliveryLocation(_tmpAddress, _tmpCity, _tmpLongitude, _tmpLatitude, _tmpZipcode, _tmpAddressDetails);
                        }
                        final DeliveryLocation _tmpPickUpLocation;
                        final boolean _tmp_10;
                        _tmp_10 = _cursor.isNull(_cursorIndexOfAddress_1) && _cursor.isNull(_cursorIndexOfCity_1) && _cursor.isNull(_cursorIndexOfLongitude_1) && _cursor.isNull(_cursorIndexOfLatitude_1) && _cursor.isNull(_cursorIndexOfZipcode_1) && _cursor.isNull(_cursorIndexOfAddressDetails_1);
                        if (_tmp_10) {
                            _tmpPickUpLocation = null;
                        } else {
                            final String _tmpAddress_1;
                            _tmpAddress_1 = _cursor.getString(_cursorIndexOfAddress_1);
                            final String _tmpCity_1;
                            _tmpCity_1 = _cursor.getString(_cursorIndexOfCity_1);
                            final double _tmpLongitude_1;
                            _tmpLongitude_1 = _cursor.getDouble(_cursorIndexOfLongitude_1);
                            final double _tmpLatitude_1;
                            _tmpLatitude_1 = _cursor.getDouble(_cursorIndexOfLatitude_1);
                            final String _tmpZipcode_1;
                            _tmpZipcode_1 = _cursor.getString(_cursorIndexOfZipcode_1);
                            final String _tmpAddressDetails_1;
                            _tmpAddressDetails_1 = _cursor.getString(_cursorIndexOfAddressDetails_1);
                            _tmpPickUpLocation = new DeliveryLocation(_tmpAddress_1, _tmpCity_1, _tmpLongitude_1, _tmpLatitude_1, _tmpZipcode_1, _tmpAddressDetails_1);
                        }
                        _item = new DeliveryDbo(_tmpConversationId, _tmpKey, _tmpStatus, _tmpCreatedAt, _tmpModifiedAt, _tmpDeliveryStatus, _tmpListing, _tmpBuyer, _tmpSeller, _tmpDeliveryLocation, _tmpPickUpLocation, _tmpPaymentDocument);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Only the cursor belongs to one run. The statement stays bound and open for
                    // the next table change.
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // Releases the pooled statement once the callable object is collected, after which
                // no further runs can use it.
                _statement.release();
            }
        });
    }

    /**
     * Emits, on each change to deliveries, the first row whose listing_key matches the argument
     * under LIKE, or null when none does. The match is on the listing's key column, not on the
     * delivery key.
     */
    @Override
    public Flow<DeliveryDbo> observeByKey(String listingKey) {
        final String _sql = "SELECT * FROM deliveries WHERE listing_key LIKE ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null listingKey binds NULL, so listing_key LIKE NULL matches nothing and every run
        // yields null.
        if (listingKey == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, listingKey);
        }
        // createFlow runs the callable once when collection starts and again after each change to
        // the deliveries table, and emits what each run returns.
        return CoroutinesRoom.createFlow(database, false, new String[]{"deliveries"}, new Callable<DeliveryDbo>() {
            @Override
            public DeliveryDbo call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_id");
                    final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
                    final int _cursorIndexOfModifiedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "modified_at");
                    final int _cursorIndexOfDeliveryStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_status");
                    final int _cursorIndexOfPaymentDocument = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_document");
                    final int _cursorIndexOfKey_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "listing_key");
                    final int _cursorIndexOfListingTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "listing_listingTitle");
                    final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "listing_image");
                    final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "listing_price_amount");
                    final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "listing_price_currency");
                    final int _cursorIndexOfKey_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "buyer_key");
                    final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "buyer_userName");
                    final int _cursorIndexOfImage_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "buyer_image");
                    final int _cursorIndexOfContact = CursorUtil.getColumnIndexOrThrow(_cursor, "buyer_contact");
                    final int _cursorIndexOfKey_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "seller_key");
                    final int _cursorIndexOfUserName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "seller_userName");
                    final int _cursorIndexOfImage_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "seller_image");
                    final int _cursorIndexOfContact_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "seller_contact");
                    final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "dlocation_address");
                    final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "dlocation_city");
                    final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "dlocation_longitude");
                    final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "dlocation_latitude");
                    final int _cursorIndexOfZipcode = CursorUtil.getColumnIndexOrThrow(_cursor, "dlocation_zipcode");
                    final int _cursorIndexOfAddressDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "dlocation_addressDetails");
                    final int _cursorIndexOfAddress_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "plocation_address");
                    final int _cursorIndexOfCity_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "plocation_city");
                    final int _cursorIndexOfLongitude_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "plocation_longitude");
                    final int _cursorIndexOfLatitude_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "plocation_latitude");
                    final int _cursorIndexOfZipcode_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "plocation_zipcode");
                    final int _cursorIndexOfAddressDetails_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "plocation_addressDetails");
                    final DeliveryDbo _result;
                    // Only the first matching row is mapped, so several deliveries for one listing
                    // still give one value per run, chosen by scan order.
                    if (_cursor.moveToFirst()) {
                        final String _tmpConversationId;
                        _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
                        final String _tmpKey;
                        _tmpKey = _cursor.getString(_cursorIndexOfKey);
                        final SyncStatus _tmpStatus;
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfStatus);
                        _tmpStatus = statusConverter.stringToStatus(_tmp);
                        final Date _tmpCreatedAt;
                        final Long _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getLong(_cursorIndexOfCreatedAt);
                        }
                        _tmpCreatedAt = dateConverter.timestampToDate(_tmp_1);
                        final Date _tmpModifiedAt;
                        final Long _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfModifiedAt)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getLong(_cursorIndexOfModifiedAt);
                        }
                        _tmpModifiedAt = dateConverter.timestampToDate(_tmp_2);
                        final LegacyDeliveryStatus _tmpDeliveryStatus;
                        final String _tmp_3;
                        _tmp_3 = _cursor.getString(_cursorIndexOfDeliveryStatus);
                        _tmpDeliveryStatus = deliveryStatusConverter.toDeliveryStatus(_tmp_3);
                        final String _tmpPaymentDocument;
                        _tmpPaymentDocument = _cursor.getString(_cursorIndexOfPaymentDocument);
                        final DeliveryListingDbo _tmpListing;
                        final boolean _tmp_4;
                        _tmp_4 = _cursor.isNull(_cursorIndexOfKey_1) && _cursor.isNull(_cursorIndexOfListingTitle) && _cursor.isNull(_cursorIndexOfImage) && _cursor.isNull(_cursorIndexOfAmount) && _cursor.isNull(_cursorIndexOfCurrency);
                        if (_tmp_4) {
                            _tmpListing = null;
                        } else {
                            final String _tmpKey_1;
                            _tmpKey_1 = _cursor.getString(_cursorIndexOfKey_1);
                            final String _tmpListingTitle;
                            _tmpListingTitle = _cursor.getString(_cursorIndexOfListingTitle);
                            final String _tmpImage;
                            _tmpImage = _cursor.getString(_cursorIndexOfImage);
                            final lanviria.listing.data.local.ListingPriceDbo _tmpPrice;
                            final boolean _tmp_5;
                            _tmp_5 = _cursor.isNull(_cursorIndexOfAmount) && _cursor.isNull(_cursorIndexOfCurrency);
                            if (_tmp_5) {
                                _tmpPrice = null;
                            } else {
                                final float _tmpAmount;
                                _tmpAmount = _cursor.getFloat(_cursorIndexOfAmount);
                                final CurrencyCode _tmpCurrency;
                                final String _tmp_6;
                                _tmp_6 = _cursor.getString(_cursorIndexOfCurrency);
                                _tmpCurrency = currencyConverter.stringToCurrency(_tmp_6);
                                _tmpPrice = new ListingPriceDbo(_tmpAmount, _tmpCurrency);
                            }
                            _tmpListing = new DeliveryListingDbo(_tmpKey_1, _tmpListingTitle, _tmpImage, _tmpPrice);
                        }
                        final UserDbo _tmpBuyer;
                        final boolean _tmp_7;
                        _tmp_7 = _cursor.isNull(_cursorIndexOfKey_2) && _cursor.isNull(_cursorIndexOfUserName) && _cursor.isNull(_cursorIndexOfImage_1) && _cursor.isNull(_cursorIndexOfContact);
                        if (_tmp_7) {
                            _tmpBuyer = null;
                        } else {
                            final String _tmpKey_2;
                            _tmpKey_2 = _cursor.getString(_cursorIndexOfKey_2);
                            final String _tmpUserName;
                            _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
                            final String _tmpImage_1;
                            _tmpImage_1 = _cursor.getString(_cursorIndexOfImage_1);
                            final String _tmpContact;
                            _tmpContact = _cursor.getString(_cursorIndexOfContact);
                            _tmpBuyer = new UserDbo(_tmpKey_2, _tmpUserName, _tmpImage_1, _tmpContact);
                        }
                        final UserDbo _tmpSeller;
                        final boolean _tmp_8;
                        _tmp_8 = _cursor.isNull(_cursorIndexOfKey_3) && _cursor.isNull(_cursorIndexOfUserName_1) && _cursor.isNull(_cursorIndexOfImage_2) && _cursor.isNull(_cursorIndexOfContact_1);
                        if (_tmp_8) {
                            _tmpSeller = null;
                        } else {
                            final String _tmpKey_3;
                            _tmpKey_3 = _cursor.getString(_cursorIndexOfKey_3);
                            final String _tmpUserName_1;
                            _tmpUserName_1 = _cursor.getString(_cursorIndexOfUserName_1);
                            final String _tmpImage_2;
                            _tmpImage_2 = _cursor.getString(_cursorIndexOfImage_2);
                            final String _tmpContact_1;
                            _tmpContact_1 = _cursor.getString(_cursorIndexOfContact_1);
                            _tmpSeller = new UserDbo(_tmpKey_3, _tmpUserName_1, _tmpImage_2, _tmpContact_1);
                        }
                        final DeliveryLocation _tmpDeliveryLocation;
                        final boolean _tmp_9;
                        _tmp_9 = _cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfZipcode) && _cursor.isNull(_cursorIndexOfAddressDetails);
                        if (_tmp_9) {
                            _tmpDeliveryLocation = null;
                        } else {
                            final String _tmpAddress;
                            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                            final String _tmpCity;
                            _tmpCity = _cursor.getString(_cursorIndexOfCity);
                            final double _tmpLongitude;
                            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                            final double _tmpLatitude;
                            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                            final String _tmpZipcode;
                            _tmpZipcode = _cursor.getString(_cursorIndexOfZipcode);
                            final String _tmpAddressDetails;
                            _tmpAddressDetails = _cursor.getString(_cursorIndexOfAddressDetails);
                            _tmpDeliveryLocation = new DeliveryLocation(_tmpAddress, _tmpCity, _tmpLongitude, _tmpLatitude, _tmpZipcode, _tmpAddressDetails);
                        }
                        final DeliveryLocation _tmpPickUpLocation;
                        final boolean _tmp_10;
                        _tmp_10 = _cursor.isNull(_cursorIndexOfAddress_1) && _cursor.isNull(_cursorIndexOfCity_1) && _cursor.isNull(_cursorIndexOfLongitude_1) && _cursor.isNull(_cursorIndexOfLatitude_1) && _cursor.isNull(_cursorIndexOfZipcode_1) && _cursor.isNull(_cursorIndexOfAddressDetails_1);
                        if (_tmp_10) {
                            _tmpPickUpLocation = null;
                        } else {
                            final String _tmpAddress_1;
                            _tmpAddress_1 = _cursor.getString(_cursorIndexOfAddress_1);
                            final String _tmpCity_1;
                            _tmpCity_1 = _cursor.getString(_cursorIndexOfCity_1);
                            final double _tmpLongitude_1;
                            _tmpLongitude_1 = _cursor.getDouble(_cursorIndexOfLongitude_1);
                            final double _tmpLatitude_1;
                            _tmpLatitude_1 = _cursor.getDouble(_cursorIndexOfLatitude_1);
                            final String _tmpZipcode_1;
                            _tmpZipcode_1 = _cursor.getString(_cursorIndexOfZipcode_1);
                            final String _tmpAddressDetails_1;
                            _tmpAddressDetails_1 = _cursor.getString(_cursorIndexOfAddressDetails_1);
                            _tmpPickUpLocation = new DeliveryLocation(_tmpAddress_1, _tmpCity_1, _tmpLongitude_1, _tmpLatitude_1, _tmpZipcode_1, _tmpAddressDetails_1);
                        }
                        _result = new DeliveryDbo(_tmpConversationId, _tmpKey, _tmpStatus, _tmpCreatedAt, _tmpModifiedAt, _tmpDeliveryStatus, _tmpListing, _tmpBuyer, _tmpSeller, _tmpDeliveryLocation, _tmpPickUpLocation, _tmpPaymentDocument);
                    } else {
                        _result = null;
                    }
                    // A run that finds no row returns null, and that null is what the flow carries
                    // for that run.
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
     * One-shot suspending lookup of the first delivery for a listing whose delivery_status is none
     * of cancelled, failed or delivered. The continuation receives null when no such row exists.
     */
    @Override
    public Object getByListingKey(String listingKey, Continuation<? super DeliveryDbo> continuation) {
        // NOT IN also leaves out rows whose delivery_status is NULL: NULL NOT IN (...) evaluates
        // to NULL, which WHERE treats as false. The words are compared with the text stored by
        // deliveryStatus.toString(), and the line breaks inside the string are ordinary SQL
        // whitespace.
        final String _sql = "\n        SELECT * FROM deliveries WHERE delivery_status NOT IN ('cancelled', 'failed', 'delivered') \n        AND listing_key LIKE ?\n    ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null listingKey binds NULL and so matches no row, giving null.
        if (listingKey == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, listingKey);
        }
        return CoroutinesRoom.execute(database, false, new Callable<DeliveryDbo>() {
            @Override
            public DeliveryDbo call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_id");
                    final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
                    final int _cursorIndexOfModifiedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "modified_at");
                    final int _cursorIndexOfDeliveryStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_status");
                    final int _cursorIndexOfPaymentDocument = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_document");
                    final int _cursorIndexOfKey_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "listing_key");
                    final int _cursorIndexOfListingTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "listing_listingTitle");
                    final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "listing_image");
                    final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "listing_price_amount");
                    final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "listing_price_currency");
                    final int _cursorIndexOfKey_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "buyer_key");
                    final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "buyer_userName");
                    final int _cursorIndexOfImage_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "buyer_image");
                    final int _cursorIndexOfContact = CursorUtil.getColumnIndexOrThrow(_cursor, "buyer_contact");
                    final int _cursorIndexOfKey_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "seller_key");
                    final int _cursorIndexOfUserName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "seller_userName");
                    final int _cursorIndexOfImage_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "seller_image");
                    final int _cursorIndexOfContact_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "seller_contact");
                    final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "dlocation_address");
                    final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "dlocation_city");
                    final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "dlocation_longitude");
                    final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "dlocation_latitude");
                    final int _cursorIndexOfZipcode = CursorUtil.getColumnIndexOrThrow(_cursor, "dlocation_zipcode");
                    final int _cursorIndexOfAddressDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "dlocation_addressDetails");
                    final int _cursorIndexOfAddress_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "plocation_address");
                    final int _cursorIndexOfCity_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "plocation_city");
                    final int _cursorIndexOfLongitude_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "plocation_longitude");
                    final int _cursorIndexOfLatitude_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "plocation_latitude");
                    final int _cursorIndexOfZipcode_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "plocation_zipcode");
                    final int _cursorIndexOfAddressDetails_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "plocation_addressDetails");
                    final DeliveryDbo _result;
                    // With several qualifying deliveries for one listing, only the first one the
                    // cursor returns is mapped; there is no ORDER BY to choose among them.
                    if (_cursor.moveToFirst()) {
                        final String _tmpConversationId;
                        _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
                        final String _tmpKey;
                        _tmpKey = _cursor.getString(_cursorIndexOfKey);
                        final SyncStatus _tmpStatus;
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfStatus);
                        _tmpStatus = statusConverter.stringToStatus(_tmp);
                        final Date _tmpCreatedAt;
                        final Long _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getLong(_cursorIndexOfCreatedAt);
                        }
                        _tmpCreatedAt = dateConverter.timestampToDate(_tmp_1);
                        final Date _tmpModifiedAt;
                        final Long _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfModifiedAt)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getLong(_cursorIndexOfModifiedAt);
                        }
                        _tmpModifiedAt = dateConverter.timestampToDate(_tmp_2);
                        final LegacyDeliveryStatus _tmpDeliveryStatus;
                        final String _tmp_3;
                        _tmp_3 = _cursor.getString(_cursorIndexOfDeliveryStatus);
                        _tmpDeliveryStatus = deliveryStatusConverter.toDeliveryStatus(_tmp_3);
                        final String _tmpPaymentDocument;
                        _tmpPaymentDocument = _cursor.getString(_cursorIndexOfPaymentDocument);
                        final DeliveryListingDbo _tmpListing;
                        final boolean _tmp_4;
                        _tmp_4 = _cursor.isNull(_cursorIndexOfKey_1) && _cursor.isNull(_cursorIndexOfListingTitle) && _cursor.isNull(_cursorIndexOfImage) && _cursor.isNull(_cursorIndexOfAmount) && _cursor.isNull(_cursorIndexOfCurrency);
                        if (_tmp_4) {
                            _tmpListing = null;
                        } else {
                            final String _tmpKey_1;
                            _tmpKey_1 = _cursor.getString(_cursorIndexOfKey_1);
                            final String _tmpListingTitle;
                            _tmpListingTitle = _cursor.getString(_cursorIndexOfListingTitle);
                            final String _tmpImage;
                            _tmpImage = _cursor.getString(_cursorIndexOfImage);
                            final lanviria.listing.data.local.ListingPriceDbo _tmpPrice;
                            final boolean _tmp_5;
                            _tmp_5 = _cursor.isNull(_cursorIndexOfAmount) && _cursor.isNull(_cursorIndexOfCurrency);
                            if (_tmp_5) {
                                _tmpPrice = null;
                            } else {
                                final float _tmpAmount;
                                _tmpAmount = _cursor.getFloat(_cursorIndexOfAmount);
                                final CurrencyCode _tmpCurrency;
                                final String _tmp_6;
                                _tmp_6 = _cursor.getString(_cursorIndexOfCurrency);
                                _tmpCurrency = currencyConverter.stringToCurrency(_tmp_6);
                                _tmpPrice = new ListingPriceDbo(_tmpAmount, _tmpCurrency);
                            }
                            _tmpListing = new DeliveryListingDbo(_tmpKey_1, _tmpListingTitle, _tmpImage, _tmpPrice);
                        }
                        final UserDbo _tmpBuyer;
                        final boolean _tmp_7;
                        _tmp_7 = _cursor.isNull(_cursorIndexOfKey_2) && _cursor.isNull(_cursorIndexOfUserName) && _cursor.isNull(_cursorIndexOfImage_1) && _cursor.isNull(_cursorIndexOfContact);
                        if (_tmp_7) {
                            _tmpBuyer = null;
                        } else {
                            final String _tmpKey_2;
                            _tmpKey_2 = _cursor.getString(_cursorIndexOfKey_2);
                            final String _tmpUserName;
                            _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
                            final String _tmpImage_1;
                            _tmpImage_1 = _cursor.getString(_cursorIndexOfImage_1);
                            final String _tmpContact;
                            _tmpContact = _cursor.getString(_cursorIndexOfContact);
                            _tmpBuyer = new UserDbo(_tmpKey_2, _tmpUserName, _tmpImage_1, _tmpContact);
                        }
                        final UserDbo _tmpSeller;
                        final boolean _tmp_8;
                        _tmp_8 = _cursor.isNull(_cursorIndexOfKey_3) && _cursor.isNull(_cursorIndexOfUserName_1) && _cursor.isNull(_cursorIndexOfImage_2) && _cursor.isNull(_cursorIndexOfContact_1);
                        if (_tmp_8) {
                            _tmpSeller = null;
                        } else {
                            final String _tmpKey_3;
                            _tmpKey_3 = _cursor.getString(_cursorIndexOfKey_3);
                            final String _tmpUserName_1;
                            _tmpUserName_1 = _cursor.getString(_cursorIndexOfUserName_1);
                            final String _tmpImage_2;
                            _tmpImage_2 = _cursor.getString(_cursorIndexOfImage_2);
                            final String _tmpContact_1;
                            _tmpContact_1 = _cursor.getString(_cursorIndexOfContact_1);
                            _tmpSeller = new UserDbo(_tmpKey_3, _tmpUserName_1, _tmpImage_2, _tmpContact_1);
                        }
                        final DeliveryLocation _tmpDeliveryLocation;
                        final boolean _tmp_9;
                        _tmp_9 = _cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfZipcode) && _cursor.isNull(_cursorIndexOfAddressDetails);
                        if (_tmp_9) {
                            _tmpDeliveryLocation = null;
                        } else {
                            final String _tmpAddress;
                            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                            final String _tmpCity;
                            _tmpCity = _cursor.getString(_cursorIndexOfCity);
                            final double _tmpLongitude;
                            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                            final double _tmpLatitude;
                            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                            final String _tmpZipcode;
                            _tmpZipcode = _cursor.getString(_cursorIndexOfZipcode);
                            final String _tmpAddressDetails;
                            _tmpAddressDetails = _cursor.getString(_cursorIndexOfAddressDetails);
                            _tmpDeliveryLocation = new DeliveryLocation(_tmpAddress, _tmpCity, _tmpLongitude, _tmpLatitude, _tmpZipcode, _tmpAddressDetails);
                        }
                        final DeliveryLocation _tmpPickUpLocation;
                        final boolean _tmp_10;
                        _tmp_10 = _cursor.isNull(_cursorIndexOfAddress_1) && _cursor.isNull(_cursorIndexOfCity_1) && _cursor.isNull(_cursorIndexOfLongitude_1) && _cursor.isNull(_cursorIndexOfLatitude_1) && _cursor.isNull(_cursorIndexOfZipcode_1) && _cursor.isNull(_cursorIndexOfAddressDetails_1);
                        if (_tmp_10) {
                            _tmpPickUpLocation = null;
                        } else {
                            final String _tmpAddress_1;
                            _tmpAddress_1 = _cursor.getString(_cursorIndexOfAddress_1);
                            final String _tmpCity_1;
                            _tmpCity_1 = _cursor.getString(_cursorIndexOfCity_1);
                            final double _tmpLongitude_1;
                            _tmpLongitude_1 = _cursor.getDouble(_cursorIndexOfLongitude_1);
                            final double _tmpLatitude_1;
                            _tmpLatitude_1 = _cursor.getDouble(_cursorIndexOfLatitude_1);
                            final String _tmpZipcode_1;
                            _tmpZipcode_1 = _cursor.getString(_cursorIndexOfZipcode_1);
                            final String _tmpAddressDetails_1;
                            _tmpAddressDetails_1 = _cursor.getString(_cursorIndexOfAddressDetails_1);
                            _tmpPickUpLocation = new DeliveryLocation(_tmpAddress_1, _tmpCity_1, _tmpLongitude_1, _tmpLatitude_1, _tmpZipcode_1, _tmpAddressDetails_1);
                        }
                        _result = new DeliveryDbo(_tmpConversationId, _tmpKey, _tmpStatus, _tmpCreatedAt, _tmpModifiedAt, _tmpDeliveryStatus, _tmpListing, _tmpBuyer, _tmpSeller, _tmpDeliveryLocation, _tmpPickUpLocation, _tmpPaymentDocument);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // The statement goes back to the pool after this single run, because the
                    // suspending call never runs the callable again.
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Runs once per subscription, with no table observation, and yields the first delivery whose
     * seller_key matches sellerKey under LIKE and whose delivery_status is 'unconfirmed'. It
     * completes empty when none qualify.
     */
    @Override
    public Maybe<DeliveryDbo> observeByListing(String sellerKey) {
        // LIKE 'unconfirmed' has no wildcard, so it acts as an equality test that ignores ASCII
        // case: 'UNCONFIRMED' matches, but 'unconfirmed ' with a trailing space does not.
        final String _sql = "\n        SELECT * FROM deliveries WHERE delivery_status LIKE 'unconfirmed'\n        AND seller_key LIKE ?\n    ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // sellerKey is bound with bindString and has no null branch, so callers must pass a
        // non-null value. Wildcards in it widen the seller_key match.
        _statement.bindString(_argIndex, sellerKey);
        final Callable<DeliveryDbo> _callable = new Callable<DeliveryDbo>() {
            @Override
            public DeliveryDbo call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_id");
                    final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
                    final int _cursorIndexOfModifiedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "modified_at");
                    final int _cursorIndexOfDeliveryStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_status");
                    final int _cursorIndexOfPaymentDocument = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_document");
                    final int _cursorIndexOfKey_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "listing_key");
                    final int _cursorIndexOfListingTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "listing_listingTitle");
                    final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "listing_image");
                    final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "listing_price_amount");
                    final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "listing_price_currency");
                    final int _cursorIndexOfKey_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "buyer_key");
                    final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "buyer_userName");
                    final int _cursorIndexOfImage_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "buyer_image");
                    final int _cursorIndexOfContact = CursorUtil.getColumnIndexOrThrow(_cursor, "buyer_contact");
                    final int _cursorIndexOfKey_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "seller_key");
                    final int _cursorIndexOfUserName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "seller_userName");
                    final int _cursorIndexOfImage_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "seller_image");
                    final int _cursorIndexOfContact_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "seller_contact");
                    final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "dlocation_address");
                    final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "dlocation_city");
                    final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "dlocation_longitude");
                    final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "dlocation_latitude");
                    final int _cursorIndexOfZipcode = CursorUtil.getColumnIndexOrThrow(_cursor, "dlocation_zipcode");
                    final int _cursorIndexOfAddressDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "dlocation_addressDetails");
                    final int _cursorIndexOfAddress_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "plocation_address");
                    final int _cursorIndexOfCity_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "plocation_city");
                    final int _cursorIndexOfLongitude_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "plocation_longitude");
                    final int _cursorIndexOfLatitude_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "plocation_latitude");
                    final int _cursorIndexOfZipcode_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "plocation_zipcode");
                    final int _cursorIndexOfAddressDetails_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "plocation_addressDetails");
                    final DeliveryDbo _result;
                    // Only the first qualifying row is mapped. A seller with several unconfirmed
                    // deliveries gets one of them, chosen by scan order.
                    if (_cursor.moveToFirst()) {
                        final String _tmpConversationId;
                        _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
                        final String _tmpKey;
                        _tmpKey = _cursor.getString(_cursorIndexOfKey);
                        final SyncStatus _tmpStatus;
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfStatus);
                        _tmpStatus = statusConverter.stringToStatus(_tmp);
                        final Date _tmpCreatedAt;
                        final Long _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getLong(_cursorIndexOfCreatedAt);
                        }
                        _tmpCreatedAt = dateConverter.timestampToDate(_tmp_1);
                        final Date _tmpModifiedAt;
                        final Long _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfModifiedAt)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getLong(_cursorIndexOfModifiedAt);
                        }
                        _tmpModifiedAt = dateConverter.timestampToDate(_tmp_2);
                        final LegacyDeliveryStatus _tmpDeliveryStatus;
                        final String _tmp_3;
                        _tmp_3 = _cursor.getString(_cursorIndexOfDeliveryStatus);
                        _tmpDeliveryStatus = deliveryStatusConverter.toDeliveryStatus(_tmp_3);
                        final String _tmpPaymentDocument;
                        _tmpPaymentDocument = _cursor.getString(_cursorIndexOfPaymentDocument);
                        final DeliveryListingDbo _tmpListing;
                        final boolean _tmp_4;
                        _tmp_4 = _cursor.isNull(_cursorIndexOfKey_1) && _cursor.isNull(_cursorIndexOfListingTitle) && _cursor.isNull(_cursorIndexOfImage) && _cursor.isNull(_cursorIndexOfAmount) && _cursor.isNull(_cursorIndexOfCurrency);
                        if (_tmp_4) {
                            _tmpListing = null;
                        } else {
                            final String _tmpKey_1;
                            _tmpKey_1 = _cursor.getString(_cursorIndexOfKey_1);
                            final String _tmpListingTitle;
                            _tmpListingTitle = _cursor.getString(_cursorIndexOfListingTitle);
                            final String _tmpImage;
                            _tmpImage = _cursor.getString(_cursorIndexOfImage);
                            final lanviria.listing.data.local.ListingPriceDbo _tmpPrice;
                            final boolean _tmp_5;
                            _tmp_5 = _cursor.isNull(_cursorIndexOfAmount) && _cursor.isNull(_cursorIndexOfCurrency);
                            if (_tmp_5) {
                                _tmpPrice = null;
                            } else {
                                final float _tmpAmount;
                                _tmpAmount = _cursor.getFloat(_cursorIndexOfAmount);
                                final CurrencyCode _tmpCurrency;
                                final String _tmp_6;
                                _tmp_6 = _cursor.getString(_cursorIndexOfCurrency);
                                _tmpCurrency = currencyConverter.stringToCurrency(_tmp_6);
                                _tmpPrice = new ListingPriceDbo(_tmpAmount, _tmpCurrency);
                            }
                            _tmpListing = new DeliveryListingDbo(_tmpKey_1, _tmpListingTitle, _tmpImage, _tmpPrice);
                        }
                        final UserDbo _tmpBuyer;
                        final boolean _tmp_7;
                        _tmp_7 = _cursor.isNull(_cursorIndexOfKey_2) && _cursor.isNull(_cursorIndexOfUserName) && _cursor.isNull(_cursorIndexOfImage_1) && _cursor.isNull(_cursorIndexOfContact);
                        if (_tmp_7) {
                            _tmpBuyer = null;
                        } else {
                            final String _tmpKey_2;
                            _tmpKey_2 = _cursor.getString(_cursorIndexOfKey_2);
                            final String _tmpUserName;
                            _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
                            final String _tmpImage_1;
                            _tmpImage_1 = _cursor.getString(_cursorIndexOfImage_1);
                            final String _tmpContact;
                            _tmpContact = _cursor.getString(_cursorIndexOfContact);
                            _tmpBuyer = new UserDbo(_tmpKey_2, _tmpUserName, _tmpImage_1, _tmpContact);
                        }
                        final UserDbo _tmpSeller;
                        final boolean _tmp_8;
                        _tmp_8 = _cursor.isNull(_cursorIndexOfKey_3) && _cursor.isNull(_cursorIndexOfUserName_1) && _cursor.isNull(_cursorIndexOfImage_2) && _cursor.isNull(_cursorIndexOfContact_1);
                        if (_tmp_8) {
                            _tmpSeller = null;
                        } else {
                            final String _tmpKey_3;
                            _tmpKey_3 = _cursor.getString(_cursorIndexOfKey_3);
                            final String _tmpUserName_1;
                            _tmpUserName_1 = _cursor.getString(_cursorIndexOfUserName_1);
                            final String _tmpImage_2;
                            _tmpImage_2 = _cursor.getString(_cursorIndexOfImage_2);
                            final String _tmpContact_1;
                            _tmpContact_1 = _cursor.getString(_cursorIndexOfContact_1);
                            _tmpSeller = new UserDbo(_tmpKey_3, _tmpUserName_1, _tmpImage_2, _tmpContact_1);
                        }
                        final DeliveryLocation _tmpDeliveryLocation;
                        final boolean _tmp_9;
                        _tmp_9 = _cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfZipcode) && _cursor.isNull(_cursorIndexOfAddressDetails);
                        if (_tmp_9) {
                            _tmpDeliveryLocation = null;
                        } else {
                            final String _tmpAddress;
                            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                            final String _tmpCity;
                            _tmpCity = _cursor.getString(_cursorIndexOfCity);
                            final double _tmpLongitude;
                            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                            final double _tmpLatitude;
                            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                            final String _tmpZipcode;
                            _tmpZipcode = _cursor.getString(_cursorIndexOfZipcode);
                            final String _tmpAddressDetails;
                            _tmpAddressDetails = _cursor.getString(_cursorIndexOfAddressDetails);
                            _tmpDeliveryLocation = new DeliveryLocation(_tmpAddress, _tmpCity, _tmpLongitude, _tmpLatitude, _tmpZipcode, _tmpAddressDetails);
                        }
                        final DeliveryLocation _tmpPickUpLocation;
                        final boolean _tmp_10;
                        _tmp_10 = _cursor.isNull(_cursorIndexOfAddress_1) && _cursor.isNull(_cursorIndexOfCity_1) && _cursor.isNull(_cursorIndexOfLongitude_1) && _cursor.isNull(_cursorIndexOfLatitude_1) && _cursor.isNull(_cursorIndexOfZipcode_1) && _cursor.isNull(_cursorIndexOfAddressDetails_1);
                        if (_tmp_10) {
                            _tmpPickUpLocation = null;
                        } else {
                            final String _tmpAddress_1;
                            _tmpAddress_1 = _cursor.getString(_cursorIndexOfAddress_1);
                            final String _tmpCity_1;
                            _tmpCity_1 = _cursor.getString(_cursorIndexOfCity_1);
                            final double _tmpLongitude_1;
                            _tmpLongitude_1 = _cursor.getDouble(_cursorIndexOfLongitude_1);
                            final double _tmpLatitude_1;
                            _tmpLatitude_1 = _cursor.getDouble(_cursorIndexOfLatitude_1);
                            final String _tmpZipcode_1;
                            _tmpZipcode_1 = _cursor.getString(_cursorIndexOfZipcode_1);
                            final String _tmpAddressDetails_1;
                            _tmpAddressDetails_1 = _cursor.getString(_cursorIndexOfAddressDetails_1);
                            _tmpPickUpLocation = new DeliveryLocation(_tmpAddress_1, _tmpCity_1, _tmpLongitude_1, _tmpLatitude_1, _tmpZipcode_1, _tmpAddressDetails_1);
                        }
                        _result = new DeliveryDbo(_tmpConversationId, _tmpKey, _tmpStatus, _tmpCreatedAt, _tmpModifiedAt, _tmpDeliveryStatus, _tmpListing, _tmpBuyer, _tmpSeller, _tmpDeliveryLocation, _tmpPickUpLocation, _tmpPaymentDocument);
                    } else {
                        // No qualifying row gives null, which the Maybe reports as completion
                        // without a value.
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
        return new MaybeFromCallable<>(_callable);
    }

    /**
     * Blocking form of updateAll: the same adapter over the given elements in one transaction, run
     * on the calling thread. delete calls it for each element whose insert returned -1.
     */
    public void updateBlocking(DeliveryDbo... deliveries) {
        // It throws if called from inside a coroutine-based Room transaction, before any
        // transaction is opened here.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Each element is matched by its createdAt, so an element whose created_at differs
            // from every stored row changes nothing and raises no error.
            updateAdapter.handleMultiple(deliveries);
            // setTransactionSuccessful() runs only after every element has gone through the adapter. endTransaction() in finally runs
            // regardless.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Yields the first row whose delivery_status is 'delivering' (ASCII case ignored), or
     * completes empty. The query has no ORDER BY, so with several such rows the one returned
     * depends on scan order, not on any timestamp.
     */
    @Override
    public Maybe<DeliveryDbo> getLatest() {
        final String _sql = "SELECT * FROM deliveries WHERE delivery_status LIKE 'delivering'";
        // There are no arguments, so the statement needs no binding and is reused as is by every
        // subscription until finalize releases it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Callable<DeliveryDbo> _callable = new Callable<DeliveryDbo>() {
            @Override
            public DeliveryDbo call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_id");
                    final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
                    final int _cursorIndexOfModifiedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "modified_at");
                    final int _cursorIndexOfDeliveryStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_status");
                    final int _cursorIndexOfPaymentDocument = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_document");
                    final int _cursorIndexOfKey_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "listing_key");
                    final int _cursorIndexOfListingTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "listing_listingTitle");
                    final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "listing_image");
                    final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "listing_price_amount");
                    final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "listing_price_currency");
                    final int _cursorIndexOfKey_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "buyer_key");
                    final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "buyer_userName");
                    final int _cursorIndexOfImage_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "buyer_image");
                    final int _cursorIndexOfContact = CursorUtil.getColumnIndexOrThrow(_cursor, "buyer_contact");
                    final int _cursorIndexOfKey_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "seller_key");
                    final int _cursorIndexOfUserName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "seller_userName");
                    final int _cursorIndexOfImage_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "seller_image");
                    final int _cursorIndexOfContact_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "seller_contact");
                    final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "dlocation_address");
                    final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "dlocation_city");
                    final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "dlocation_longitude");
                    final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "dlocation_latitude");
                    final int _cursorIndexOfZipcode = CursorUtil.getColumnIndexOrThrow(_cursor, "dlocation_zipcode");
                    final int _cursorIndexOfAddressDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "dlocation_addressDetails");
                    final int _cursorIndexOfAddress_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "plocation_address");
                    final int _cursorIndexOfCity_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "plocation_city");
                    final int _cursorIndexOfLongitude_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "plocation_longitude");
                    final int _cursorIndexOfLatitude_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "plocation_latitude");
                    final int _cursorIndexOfZipcode_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "plocation_zipcode");
                    final int _cursorIndexOfAddressDetails_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "plocation_addressDetails");
                    final DeliveryDbo _result;
                    // moveToFirst maps just one row even when several deliveries have this status.
                    if (_cursor.moveToFirst()) {
                        final String _tmpConversationId;
                        _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
                        final String _tmpKey;
                        _tmpKey = _cursor.getString(_cursorIndexOfKey);
                        final SyncStatus _tmpStatus;
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfStatus);
                        _tmpStatus = statusConverter.stringToStatus(_tmp);
                        final Date _tmpCreatedAt;
                        final Long _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getLong(_cursorIndexOfCreatedAt);
                        }
                        _tmpCreatedAt = dateConverter.timestampToDate(_tmp_1);
                        final Date _tmpModifiedAt;
                        final Long _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfModifiedAt)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getLong(_cursorIndexOfModifiedAt);
                        }
                        _tmpModifiedAt = dateConverter.timestampToDate(_tmp_2);
                        final LegacyDeliveryStatus _tmpDeliveryStatus;
                        final String _tmp_3;
                        _tmp_3 = _cursor.getString(_cursorIndexOfDeliveryStatus);
                        _tmpDeliveryStatus = deliveryStatusConverter.toDeliveryStatus(_tmp_3);
                        final String _tmpPaymentDocument;
                        _tmpPaymentDocument = _cursor.getString(_cursorIndexOfPaymentDocument);
                        final DeliveryListingDbo _tmpListing;
                        final boolean _tmp_4;
                        _tmp_4 = _cursor.isNull(_cursorIndexOfKey_1) && _cursor.isNull(_cursorIndexOfListingTitle) && _cursor.isNull(_cursorIndexOfImage) && _cursor.isNull(_cursorIndexOfAmount) && _cursor.isNull(_cursorIndexOfCurrency);
                        if (_tmp_4) {
                            _tmpListing = null;
                        } else {
                            final String _tmpKey_1;
                            _tmpKey_1 = _cursor.getString(_cursorIndexOfKey_1);
                            final String _tmpListingTitle;
                            _tmpListingTitle = _cursor.getString(_cursorIndexOfListingTitle);
                            final String _tmpImage;
                            _tmpImage = _cursor.getString(_cursorIndexOfImage);
                            final lanviria.listing.data.local.ListingPriceDbo _tmpPrice;
                            final boolean _tmp_5;
                            _tmp_5 = _cursor.isNull(_cursorIndexOfAmount) && _cursor.isNull(_cursorIndexOfCurrency);
                            if (_tmp_5) {
                                _tmpPrice = null;
                            } else {
                                final float _tmpAmount;
                                _tmpAmount = _cursor.getFloat(_cursorIndexOfAmount);
                                final CurrencyCode _tmpCurrency;
                                final String _tmp_6;
                                _tmp_6 = _cursor.getString(_cursorIndexOfCurrency);
                                _tmpCurrency = currencyConverter.stringToCurrency(_tmp_6);
                                _tmpPrice = new ListingPriceDbo(_tmpAmount, _tmpCurrency);
                            }
                            _tmpListing = new DeliveryListingDbo(_tmpKey_1, _tmpListingTitle, _tmpImage, _tmpPrice);
                        }
                        final UserDbo _tmpBuyer;
                        final boolean _tmp_7;
                        _tmp_7 = _cursor.isNull(_cursorIndexOfKey_2) && _cursor.isNull(_cursorIndexOfUserName) && _cursor.isNull(_cursorIndexOfImage_1) && _cursor.isNull(_cursorIndexOfContact);
                        if (_tmp_7) {
                            _tmpBuyer = null;
                        } else {
                            final String _tmpKey_2;
                            _tmpKey_2 = _cursor.getString(_cursorIndexOfKey_2);
                            final String _tmpUserName;
                            _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
                            final String _tmpImage_1;
                            _tmpImage_1 = _cursor.getString(_cursorIndexOfImage_1);
                            final String _tmpContact;
                            _tmpContact = _cursor.getString(_cursorIndexOfContact);
                            _tmpBuyer = new UserDbo(_tmpKey_2, _tmpUserName, _tmpImage_1, _tmpContact);
                        }
                        final UserDbo _tmpSeller;
                        final boolean _tmp_8;
                        _tmp_8 = _cursor.isNull(_cursorIndexOfKey_3) && _cursor.isNull(_cursorIndexOfUserName_1) && _cursor.isNull(_cursorIndexOfImage_2) && _cursor.isNull(_cursorIndexOfContact_1);
                        if (_tmp_8) {
                            _tmpSeller = null;
                        } else {
                            final String _tmpKey_3;
                            _tmpKey_3 = _cursor.getString(_cursorIndexOfKey_3);
                            final String _tmpUserName_1;
                            _tmpUserName_1 = _cursor.getString(_cursorIndexOfUserName_1);
                            final String _tmpImage_2;
                            _tmpImage_2 = _cursor.getString(_cursorIndexOfImage_2);
                            final String _tmpContact_1;
                            _tmpContact_1 = _cursor.getString(_cursorIndexOfContact_1);
                            _tmpSeller = new UserDbo(_tmpKey_3, _tmpUserName_1, _tmpImage_2, _tmpContact_1);
                        }
                        final DeliveryLocation _tmpDeliveryLocation;
                        final boolean _tmp_9;
                        _tmp_9 = _cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfZipcode) && _cursor.isNull(_cursorIndexOfAddressDetails);
                        if (_tmp_9) {
                            _tmpDeliveryLocation = null;
                        } else {
                            final String _tmpAddress;
                            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                            final String _tmpCity;
                            _tmpCity = _cursor.getString(_cursorIndexOfCity);
                            final double _tmpLongitude;
                            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                            final double _tmpLatitude;
                            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                            final String _tmpZipcode;
                            _tmpZipcode = _cursor.getString(_cursorIndexOfZipcode);
                            final String _tmpAddressDetails;
                            _tmpAddressDetails = _cursor.getString(_cursorIndexOfAddressDetails);
                            _tmpDeliveryLocation = new DeliveryLocation(_tmpAddress, _tmpCity, _tmpLongitude, _tmpLatitude, _tmpZipcode, _tmpAddressDetails);
                        }
                        final DeliveryLocation _tmpPickUpLocation;
                        final boolean _tmp_10;
                        _tmp_10 = _cursor.isNull(_cursorIndexOfAddress_1) && _cursor.isNull(_cursorIndexOfCity_1) && _cursor.isNull(_cursorIndexOfLongitude_1) && _cursor.isNull(_cursorIndexOfLatitude_1) && _cursor.isNull(_cursorIndexOfZipcode_1) && _cursor.isNull(_cursorIndexOfAddressDetails_1);
                        if (_tmp_10) {
                            _tmpPickUpLocation = null;
                        } else {
                            final String _tmpAddress_1;
                            _tmpAddress_1 = _cursor.getString(_cursorIndexOfAddress_1);
                            final String _tmpCity_1;
                            _tmpCity_1 = _cursor.getString(_cursorIndexOfCity_1);
                            final double _tmpLongitude_1;
                            _tmpLongitude_1 = _cursor.getDouble(_cursorIndexOfLongitude_1);
                            final double _tmpLatitude_1;
                            _tmpLatitude_1 = _cursor.getDouble(_cursorIndexOfLatitude_1);
                            final String _tmpZipcode_1;
                            _tmpZipcode_1 = _cursor.getString(_cursorIndexOfZipcode_1);
                            final String _tmpAddressDetails_1;
                            _tmpAddressDetails_1 = _cursor.getString(_cursorIndexOfAddressDetails_1);
                            _tmpPickUpLocation = new DeliveryLocation(_tmpAddress_1, _tmpCity_1, _tmpLongitude_1, _tmpLatitude_1, _tmpZipcode_1, _tmpAddressDetails_1);
                        }
                        _result = new DeliveryDbo(_tmpConversationId, _tmpKey, _tmpStatus, _tmpCreatedAt, _tmpModifiedAt, _tmpDeliveryStatus, _tmpListing, _tmpBuyer, _tmpSeller, _tmpDeliveryLocation, _tmpPickUpLocation, _tmpPaymentDocument);
                    } else {
                        // No row with that status gives null, so the Maybe completes empty.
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
        return new MaybeFromCallable<>(_callable);
    }

    /**
     * Inserts all elements with INSERT OR REPLACE inside one beginTransaction()/setTransactionSuccessful()/endTransaction() sequence. An element that
     * conflicts with an existing row replaces it.
     */
    @Override
    public Object insertAll(DeliveryDbo[] deliveries, Continuation continuation) {
        // true makes Room run the callable in a transaction. The explicit begin and end below nest
        // inside it, so nothing is committed until the whole array has been written.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                database.beginTransaction();
                try {
                    // This path ignores the insert ids, unlike insert.
                    insertAdapter.insert(deliveries);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Returns, as a Maybe<String>, the key column of the first delivery for the listing whose
     * delivery_status is not cancelled, failed or delivered. It completes empty when no such row
     * exists.
     */
    @Override
    public Maybe<String> getImagePath(String listingKey) {
        // Only the key column is selected, so the cursor has a single column at index 0. The same
        // status filter as getByListingKey applies, including the exclusion of rows with a NULL
        // status.
        final String _sql = "\n        SELECT `key` FROM deliveries WHERE delivery_status NOT IN ('cancelled', 'failed', 'delivered') \n        AND listing_key LIKE ?\n    ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // listingKey is bound with bindString and has no null branch, so it must be non-null.
        // Under LIKE, % or _ in it match other listing keys too.
        _statement.bindString(_argIndex, listingKey);
        final Callable<String> _callable = new Callable<java.lang.String>() {
            @Override
            public java.lang.String call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final java.lang.String _result;
                    if (_cursor.moveToFirst()) {
                        final java.lang.String _tmp;
                        // Index 0 is the only selected column, so no column lookup by name is
                        // needed. The value is returned unconverted.
                        _tmp = _cursor.getString(0);
                        _result = _tmp;
                    } else {
                        // No qualifying row gives null, which the Maybe reports as completion
                        // without a value.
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
        return new MaybeFromCallable<>(_callable);
    }

    /**
     * Same query and mapping as observeAllRx, returned through CoroutinesRoom.createFlow instead of RxRoom.createFlowable.
     */
    @Override
    public Flow<List<DeliveryDbo>> observeAllFlowable() {
        final String _sql = "SELECT * FROM deliveries";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Each change to deliveries triggers a new run, which maps the whole table again into a
        // new list.
        return CoroutinesRoom.createFlow(database, false, new String[]{"deliveries"}, new Callable<java.util.List<DeliveryDbo>>() {
            @Override
            public java.util.List<DeliveryDbo> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_id");
                    final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
                    final int _cursorIndexOfModifiedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "modified_at");
                    final int _cursorIndexOfDeliveryStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_status");
                    final int _cursorIndexOfPaymentDocument = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_document");
                    final int _cursorIndexOfKey_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "listing_key");
                    final int _cursorIndexOfListingTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "listing_listingTitle");
                    final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "listing_image");
                    final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "listing_price_amount");
                    final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "listing_price_currency");
                    final int _cursorIndexOfKey_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "buyer_key");
                    final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "buyer_userName");
                    final int _cursorIndexOfImage_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "buyer_image");
                    final int _cursorIndexOfContact = CursorUtil.getColumnIndexOrThrow(_cursor, "buyer_contact");
                    final int _cursorIndexOfKey_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "seller_key");
                    final int _cursorIndexOfUserName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "seller_userName");
                    final int _cursorIndexOfImage_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "seller_image");
                    final int _cursorIndexOfContact_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "seller_contact");
                    final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "dlocation_address");
                    final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "dlocation_city");
                    final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "dlocation_longitude");
                    final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "dlocation_latitude");
                    final int _cursorIndexOfZipcode = CursorUtil.getColumnIndexOrThrow(_cursor, "dlocation_zipcode");
                    final int _cursorIndexOfAddressDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "dlocation_addressDetails");
                    final int _cursorIndexOfAddress_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "plocation_address");
                    final int _cursorIndexOfCity_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "plocation_city");
                    final int _cursorIndexOfLongitude_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "plocation_longitude");
                    final int _cursorIndexOfLatitude_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "plocation_latitude");
                    final int _cursorIndexOfZipcode_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "plocation_zipcode");
                    final int _cursorIndexOfAddressDetails_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "plocation_addressDetails");
                    // Sized from this run's row count, like the other list readers. An empty table
                    // gives an empty list, not null.
                    final java.util.List<DeliveryDbo> _result = new ArrayList<DeliveryDbo>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final DeliveryDbo _item;
                        final String _tmpConversationId;
                        _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
                        final String _tmpKey;
                        _tmpKey = _cursor.getString(_cursorIndexOfKey);
                        final SyncStatus _tmpStatus;
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfStatus);
                        _tmpStatus = statusConverter.stringToStatus(_tmp);
                        final Date _tmpCreatedAt;
                        final Long _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getLong(_cursorIndexOfCreatedAt);
                        }
                        _tmpCreatedAt = dateConverter.timestampToDate(_tmp_1);
                        final Date _tmpModifiedAt;
                        final Long _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfModifiedAt)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getLong(_cursorIndexOfModifiedAt);
                        }
                        _tmpModifiedAt = dateConverter.timestampToDate(_tmp_2);
                        final LegacyDeliveryStatus _tmpDeliveryStatus;
                        final String _tmp_3;
                        _tmp_3 = _cursor.getString(_cursorIndexOfDeliveryStatus);
                        _tmpDeliveryStatus = deliveryStatusConverter.toDeliveryStatus(_tmp_3);
                        final String _tmpPaymentDocument;
                        _tmpPaymentDocument = _cursor.getString(_cursorIndexOfPaymentDocument);
                        final DeliveryListingDbo _tmpListing;
                        final boolean _tmp_4;
                        _tmp_4 = _cursor.isNull(_cursorIndexOfKey_1) && _cursor.isNull(_cursorIndexOfListingTitle) && _cursor.isNull(_cursorIndexOfImage) && _cursor.isNull(_cursorIndexOfAmount) && _cursor.isNull(_cursorIndexOfCurrency);
                        if (_tmp_4) {
                            _tmpListing = null;
                        } else {
                            final String _tmpKey_1;
                            _tmpKey_1 = _cursor.getString(_cursorIndexOfKey_1);
                            final String _tmpListingTitle;
                            _tmpListingTitle = _cursor.getString(_cursorIndexOfListingTitle);
                            final String _tmpImage;
                            _tmpImage = _cursor.getString(_cursorIndexOfImage);
                            final lanviria.listing.data.local.ListingPriceDbo _tmpPrice;
                            final boolean _tmp_5;
                            _tmp_5 = _cursor.isNull(_cursorIndexOfAmount) && _cursor.isNull(_cursorIndexOfCurrency);
                            if (_tmp_5) {
                                _tmpPrice = null;
                            } else {
                                final float _tmpAmount;
                                _tmpAmount = _cursor.getFloat(_cursorIndexOfAmount);
                                final CurrencyCode _tmpCurrency;
                                final String _tmp_6;
                                _tmp_6 = _cursor.getString(_cursorIndexOfCurrency);
                                _tmpCurrency = currencyConverter.stringToCurrency(_tmp_6);
                                _tmpPrice = new ListingPriceDbo(_tmpAmount, _tmpCurrency);
                            }
                            _tmpListing = new DeliveryListingDbo(_tmpKey_1, _tmpListingTitle, _tmpImage, _tmpPrice);
                        }
                        final UserDbo _tmpBuyer;
                        final boolean _tmp_7;
                        _tmp_7 = _cursor.isNull(_cursorIndexOfKey_2) && _cursor.isNull(_cursorIndexOfUserName) && _cursor.isNull(_cursorIndexOfImage_1) && _cursor.isNull(_cursorIndexOfContact);
                        if (_tmp_7) {
                            _tmpBuyer = null;
                        } else {
                            final String _tmpKey_2;
                            _tmpKey_2 = _cursor.getString(_cursorIndexOfKey_2);
                            final String _tmpUserName;
                            _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
                            final String _tmpImage_1;
                            _tmpImage_1 = _cursor.getString(_cursorIndexOfImage_1);
                            final String _tmpContact;
                            _tmpContact = _cursor.getString(_cursorIndexOfContact);
                            _tmpBuyer = new UserDbo(_tmpKey_2, _tmpUserName, _tmpImage_1, _tmpContact);
                        }
                        final UserDbo _tmpSeller;
                        final boolean _tmp_8;
                        _tmp_8 = _cursor.isNull(_cursorIndexOfKey_3) && _cursor.isNull(_cursorIndexOfUserName_1) && _cursor.isNull(_cursorIndexOfImage_2) && _cursor.isNull(_cursorIndexOfContact_1);
                        if (_tmp_8) {
                            _tmpSeller = null;
                        } else {
                            final String _tmpKey_3;
                            _tmpKey_3 = _cursor.getString(_cursorIndexOfKey_3);
                            final String _tmpUserName_1;
                            _tmpUserName_1 = _cursor.getString(_cursorIndexOfUserName_1);
                            final String _tmpImage_2;
                            _tmpImage_2 = _cursor.getString(_cursorIndexOfImage_2);
                            final String _tmpContact_1;
                            _tmpContact_1 = _cursor.getString(_cursorIndexOfContact_1);
                            _tmpSeller = new UserDbo(_tmpKey_3, _tmpUserName_1, _tmpImage_2, _tmpContact_1);
                        }
                        final DeliveryLocation _tmpDeliveryLocation;
                        final boolean _tmp_9;
                        _tmp_9 = _cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfZipcode) && _cursor.isNull(_cursorIndexOfAddressDetails);
                        if (_tmp_9) {
                            _tmpDeliveryLocation = null;
                        } else {
                            final String _tmpAddress;
                            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                            final String _tmpCity;
                            _tmpCity = _cursor.getString(_cursorIndexOfCity);
                            final double _tmpLongitude;
                            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                            final double _tmpLatitude;
                            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                            final String _tmpZipcode;
                            _tmpZipcode = _cursor.getString(_cursorIndexOfZipcode);
                            final String _tmpAddressDetails;
                            _tmpAddressDetails = _cursor.getString(_cursorIndexOfAddressDetails);
                            _tmpDeliveryLocation = new DeliveryLocation(_tmpAddress, _tmpCity, _tmpLongitude, _tmpLatitude, _tmpZipcode, _tmpAddressDetails);
                        }
                        final DeliveryLocation _tmpPickUpLocation;
                        final boolean _tmp_10;
                        _tmp_10 = _cursor.isNull(_cursorIndexOfAddress_1) && _cursor.isNull(_cursorIndexOfCity_1) && _cursor.isNull(_cursorIndexOfLongitude_1) && _cursor.isNull(_cursorIndexOfLatitude_1) && _cursor.isNull(_cursorIndexOfZipcode_1) && _cursor.isNull(_cursorIndexOfAddressDetails_1);
                        if (_tmp_10) {
                            _tmpPickUpLocation = null;
                        } else {
                            final String _tmpAddress_1;
                            _tmpAddress_1 = _cursor.getString(_cursorIndexOfAddress_1);
                            final String _tmpCity_1;
                            _tmpCity_1 = _cursor.getString(_cursorIndexOfCity_1);
                            final double _tmpLongitude_1;
                            _tmpLongitude_1 = _cursor.getDouble(_cursorIndexOfLongitude_1);
                            final double _tmpLatitude_1;
                            _tmpLatitude_1 = _cursor.getDouble(_cursorIndexOfLatitude_1);
                            final String _tmpZipcode_1;
                            _tmpZipcode_1 = _cursor.getString(_cursorIndexOfZipcode_1);
                            final String _tmpAddressDetails_1;
                            _tmpAddressDetails_1 = _cursor.getString(_cursorIndexOfAddressDetails_1);
                            _tmpPickUpLocation = new DeliveryLocation(_tmpAddress_1, _tmpCity_1, _tmpLongitude_1, _tmpLatitude_1, _tmpZipcode_1, _tmpAddressDetails_1);
                        }
                        _item = new DeliveryDbo(_tmpConversationId, _tmpKey, _tmpStatus, _tmpCreatedAt, _tmpModifiedAt, _tmpDeliveryStatus, _tmpListing, _tmpBuyer, _tmpSeller, _tmpDeliveryLocation, _tmpPickUpLocation, _tmpPaymentDocument);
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

    /**
     * Builds a DataSource.Factory that pages over all deliveries, most recently modified first.
     * The statement is acquired once here and shared by every DataSource the factory creates.
     */
    @Override
    public DataSource.Factory<Integer, DeliveryDbo> pagingSource() {
        // Rows are sorted by modified_at descending, with delivery_status descending to break
        // ties: of two rows modified at the same instant, the one whose status text sorts later
        // comes first. SQLite sorts NULL below any value, so rows without a modified_at come last.
        final String _sql = "SELECT * FROM deliveries ORDER BY modified_at DESC, delivery_status DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The paging library calls create again for a fresh source after the previous one is
        // invalidated. Each call uses the same _statement acquired above.
        return new DataSource.Factory<Integer, DeliveryDbo>() {
            @Override
            public DataSource create() {
                // Each create() returns a new ConversationQuery built from this DAO, the database,
                // the shared _statement, the flag false and the table name deliveries.
                return new ConversationQuery(DeliveryDaoImpl.this, database, _statement, false, "deliveries");
            }
        };
    }

    /**
     * Suspending list of every delivery whose delivery_status is not cancelled, failed or
     * delivered. Rows with a NULL status are left out by NOT IN, and the list is empty, not null,
     * when none qualify.
     */
    @Override
    public Object getLatestDeliveries(Continuation<? super List<DeliveryDbo>> continuation) {
        // There is no ORDER BY, so qualifying deliveries come in scan order, and callers that need
        // them by date must sort.
        final String _sql = "\n        SELECT * FROM deliveries WHERE delivery_status NOT IN ('cancelled', 'failed', 'delivered') \n    ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return CoroutinesRoom.execute(database, false, new Callable<java.util.List<DeliveryDbo>>() {
            @Override
            public java.util.List<DeliveryDbo> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_id");
                    final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
                    final int _cursorIndexOfModifiedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "modified_at");
                    final int _cursorIndexOfDeliveryStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_status");
                    final int _cursorIndexOfPaymentDocument = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_document");
                    final int _cursorIndexOfKey_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "listing_key");
                    final int _cursorIndexOfListingTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "listing_listingTitle");
                    final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "listing_image");
                    final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "listing_price_amount");
                    final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "listing_price_currency");
                    final int _cursorIndexOfKey_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "buyer_key");
                    final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "buyer_userName");
                    final int _cursorIndexOfImage_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "buyer_image");
                    final int _cursorIndexOfContact = CursorUtil.getColumnIndexOrThrow(_cursor, "buyer_contact");
                    final int _cursorIndexOfKey_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "seller_key");
                    final int _cursorIndexOfUserName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "seller_userName");
                    final int _cursorIndexOfImage_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "seller_image");
                    final int _cursorIndexOfContact_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "seller_contact");
                    final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "dlocation_address");
                    final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "dlocation_city");
                    final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "dlocation_longitude");
                    final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "dlocation_latitude");
                    final int _cursorIndexOfZipcode = CursorUtil.getColumnIndexOrThrow(_cursor, "dlocation_zipcode");
                    final int _cursorIndexOfAddressDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "dlocation_addressDetails");
                    final int _cursorIndexOfAddress_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "plocation_address");
                    final int _cursorIndexOfCity_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "plocation_city");
                    final int _cursorIndexOfLongitude_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "plocation_longitude");
                    final int _cursorIndexOfLatitude_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "plocation_latitude");
                    final int _cursorIndexOfZipcode_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "plocation_zipcode");
                    final int _cursorIndexOfAddressDetails_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "plocation_addressDetails");
                    // The list is sized to the qualifying rows only, since the status filter is
                    // applied before the cursor is filled.
                    final java.util.List<DeliveryDbo> _result = new ArrayList<DeliveryDbo>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final DeliveryDbo _item;
                        final String _tmpConversationId;
                        _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
                        final String _tmpKey;
                        _tmpKey = _cursor.getString(_cursorIndexOfKey);
                        final SyncStatus _tmpStatus;
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfStatus);
                        _tmpStatus = statusConverter.stringToStatus(_tmp);
                        final Date _tmpCreatedAt;
                        final Long _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getLong(_cursorIndexOfCreatedAt);
                        }
                        _tmpCreatedAt = dateConverter.timestampToDate(_tmp_1);
                        final Date _tmpModifiedAt;
                        final Long _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfModifiedAt)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getLong(_cursorIndexOfModifiedAt);
                        }
                        _tmpModifiedAt = dateConverter.timestampToDate(_tmp_2);
                        final LegacyDeliveryStatus _tmpDeliveryStatus;
                        final String _tmp_3;
                        _tmp_3 = _cursor.getString(_cursorIndexOfDeliveryStatus);
                        _tmpDeliveryStatus = deliveryStatusConverter.toDeliveryStatus(_tmp_3);
                        final String _tmpPaymentDocument;
                        _tmpPaymentDocument = _cursor.getString(_cursorIndexOfPaymentDocument);
                        final DeliveryListingDbo _tmpListing;
                        final boolean _tmp_4;
                        _tmp_4 = _cursor.isNull(_cursorIndexOfKey_1) && _cursor.isNull(_cursorIndexOfListingTitle) && _cursor.isNull(_cursorIndexOfImage) && _cursor.isNull(_cursorIndexOfAmount) && _cursor.isNull(_cursorIndexOfCurrency);
                        if (_tmp_4) {
                            _tmpListing = null;
                        } else {
                            final String _tmpKey_1;
                            _tmpKey_1 = _cursor.getString(_cursorIndexOfKey_1);
                            final String _tmpListingTitle;
                            _tmpListingTitle = _cursor.getString(_cursorIndexOfListingTitle);
                            final String _tmpImage;
                            _tmpImage = _cursor.getString(_cursorIndexOfImage);
                            final lanviria.listing.data.local.ListingPriceDbo _tmpPrice;
                            final boolean _tmp_5;
                            _tmp_5 = _cursor.isNull(_cursorIndexOfAmount) && _cursor.isNull(_cursorIndexOfCurrency);
                            if (_tmp_5) {
                                _tmpPrice = null;
                            } else {
                                final float _tmpAmount;
                                _tmpAmount = _cursor.getFloat(_cursorIndexOfAmount);
                                final CurrencyCode _tmpCurrency;
                                final String _tmp_6;
                                _tmp_6 = _cursor.getString(_cursorIndexOfCurrency);
                                _tmpCurrency = currencyConverter.stringToCurrency(_tmp_6);
                                _tmpPrice = new ListingPriceDbo(_tmpAmount, _tmpCurrency);
                            }
                            _tmpListing = new DeliveryListingDbo(_tmpKey_1, _tmpListingTitle, _tmpImage, _tmpPrice);
                        }
                        final UserDbo _tmpBuyer;
                        final boolean _tmp_7;
                        _tmp_7 = _cursor.isNull(_cursorIndexOfKey_2) && _cursor.isNull(_cursorIndexOfUserName) && _cursor.isNull(_cursorIndexOfImage_1) && _cursor.isNull(_cursorIndexOfContact);
                        if (_tmp_7) {
                            _tmpBuyer = null;
                        } else {
                            final String _tmpKey_2;
                            _tmpKey_2 = _cursor.getString(_cursorIndexOfKey_2);
                            final String _tmpUserName;
                            _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
                            final String _tmpImage_1;
                            _tmpImage_1 = _cursor.getString(_cursorIndexOfImage_1);
                            final String _tmpContact;
                            _tmpContact = _cursor.getString(_cursorIndexOfContact);
                            _tmpBuyer = new UserDbo(_tmpKey_2, _tmpUserName, _tmpImage_1, _tmpContact);
                        }
                        final UserDbo _tmpSeller;
                        final boolean _tmp_8;
                        _tmp_8 = _cursor.isNull(_cursorIndexOfKey_3) && _cursor.isNull(_cursorIndexOfUserName_1) && _cursor.isNull(_cursorIndexOfImage_2) && _cursor.isNull(_cursorIndexOfContact_1);
                        if (_tmp_8) {
                            _tmpSeller = null;
                        } else {
                            final String _tmpKey_3;
                            _tmpKey_3 = _cursor.getString(_cursorIndexOfKey_3);
                            final String _tmpUserName_1;
                            _tmpUserName_1 = _cursor.getString(_cursorIndexOfUserName_1);
                            final String _tmpImage_2;
                            _tmpImage_2 = _cursor.getString(_cursorIndexOfImage_2);
                            final String _tmpContact_1;
                            _tmpContact_1 = _cursor.getString(_cursorIndexOfContact_1);
                            _tmpSeller = new UserDbo(_tmpKey_3, _tmpUserName_1, _tmpImage_2, _tmpContact_1);
                        }
                        final DeliveryLocation _tmpDeliveryLocation;
                        final boolean _tmp_9;
                        _tmp_9 = _cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfZipcode) && _cursor.isNull(_cursorIndexOfAddressDetails);
                        if (_tmp_9) {
                            _tmpDeliveryLocation = null;
                        } else {
                            final String _tmpAddress;
                            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                            final String _tmpCity;
                            _tmpCity = _cursor.getString(_cursorIndexOfCity);
                            final double _tmpLongitude;
                            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                            final double _tmpLatitude;
                            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                            final String _tmpZipcode;
                            _tmpZipcode = _cursor.getString(_cursorIndexOfZipcode);
                            final String _tmpAddressDetails;
                            _tmpAddressDetails = _cursor.getString(_cursorIndexOfAddressDetails);
                            _tmpDeliveryLocation = new DeliveryLocation(_tmpAddress, _tmpCity, _tmpLongitude, _tmpLatitude, _tmpZipcode, _tmpAddressDetails);
                        }
                        final DeliveryLocation _tmpPickUpLocation;
                        final boolean _tmp_10;
                        _tmp_10 = _cursor.isNull(_cursorIndexOfAddress_1) && _cursor.isNull(_cursorIndexOfCity_1) && _cursor.isNull(_cursorIndexOfLongitude_1) && _cursor.isNull(_cursorIndexOfLatitude_1) && _cursor.isNull(_cursorIndexOfZipcode_1) && _cursor.isNull(_cursorIndexOfAddressDetails_1);
                        if (_tmp_10) {
                            _tmpPickUpLocation = null;
                        } else {
                            final String _tmpAddress_1;
                            _tmpAddress_1 = _cursor.getString(_cursorIndexOfAddress_1);
                            final String _tmpCity_1;
                            _tmpCity_1 = _cursor.getString(_cursorIndexOfCity_1);
                            final double _tmpLongitude_1;
                            _tmpLongitude_1 = _cursor.getDouble(_cursorIndexOfLongitude_1);
                            final double _tmpLatitude_1;
                            _tmpLatitude_1 = _cursor.getDouble(_cursorIndexOfLatitude_1);
                            final String _tmpZipcode_1;
                            _tmpZipcode_1 = _cursor.getString(_cursorIndexOfZipcode_1);
                            final String _tmpAddressDetails_1;
                            _tmpAddressDetails_1 = _cursor.getString(_cursorIndexOfAddressDetails_1);
                            _tmpPickUpLocation = new DeliveryLocation(_tmpAddress_1, _tmpCity_1, _tmpLongitude_1, _tmpLatitude_1, _tmpZipcode_1, _tmpAddressDetails_1);
                        }
                        _item = new DeliveryDbo(_tmpConversationId, _tmpKey, _tmpStatus, _tmpCreatedAt, _tmpModifiedAt, _tmpDeliveryStatus, _tmpListing, _tmpBuyer, _tmpSeller, _tmpDeliveryLocation, _tmpPickUpLocation, _tmpPaymentDocument);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // This one-shot read releases its statement after the single run.
                    _statement.release();
                }
            }
        }, continuation);
    }

    // Inserts each delivery and falls back to an update when the insert reports -1.
    @Override
    public void delete(DeliveryDbo... deliveries) {
        // This outer beginTransaction()/setTransactionSuccessful()/endTransaction() sequence encloses the nested sequences inside insert and
        // updateBlocking. The outer setTransactionSuccessful() is reached only if every element completes without
        // throwing.
        database.beginTransaction();
        // An exception from any element leaves the loop and skips the outer success marker, so the
        // whole batch is rolled back, including rows written for earlier elements.
        try {
            // Elements are handled in array order. A later element that collides with an earlier
            // one under OR REPLACE overwrites it within the same transaction.
            for (DeliveryDbo delivery : deliveries) {
                // insert nests its own transaction here and returns the row id. On Android, an
                // insert reports -1 when it adds no row.
                long _result = insert(delivery);
                // The update path runs only for elements whose insert added no row; every other
                // element is finished after the insert alone.
                if (_result == -1L) {
                    // updateBlocking opens another nested transaction and matches the stored row
                    // by created_at, not by key, so the fallback changes only rows whose timestamp
                    // equals this element's createdAt.
                    updateBlocking(delivery);
                }
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Suspending read of the single greatest modified_at as a Date. The result is null when the
     * table is empty or when no row has a modified_at.
     */
    @Override
    public Object getLastUpdated(Continuation<? super Date> continuation) {
        // ORDER BY ... DESC with LIMIT 1 keeps the largest timestamp. SQLite sorts NULL below
        // every number, so NULLs come last in descending order. Example: with stored values 1000,
        // NULL and 2500, the row read holds 2500; the first row holds NULL only when every row is
        // NULL.
        final String _sql = "SELECT modified_at FROM deliveries ORDER BY modified_at DESC LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return CoroutinesRoom.execute(database, false, new Callable<java.util.Date>() {
            @Override
            public java.util.Date call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final java.util.Date _result;
                    if (_cursor.moveToFirst()) {
                        final Long _tmp;
                        // The column is tested for NULL first, so an all-NULL table passes null to
                        // timestampToDate.
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getLong(0);
                        }
                        // The timestamp goes back through the same dateConverter the adapters used
                        // to write it, so the Date returned is built the same way the mappers
                        // build createdAt and modifiedAt.
                        _result = dateConverter.timestampToDate(_tmp);
                    } else {
                        // An empty table has no first row, so the continuation receives null.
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
