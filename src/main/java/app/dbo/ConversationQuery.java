/*
 * Turns each row of a paged Room query into a DeliveryDbo for the page LimitOffsetDataSource
 * requests. convertRows looks up all column indexes once by name. For each row it converts the
 * sync status, timestamps, delivery status and currency through converters held by the
 * DeliveryDaoImpl passed in. The listing, buyer, seller and the two locations are built from
 * prefixed columns. Each of these is left null when all of its columns are NULL.
 */
package app.dbo;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import androidx.room.util.CursorUtil;

import androidx.room.paging.LimitOffsetDataSource;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import lanviria.database.SyncStatus;
import lanviria.delivery.data.remote.LegacyDeliveryStatus;
import lanviria.listing.data.local.ListingPriceDbo;

public class ConversationQuery extends LimitOffsetDataSource<DeliveryDbo> {

    /**
     * Source of the status, date, delivery-status and currency converters used for each row.
     */
    public final DeliveryDaoImpl dao;

    /**
     * Database, query, transaction flag and watched tables go unchanged to LimitOffsetDataSource;
     * dao is used here only for its converters.
     */
    public ConversationQuery(DeliveryDaoImpl dao, RoomDatabase database, RoomSQLiteQuery query, boolean inTransaction, String... tables) {
        super(database, query, inTransaction, tables);
        this.dao = dao;
    }

