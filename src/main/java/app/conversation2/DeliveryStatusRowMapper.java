/*
 * Turns each page of a Room limit-offset query into ConversationDelivery objects. It reads the
 * same conversation columns as ConversationRowMapper plus a delivery_status column. convertRows
 * resolves all column indices once per page, then builds one object per row. Status, timestamp,
 * currency and delivery-status text pass through converters owned by the supplied
 * ConversationDaoImpl.
 */
package app.conversation2;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;

import app.dbo.ConversationDelivery;
import com.neovisionaries.i18n.CurrencyCode;
import lanviria.database.SyncStatus;
import lanviria.delivery.data.remote.LegacyDeliveryStatus;

public class DeliveryStatusRowMapper extends LimitOffsetDataSource<ConversationDelivery> {

  /**
   * Supplies statusConverter, dateConverter, moneyConverter and extraConverter; extraConverter
   * maps delivery_status text to LegacyDeliveryStatus.
   */
  public final ConversationDaoImpl owner;

  /**
   * Every argument after the first goes unchanged to LimitOffsetDataSource: the RoomSQLiteQuery
   * parameter is the paged query, and observedTableNames lists the tables whose changes it
   * watches.
   */
  public DeliveryStatusRowMapper(ConversationDaoImpl converters, RoomDatabase db,
      RoomSQLiteQuery callbackScheduler, boolean swallowExceptions, String... observedTableNames) {
    super(db, callbackScheduler, swallowExceptions, observedTableNames);
    this.owner = converters;
  }

  @Override public List<ConversationDelivery> convertRows(Cursor cursor) {
    // Indices are resolved by name once per page; a missing column throws before any row is read.
    final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
    final int keyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "key");
    final int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
    final int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updated_at");
    final int listingTitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "listing_title");
    final int listingKeyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "listing_key");
    final int listingPriceAmountIndex =
        CursorUtil.getColumnIndexOrThrow(cursor, "listing_price_amount");
    final int listingPriceCurrencyIndex =
        CursorUtil.getColumnIndexOrThrow(cursor, "listing_price_currency");
    final int listingImageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "listing_image_url");
    final int listingImageWidthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "listing_image_width");
    final int listingImageHeightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "listing_image_height");
    final int listingColorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "listing_image_color");
    final int lastMessageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "last_message_content");
    final int userNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user_name");
    final int listingNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "listing_name");
    final int userImagePathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user_image_path");
    final int userImageWidthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user_image_width");
    final int userImageHeightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user_image_height");
    final int userImageColorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user_image_color");
    final int isReadIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_read");
    // delivery_status is required like every other column, so a query feeding this mapper must
    // select it, while a query for ConversationRowMapper need not.
    final int deliveryStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "delivery_status");

    // Presized to the page's row count; an empty cursor gives an empty list.
    final List<ConversationDelivery> _result =
        new ArrayList<ConversationDelivery>(cursor.getCount());
    while (cursor.moveToNext()) {
      final String _id;
      _id = cursor.getString(idIndex);
      final String _key;
      _key = cursor.getString(keyIndex);
      final String _status;
      _status = cursor.getString(statusIndex);
      final SyncStatus _syncStatus = owner.statusConverter.stringToStatus(_status);
      final Date _updatedAt;
      final Long _tmp;
      // getLong cannot return null, so this check is what carries a NULL updated_at to
      // timestampToDate as null instead of 0.
      if (cursor.isNull(updatedAtIndex)) {
        _tmp = null;
      } else {
        _tmp = cursor.getLong(updatedAtIndex);
      }
      _updatedAt = owner.dateConverter.timestampToDate(_tmp);
      final String _listingTitle;
      _listingTitle = cursor.getString(listingTitleIndex);
      final String _listingKey;
      _listingKey = cursor.getString(listingKeyIndex);
      final float _listingPriceAmount;
      // Price, image sizes and colours are read as primitives and so have no null path.
      _listingPriceAmount = cursor.getFloat(listingPriceAmountIndex);
      final CurrencyCode _listingPriceCurrency;
      final String _tmp1;
      _tmp1 = cursor.getString(listingPriceCurrencyIndex);
      _listingPriceCurrency = owner.moneyConverter.stringToCurrency(_tmp1);
      final String _listingImageUrl;
      _listingImageUrl = cursor.getString(listingImageUrlIndex);
      final int _listingImageWidth;
      _listingImageWidth = cursor.getInt(listingImageWidthIndex);
      final int _listingImageHeight;
      _listingImageHeight = cursor.getInt(listingImageHeightIndex);
      final int _listingColor;
      _listingColor = cursor.getInt(listingColorIndex);
      final String _lastMessage;
      _lastMessage = cursor.getString(lastMessageIndex);
      final String _userName;
      _userName = cursor.getString(userNameIndex);
      final String _listingName;
      _listingName = cursor.getString(listingNameIndex);
      final String _userImagePath;
      _userImagePath = cursor.getString(userImagePathIndex);
      final int _userImageWidth;
      _userImageWidth = cursor.getInt(userImageWidthIndex);
      final int _userImageHeight;
      _userImageHeight = cursor.getInt(userImageHeightIndex);
      final int _userImageColor;
      _userImageColor = cursor.getInt(userImageColorIndex);
      final boolean _isRead;
      final int _tmp2;
      _tmp2 = cursor.getInt(isReadIndex);
      // 0 gives false and any nonzero value gives true; for example, 1 and 2 both mean read.
      _isRead = _tmp2 != 0;
      final LegacyDeliveryStatus _deliveryStatus;
      final String _tmp3;
      _tmp3 = cursor.getString(deliveryStatusIndex);
      // delivery_status is the one column this mapper converts that ConversationRowMapper does not
      // read; extraConverter decides the LegacyDeliveryStatus for each stored text.
      _deliveryStatus = owner.extraConverter.toDeliveryStatus(_tmp3);
      // ConversationDelivery takes the listing key before the updated-at date, unlike
      // ConversationDbo. Arguments are positional, so same-typed neighbours must stay in this
      // constructor's order.
      _result.add(
          new ConversationDelivery(_id, _key, _syncStatus, _listingKey, _updatedAt, _listingTitle,
              _listingPriceAmount, _listingPriceCurrency, _listingImageUrl, _listingImageWidth,
              _listingImageHeight, _listingColor, _lastMessage, _userName, _listingName,
              _userImagePath, _userImageWidth, _userImageHeight, _userImageColor, _isRead,
              _deliveryStatus));
    }
    return _result;
  }
}
