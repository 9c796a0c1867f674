/*
 * Turns each page of message rows into MessageDbo objects. Room's LimitOffsetDataSource fetches
 * these pages for the query that MessageDaoImpl.pagedByQuery bound. The mapping uses the DAO's own
 * status and date converters, reached through the factory field.
 */
package app.data.migration;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.conversation2.MessageDbo;
import lanviria.database.SyncStatus;

public class MessageDataSource extends LimitOffsetDataSource<MessageDbo> {
    /**
     * Kept as the path to the DAO's converters; convertRows goes through factory.messageDao for
     * every status and date it maps.
     */
    public final MessageDaoImpl.MessageDataSourceFactory factory;

    public MessageDataSource(MessageDaoImpl.MessageDataSourceFactory factory, RoomDatabase database, RoomSQLiteQuery statement, boolean inTransaction, String... tables) {
        super(database, statement, inTransaction, tables);
        this.factory = factory;}

    @Override
    public List<MessageDbo> convertRows(Cursor cursor) {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(cursor, "key");
        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
        final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(cursor, "content");
        final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
        final int _cursorIndexOfSent = CursorUtil.getColumnIndexOrThrow(cursor, "is_sent");
        final int _cursorIndexOfConversationKey = CursorUtil.getColumnIndexOrThrow(cursor, "conversation_key");
        final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(cursor, "conversation_id");
        final int _cursorIndexOfReadAt = CursorUtil.getColumnIndexOrThrow(cursor, "read_at");
        final List<MessageDbo> _result = new ArrayList<MessageDbo>(cursor.getCount());
        while (cursor.moveToNext()) {
            final String _tmpKey;
            _tmpKey = cursor.getString(_cursorIndexOfKey);
            final SyncStatus _tmpStatus;
            final String _tmp;
            _tmp = cursor.getString(_cursorIndexOfStatus);
            _tmpStatus = factory.messageDao.statusConverter.stringToStatus(_tmp);
            final String _tmpContent;
            _tmpContent = cursor.getString(_cursorIndexOfContent);
            final Date _tmpCreatedAt;
            final Long _tmp_1;
            // A NULL timestamp stays null rather than being read with getLong.
            if (cursor.isNull(_cursorIndexOfCreatedAt)) {
                _tmp_1 = null;
            } else {
                _tmp_1 = cursor.getLong(_cursorIndexOfCreatedAt);
            }
            _tmpCreatedAt = factory.messageDao.dateConverter.timestampToDate(_tmp_1);
            final boolean _tmpSent;
            final int _tmp_2;
            _tmp_2 = cursor.getInt(_cursorIndexOfSent);
            _tmpSent = _tmp_2 != 0;
            final String _tmpConversationKey;
            _tmpConversationKey = cursor.getString(_cursorIndexOfConversationKey);
            final String _tmpConversationId;
            _tmpConversationId = cursor.getString(_cursorIndexOfConversationId);
            final Date _tmpReadAt;
            final Long _tmp_3;
            if (cursor.isNull(_cursorIndexOfReadAt)) {
                _tmp_3 = null;
            } else {
                _tmp_3 = cursor.getLong(_cursorIndexOfReadAt);
            }
            _tmpReadAt = factory.messageDao.dateConverter.timestampToDate(_tmp_3);
            final MessageDbo _item = new MessageDbo(_tmpKey,_tmpStatus,_tmpContent,_tmpCreatedAt,_tmpSent,_tmpConversationKey,_tmpConversationId,_tmpReadAt);
            // The id is set after construction because the MessageDbo constructor has no id
            // parameter.
            _item.id = cursor.getLong(_cursorIndexOfId);
            _result.add(_item);
        }
        return _result;
    }
}
