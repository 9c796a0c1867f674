package app.data.migration;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.conversation2.MessageDbo;
import lanviria.database.SyncStatus;
import k1.l_2;
import k1.s_2;

/**
 * Maps paged query rows to MessageDbo, using the converters of the DAO reached through the
 * factory.
 */
public class MessageDataSource extends m1.a_2<MessageDbo> {
    public final MessageDaoImpl.MessageDataSourceFactory factory;

    public MessageDataSource(MessageDaoImpl.MessageDataSourceFactory farget, l_2 database, s_2 statement, boolean tableChanged, String... tables) {
        super(database, statement, tableChanged, tables);
        factory = farget;}

    @Override
    public List<MessageDbo> convertRows(Cursor cursor) {
        // Column indices are resolved once, before the loop, not per row.
        final int _cursorIndexOfId = unnamed.a_2.c(cursor, "id");
        final int _cursorIndexOfKey = unnamed.a_2.c(cursor, "key");
        final int _cursorIndexOfStatus = unnamed.a_2.c(cursor, "status");
        final int _cursorIndexOfContent = unnamed.a_2.c(cursor, "content");
        final int _cursorIndexOfCreatedAt = unnamed.a_2.c(cursor, "created_at");
        final int _cursorIndexOfSent = unnamed.a_2.c(cursor, "is_sent");
        final int _cursorIndexOfConversationKey = unnamed.a_2.c(cursor, "conversation_key");
        final int _cursorIndexOfConversationId = unnamed.a_2.c(cursor, "conversation_id");
        final int _cursorIndexOfReadAt = unnamed.a_2.c(cursor, "read_at");
        // Sized to the row count. An empty cursor skips the loop and yields an empty list.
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
            // Checked first because getLong cannot report NULL, so a missing date reaches the
            // converter as null.
            if (cursor.isNull(_cursorIndexOfCreatedAt)) {
                _tmp_1 = null;
            } else {
                _tmp_1 = cursor.getLong(_cursorIndexOfCreatedAt);
            }
            _tmpCreatedAt = factory.messageDao.dateConverter.timestampToDate(_tmp_1);
            final boolean _tmpSent;
            final int _tmp_2;
            _tmp_2 = cursor.getInt(_cursorIndexOfSent);
            // Any non-zero stored value reads as sent. The writers store only 1 or 0.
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
            // id is not a constructor argument, so it is set after construction.
            _item.id = cursor.getLong(_cursorIndexOfId);
            _result.add(_item);
        }
        return _result;
    }
}
