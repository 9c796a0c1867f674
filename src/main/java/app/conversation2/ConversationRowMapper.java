/*
 * Turns each page of a Room limit-offset query into ConversationDbo objects. Room's paging base
 * class runs the query and hands the cursor for one page to convertRows. convertRows resolves
 * every column index once, then walks the rows and builds one ConversationDbo per row. Status,
 * timestamp and currency values are converted by objects held on the ConversationDaoImpl passed
 * in, so this mapper shares those converters with that DAO.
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

import com.neovisionaries.i18n.CurrencyCode;
import lanviria.database.SyncStatus;

public class ConversationRowMapper extends LimitOffsetDataSource<ConversationDbo> {

  /**
   * DAO whose statusConverter, dateConverter and moneyConverter turn raw column values into
   * SyncStatus, Date and CurrencyCode for every row read.
   */
  public final ConversationDaoImpl owner;

  /**
   * Every argument after the first goes unchanged to LimitOffsetDataSource: the RoomSQLiteQuery
   * parameter is the query that base class pages over, and observedTableNames lists the tables
   * whose changes it watches.
   */
  public ConversationRowMapper(ConversationDaoImpl converters, RoomDatabase db,
      RoomSQLiteQuery callbackScheduler, boolean swallowExceptions, String... observedTableNames) {
    super(db, callbackScheduler, swallowExceptions, observedTableNames);
    this.owner = converters;
  }

  @Override public List<ConversationDbo> convertRows(Cursor cursor) {
    // Indices are looked up by name once per page, not once per row. Any missing column makes the
    // lookup throw before a row is read, so the query's column names must match these strings.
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

    // Capacity is presized to the cursor's row count, which is the size of this page; an empty
    // cursor gives an empty list.
    final List<ConversationDbo> _result = new ArrayList<ConversationDbo>(cursor.getCount());
    // moveToNext advances from the cursor's current position, so a cursor not yet moved has each
    // row visited exactly once.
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
      // getLong returns a primitive and cannot express NULL. This check lets a missing updated_at
      // reach timestampToDate as null rather than as 0.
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
      // Price, image sizes and colours are read as primitives, so these columns have no null path
      // into the object.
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
      // is_read is stored as an integer: 0 gives false and any other value gives true, so both 1
      // and 2 count as read.
      _isRead = _tmp2 != 0;
      // Arguments are positional and must follow ConversationDbo's constructor order. Same-typed
      // neighbours, such as the int widths and heights, would still compile if swapped.
      _result.add(
          new ConversationDbo(_id, _key, _syncStatus, _updatedAt, _listingTitle, _listingKey,
              _listingPriceAmount, _listingPriceCurrency, _listingImageUrl, _listingImageWidth,
              _listingImageHeight, _listingColor, _lastMessage, _userName, _listingName,
              _userImagePath, _userImageWidth, _userImageHeight, _userImageColor, _isRead));
    }
    return _result;
  }
}
