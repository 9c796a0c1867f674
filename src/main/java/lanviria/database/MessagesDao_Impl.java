/*
 * Implements MessagesDao on Room for the message table. Writes go through reusable adapters and
 * shared statements, and each write runs in its own transaction. Reads map every row of SELECT *
 * back into a MessageDbo by looking columns up by name. Two lookups, byKey and lastInserted, are
 * deferred inside a Maybe that queries when subscribed and completes empty when no row matches.
 * inConversationAsDatasource returns a paging factory. allByStatus queries at once on the calling
 * thread. The status and date converters are shared by every read and write, so a stored value
 * must round-trip through both.
 */
package lanviria.database;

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

import lanviria.conversation.data.local.MessageDbo;
import lanviria.database.room.types.DateConverter;
import lanviria.database.room.types.StatusConverter;

@SuppressWarnings("unchecked")
public final class MessagesDao_Impl implements MessagesDao {
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused for every insert call, so the SQL is prepared per
   * database rather than per row.
   */
  private final EntityInsertionAdapter __insertionAdapterOfMessageDbo;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfMessageDbo;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByConversationId;

  private final StatusConverter __statusConverter = new StatusConverter();

  private final DateConverter __dateConverter = new DateConverter();

  public MessagesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMessageDbo = new EntityInsertionAdapter<MessageDbo>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so for an auto-assigned key SQLite picks the id. OR
        // REPLACE makes a row that clashes on a unique or primary key replace the stored row
        // instead of failing.
        return "INSERT OR REPLACE INTO `message`(`id`,`key`,`status`,`content`,`created_at`,`is_sent`,`conversation_key`,`conversation_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MessageDbo value) {
        // Bind positions 1 to 8 must follow the column list in the insert SQL exactly. Nullable
        // strings get bindNull because binding a null string directly is not allowed.
        stmt.bindLong(1, value.getId());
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
        if (value.getContent() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getContent());
        }
        // The date goes through DateConverter to a long, and the flag is stored as 1 or 0. Reads
        // reverse both: any nonzero is_sent means fromMe.
        stmt.bindLong(5, __dateConverter.fromDate(value.getCreatedAt()));
        final int _tmp_1;
        _tmp_1 = value.getFromMe() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        if (value.getConversationKey() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getConversationKey());
        }
        if (value.getConversationId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getConversationId());
        }
      }
    };
    this.__updateAdapterOfMessageDbo = new EntityDeletionOrUpdateAdapter<MessageDbo>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint failure stop the statement and raise an error. The row is
        // matched on its current id, so an entity whose id has no row updates nothing.
        return "UPDATE OR ABORT `message` SET `id` = ?,`key` = ?,`status` = ?,`content` = ?,`created_at` = ?,`is_sent` = ?,`conversation_key` = ?,`conversation_id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MessageDbo value) {
        stmt.bindLong(1, value.getId());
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
        if (value.getContent() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getContent());
        }
        stmt.bindLong(5, __dateConverter.fromDate(value.getCreatedAt()));
        final int _tmp_1;
        _tmp_1 = value.getFromMe() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        if (value.getConversationKey() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getConversationKey());
        }
        if (value.getConversationId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getConversationId());
        }
        // Position 9 feeds the WHERE clause. The same id is written back into the id column at
        // position 1, so the id never changes through update.
        stmt.bindLong(9, value.getId());
      }
    };
    // Shared statements are compiled once and handed out through acquire and release, so two calls
    // do not bind into the same statement at once.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String _query = "DELETE FROM message";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByConversationId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String _query = "DELETE FROM message WHERE conversation_id LIKE ?";
        return _query;
      }
    };
  }

  @Override
  public List<Long> insert(MessageDbo... conversationDbos) {
    // If the adapter throws, setTransactionSuccessful is skipped and endTransaction rolls back
    // every row of this call. With three messages, either all three ids come back or none are
    // written.
    __db.beginTransaction();
    try {
      // The list holds one row id per message, in the order passed in; with OR REPLACE a replaced
      // row gets the id of the new row.
      List<Long> _result = __insertionAdapterOfMessageDbo.insertAndReturnIdsList(conversationDbos);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(MessageDbo... conversationDbos) {
    __db.beginTransaction();
    try {
      // The count of changed rows is dropped, so a caller cannot tell from this method whether any
      // row matched.
      __updateAdapterOfMessageDbo.handleMultiple(conversationDbos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Removes every message of every conversation in a single statement.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released only after the transaction ends, so it goes back for reuse even
      // when the delete throws.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteByConversationId(String conversationId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByConversationId.acquire();
    __db.beginTransaction();
    try {
      // A null id binds NULL, and a LIKE comparison against NULL matches no row, so nothing is
      // deleted.
      if (conversationId == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, conversationId);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByConversationId.release(_stmt);
    }
  }

  @Override
  public Maybe<MessageDbo> byKey(String key) {
    // The statement is bound now but not run; it runs each time the returned Maybe is subscribed.
    final String _sql = "SELECT * FROM message where key LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    return Maybe.fromCallable(new Callable<MessageDbo>() {
      @Override
      public MessageDbo call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          // Columns are found by name, so the order of SELECT * does not matter, but a missing
          // column throws IllegalArgumentException.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfKey = _cursor.getColumnIndexOrThrow("key");
          final int _cursorIndexOfSync = _cursor.getColumnIndexOrThrow("status");
          final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
          final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("created_at");
          final int _cursorIndexOfFromMe = _cursor.getColumnIndexOrThrow("is_sent");
          final int _cursorIndexOfConversationKey = _cursor.getColumnIndexOrThrow("conversation_key");
          final int _cursorIndexOfConversationId = _cursor.getColumnIndexOrThrow("conversation_id");
          final MessageDbo _result;
          // Only the first row is read; if several rows match the key, the rest are ignored.
          if(_cursor.moveToFirst()) {
            final String _tmpKey;
            _tmpKey = _cursor.getString(_cursorIndexOfKey);
            final DBO.Status _tmpSync;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfSync);
            _tmpSync = __statusConverter.toStatus(_tmp);
            final String _tmpContent;
            _tmpContent = _cursor.getString(_cursorIndexOfContent);
            final Date _tmpCreatedAt;
            final long _tmp_1;
            _tmp_1 = _cursor.getLong(_cursorIndexOfCreatedAt);
            _tmpCreatedAt = __dateConverter.toDate(_tmp_1);
            final boolean _tmpFromMe;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfFromMe);
            _tmpFromMe = _tmp_2 != 0;
            final String _tmpConversationKey;
            _tmpConversationKey = _cursor.getString(_cursorIndexOfConversationKey);
            final String _tmpConversationId;
            _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
            _result = new MessageDbo(_tmpKey,_tmpSync,_tmpContent,_tmpCreatedAt,_tmpFromMe,_tmpConversationKey,_tmpConversationId);
            // The constructor takes no id, so the row id is set afterwards; without this step
            // every read message would keep the default id.
            _result.setId(_cursor.getLong(_cursorIndexOfId));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query goes back to Room only when this callable is reclaimed, which lets a
        // subscriber subscribe to the same Maybe more than once.
        _statement.release();
      }
    });
  }

  @Override
  public Maybe<MessageDbo> lastInserted() {
    // Picks the message with the newest created_at, not the highest id. When two messages share a
    // timestamp, the query does not define which one comes back.
    final String _sql = "SELECT * FROM message ORDER BY created_at DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Maybe.fromCallable(new Callable<MessageDbo>() {
      @Override
      public MessageDbo call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfKey = _cursor.getColumnIndexOrThrow("key");
          final int _cursorIndexOfSync = _cursor.getColumnIndexOrThrow("status");
          final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
          final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("created_at");
          final int _cursorIndexOfFromMe = _cursor.getColumnIndexOrThrow("is_sent");
          final int _cursorIndexOfConversationKey = _cursor.getColumnIndexOrThrow("conversation_key");
          final int _cursorIndexOfConversationId = _cursor.getColumnIndexOrThrow("conversation_id");
          final MessageDbo _result;
          if(_cursor.moveToFirst()) {
            final String _tmpKey;
            _tmpKey = _cursor.getString(_cursorIndexOfKey);
            final DBO.Status _tmpSync;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfSync);
            _tmpSync = __statusConverter.toStatus(_tmp);
            final String _tmpContent;
            _tmpContent = _cursor.getString(_cursorIndexOfContent);
            final Date _tmpCreatedAt;
            final long _tmp_1;
            _tmp_1 = _cursor.getLong(_cursorIndexOfCreatedAt);
            _tmpCreatedAt = __dateConverter.toDate(_tmp_1);
            final boolean _tmpFromMe;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfFromMe);
            _tmpFromMe = _tmp_2 != 0;
            final String _tmpConversationKey;
            _tmpConversationKey = _cursor.getString(_cursorIndexOfConversationKey);
            final String _tmpConversationId;
            _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
            _result = new MessageDbo(_tmpKey,_tmpSync,_tmpContent,_tmpCreatedAt,_tmpFromMe,_tmpConversationKey,_tmpConversationId);
            _result.setId(_cursor.getLong(_cursorIndexOfId));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public DataSource.Factory<Integer, MessageDbo> inConversationAsDatasource(String conversationId) {
    // Messages come oldest first within the conversation.
    final String _sql = "SELECT * FROM message where conversation_id LIKE ? ORDER BY created_at";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (conversationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, conversationId);
    }
    return new DataSource.Factory<Integer, MessageDbo>() {
      @Override
      public LimitOffsetDataSource<MessageDbo> create() {
        // The data source watches the message table, so any write to that table invalidates loaded
        // pages and the paging library reloads. The false flag says the page queries run without a
        // surrounding transaction.
        return new LimitOffsetDataSource<MessageDbo>(__db, _statement, false, "message") {
          @Override
          protected List<MessageDbo> convertRows(Cursor cursor) {
            final int _cursorIndexOfId = cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfKey = cursor.getColumnIndexOrThrow("key");
            final int _cursorIndexOfSync = cursor.getColumnIndexOrThrow("status");
            final int _cursorIndexOfContent = cursor.getColumnIndexOrThrow("content");
            final int _cursorIndexOfCreatedAt = cursor.getColumnIndexOrThrow("created_at");
            final int _cursorIndexOfFromMe = cursor.getColumnIndexOrThrow("is_sent");
            final int _cursorIndexOfConversationKey = cursor.getColumnIndexOrThrow("conversation_key");
            final int _cursorIndexOfConversationId = cursor.getColumnIndexOrThrow("conversation_id");
            final List<MessageDbo> _res = new ArrayList<MessageDbo>(cursor.getCount());
            while(cursor.moveToNext()) {
              final MessageDbo _item;
              final String _tmpKey;
              _tmpKey = cursor.getString(_cursorIndexOfKey);
              final DBO.Status _tmpSync;
              final String _tmp;
              _tmp = cursor.getString(_cursorIndexOfSync);
              _tmpSync = __statusConverter.toStatus(_tmp);
              final String _tmpContent;
              _tmpContent = cursor.getString(_cursorIndexOfContent);
              final Date _tmpCreatedAt;
              final long _tmp_1;
              _tmp_1 = cursor.getLong(_cursorIndexOfCreatedAt);
              _tmpCreatedAt = __dateConverter.toDate(_tmp_1);
              final boolean _tmpFromMe;
              final int _tmp_2;
              _tmp_2 = cursor.getInt(_cursorIndexOfFromMe);
              _tmpFromMe = _tmp_2 != 0;
              final String _tmpConversationKey;
              _tmpConversationKey = cursor.getString(_cursorIndexOfConversationKey);
              final String _tmpConversationId;
              _tmpConversationId = cursor.getString(_cursorIndexOfConversationId);
              _item = new MessageDbo(_tmpKey,_tmpSync,_tmpContent,_tmpCreatedAt,_tmpFromMe,_tmpConversationKey,_tmpConversationId);
              _item.setId(cursor.getLong(_cursorIndexOfId));
              _res.add(_item);
            }
            return _res;
          }
        };
      }
    };
  }

  @Override
  public List<MessageDbo> allByStatus(DBO.Status sync) {
    // Runs on the calling thread and returns the newest messages first. An empty list, never null,
    // means no message has that status.
    final String _sql = "SELECT * FROM message WHERE status LIKE ? ORDER BY created_at DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp;
    _tmp = __statusConverter.fromStatus(sync);
    // The status is turned into its stored string first; if the converter gives null, NULL is
    // bound and no row matches.
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfKey = _cursor.getColumnIndexOrThrow("key");
      final int _cursorIndexOfSync = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
      final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("created_at");
      final int _cursorIndexOfFromMe = _cursor.getColumnIndexOrThrow("is_sent");
      final int _cursorIndexOfConversationKey = _cursor.getColumnIndexOrThrow("conversation_key");
      final int _cursorIndexOfConversationId = _cursor.getColumnIndexOrThrow("conversation_id");
      final List<MessageDbo> _result = new ArrayList<MessageDbo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MessageDbo _item;
        final String _tmpKey;
        _tmpKey = _cursor.getString(_cursorIndexOfKey);
        final DBO.Status _tmpSync;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfSync);
        _tmpSync = __statusConverter.toStatus(_tmp_1);
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        final Date _tmpCreatedAt;
        final long _tmp_2;
        _tmp_2 = _cursor.getLong(_cursorIndexOfCreatedAt);
        _tmpCreatedAt = __dateConverter.toDate(_tmp_2);
        final boolean _tmpFromMe;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfFromMe);
        _tmpFromMe = _tmp_3 != 0;
        final String _tmpConversationKey;
        _tmpConversationKey = _cursor.getString(_cursorIndexOfConversationKey);
        final String _tmpConversationId;
        _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
        _item = new MessageDbo(_tmpKey,_tmpSync,_tmpContent,_tmpCreatedAt,_tmpFromMe,_tmpConversationKey,_tmpConversationId);
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The query is released straight away, since unlike the Maybe lookups nothing uses it after
      // this method returns.
      _statement.release();
    }
  }
}