    @Override // androidx.room.paging.LimitOffsetDataSource
    public List<DeliveryDbo> convertRows(Cursor cursor) {
        // getColumnIndexOrThrow fails fast if the query omits any of these names, so the query
        // must select all 32 columns.
        int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "conversation_id");
        int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "key");
        int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "status");
        int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
        int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "modified_at");
        int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "delivery_status");
        int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "payment_document");
        int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "listing_key");
        int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "listing_listingTitle");
        int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "listing_image");
        int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "listing_price_amount");
        int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor, "listing_price_currency");
        int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursor, "buyer_key");
        int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursor, "buyer_userName");
        int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(cursor, "buyer_image");
        int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(cursor, "buyer_contact");
        int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(cursor, "seller_key");
        int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(cursor, "seller_userName");
        int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(cursor, "seller_image");
        int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(cursor, "seller_contact");
        int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(cursor, "dlocation_address");
        int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(cursor, "dlocation_city");
        int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(cursor, "dlocation_longitude");
        int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(cursor, "dlocation_latitude");
        int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(cursor, "dlocation_zipcode");
        int columnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(cursor, "dlocation_addressDetails");
        int columnIndexOrThrow27 = CursorUtil.getColumnIndexOrThrow(cursor, "plocation_address");
        int columnIndexOrThrow28 = CursorUtil.getColumnIndexOrThrow(cursor, "plocation_city");
        int columnIndexOrThrow29 = CursorUtil.getColumnIndexOrThrow(cursor, "plocation_longitude");
        int columnIndexOrThrow30 = CursorUtil.getColumnIndexOrThrow(cursor, "plocation_latitude");
        int columnIndexOrThrow31 = CursorUtil.getColumnIndexOrThrow(cursor, "plocation_zipcode");
        int columnIndexOrThrow32 = CursorUtil.getColumnIndexOrThrow(cursor, "plocation_addressDetails");
        // Sized from the row count of this page's cursor.
        ArrayList arrayList = new ArrayList(cursor.getCount());
        // moveToNext starts from before the first row, so every row of the page is visited once.
        while (cursor.moveToNext()) {
            // conversation_id and key are read as plain strings, and NULL values come back as
            // null.
            String string = cursor.getString(columnIndexOrThrow);
            String string2 = cursor.getString(columnIndexOrThrow2);
            // Statuses are stored as strings and mapped back through the DAO's converter.
            SyncStatus syncStatus = this.dao.statusConverter.stringToStatus(cursor.getString(columnIndexOrThrow3));
            // A NULL timestamp reaches the converter as null instead of being read as 0 by
            // getLong.
            Long valueOf = cursor.isNull(columnIndexOrThrow4) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow4));
            // createdAt and modifiedAt go through the same date converter.
            Date createdAt = this.dao.dateConverter.timestampToDate(valueOf);
            Long valueOf2 = cursor.isNull(columnIndexOrThrow5) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow5));
            Date modifiedAt = this.dao.dateConverter.timestampToDate(valueOf2);
            // Delivery status text has its own converter, separate from the sync status above.
            LegacyDeliveryStatus deliveryStatus = this.dao.deliveryStatusConverter.toDeliveryStatus(cursor.getString(columnIndexOrThrow6));
            String string3 = cursor.getString(columnIndexOrThrow7);
            DeliveryListingDbo deliveryListingDbo = null;
            // The listing is null only when all five listing columns are NULL. Any one non-NULL
            // column builds it, with the other string columns read as null.
            if (!(cursor.isNull(columnIndexOrThrow8) && cursor.isNull(columnIndexOrThrow9) && cursor.isNull(columnIndexOrThrow10) && cursor.isNull(columnIndexOrThrow11) && cursor.isNull(columnIndexOrThrow12))) {
                String string4 = cursor.getString(columnIndexOrThrow8);
                String string5 = cursor.getString(columnIndexOrThrow9);
                String string6 = cursor.getString(columnIndexOrThrow10);
                ListingPriceDbo listingPriceDbo = null;
                // A price exists if either amount or currency is non-NULL. For example, amount
                // 12.5 with a NULL currency still creates a ListingPriceDbo, and the converter
                // receives null for the currency.
                if (!cursor.isNull(columnIndexOrThrow11) || !cursor.isNull(columnIndexOrThrow12)) {
                    listingPriceDbo = new ListingPriceDbo(cursor.getFloat(columnIndexOrThrow11), this.dao.currencyConverter.stringToCurrency(cursor.getString(columnIndexOrThrow12)));
                }
                deliveryListingDbo = new DeliveryListingDbo(string4, string5, string6, listingPriceDbo);
            }
            UserDbo userDbo = null;
            // The same all-NULL rule applies to the four buyer_ columns: key, userName, image and
            // contact.
            if (!(cursor.isNull(columnIndexOrThrow13) && cursor.isNull(columnIndexOrThrow14) && cursor.isNull(columnIndexOrThrow15) && cursor.isNull(columnIndexOrThrow16))) {
                userDbo = new UserDbo(cursor.getString(columnIndexOrThrow13), cursor.getString(columnIndexOrThrow14), cursor.getString(columnIndexOrThrow15), cursor.getString(columnIndexOrThrow16));
            }
            UserDbo userDbo2 = null;
            // Seller columns follow the same rule and become the second UserDbo argument.
            if (!(cursor.isNull(columnIndexOrThrow17) && cursor.isNull(columnIndexOrThrow18) && cursor.isNull(columnIndexOrThrow19) && cursor.isNull(columnIndexOrThrow20))) {
                userDbo2 = new UserDbo(cursor.getString(columnIndexOrThrow17), cursor.getString(columnIndexOrThrow18), cursor.getString(columnIndexOrThrow19), cursor.getString(columnIndexOrThrow20));
            }
            DeliveryLocation deliveryLocation = null;
            // The dlocation_ columns form a DeliveryLocation unless all six are NULL, with
            // longitude and latitude read as doubles.
            if (!(cursor.isNull(columnIndexOrThrow21) && cursor.isNull(columnIndexOrThrow22) && cursor.isNull(columnIndexOrThrow23) && cursor.isNull(columnIndexOrThrow24) && cursor.isNull(columnIndexOrThrow25) && cursor.isNull(columnIndexOrThrow26))) {
                deliveryLocation = new DeliveryLocation(cursor.getString(columnIndexOrThrow21), cursor.getString(columnIndexOrThrow22), cursor.getDouble(columnIndexOrThrow23), cursor.getDouble(columnIndexOrThrow24), cursor.getString(columnIndexOrThrow25), cursor.getString(columnIndexOrThrow26));
            }
            DeliveryLocation deliveryLocation2 = null;
            // The plocation_ columns follow the same six-column rule for the second location.
            if (!(cursor.isNull(columnIndexOrThrow27) && cursor.isNull(columnIndexOrThrow28) && cursor.isNull(columnIndexOrThrow29) && cursor.isNull(columnIndexOrThrow30) && cursor.isNull(columnIndexOrThrow31) && cursor.isNull(columnIndexOrThrow32))) {
                deliveryLocation2 = new DeliveryLocation(cursor.getString(columnIndexOrThrow27), cursor.getString(columnIndexOrThrow28), cursor.getDouble(columnIndexOrThrow29), cursor.getDouble(columnIndexOrThrow30), cursor.getString(columnIndexOrThrow31), cursor.getString(columnIndexOrThrow32));
            }
            // Argument order matters: buyer comes before seller, dlocation before plocation, and
            // payment_document goes last even though it was read earlier.
            arrayList.add(new DeliveryDbo(string, string2, syncStatus, createdAt, modifiedAt, deliveryStatus, deliveryListingDbo, userDbo, userDbo2, deliveryLocation, deliveryLocation2, string3));
        }
        // Rows come back in cursor order, and an empty cursor yields an empty list.
        return arrayList;
    }
}
