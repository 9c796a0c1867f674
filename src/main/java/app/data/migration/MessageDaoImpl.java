/*
 * Reads and writes MessageDbo rows of the message table through Room. The constructor builds an
 * insert statement, an update statement and a delete-by-conversation statement. Their bind methods
 * write nine fields in column order, turning status into text, dates into Long timestamps and
 * isSent into 1 or 0. Reads map cursor rows back through the same two converter fields. Writes run
 * inside a database transaction. pagedByQuery hands its bound query to MessageDataSourceFactory,
 * whose MessageDataSource objects reach those converters through the factory's messageDao field,
 * while the two observe methods wrap a query in a Maybe that runs it when subscribed.
 */
package app.data.migration;

import androidx.paging.DataSource;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import io.reactivex.Maybe;
import io.reactivex.internal.operators.maybe.MaybeFromCallable;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import app.conversation2.MessageDbo;
import app.data.converters.DatabaseStatusConverter;
import app.data.converters.DateConverter;
import lanviria.database.SyncStatus;

/**
 * MESSAGE DAO
 *
 * Each row of the message table is mapped to a {@link MessageDbo},
 * and the fields of the object are mapped to the columns of the table.
 * Loading of this information from database is done by this Data Access Object (DAO) used by Room.
 */
public final class MessageDaoImpl implements RoomMessageDao {
    /**
     * The Room database that every statement and query here runs against; it is also passed to
     * each MessageDataSource.
     */
    public final RoomDatabase database;

    /**
     * Writes a MessageDbo with INSERT OR REPLACE; used only by insert.
     */
    public final EntityInsertionAdapter<MessageDbo> insertAdapter;

    /**
     * Updates the row chosen by the object's current id; used only by update.
     */
    public final EntityDeletionOrUpdateAdapter<MessageDbo> updateAdapter;

    /**
     * Reusable delete statement; deleteByConversationId acquires it for each call and hands it
     * back afterwards.
     */
    public final SharedSQLiteStatement deleteByConversationStatement;

    /**
     * Maps SyncStatus to and from the text in the status column. MessageDataSource uses this same
     * instance through factory.messageDao, so paged rows are read with the same mapping.
     */
    public final DatabaseStatusConverter statusConverter = new DatabaseStatusConverter();

    /**
     * Maps Date to and from the Long stored in created_at and read_at. A null timestamp is bound
     * as SQL NULL, and a NULL column reaches timestampToDate as null.
     */
    public final DateConverter dateConverter = new DateConverter();

    public MessageDaoImpl(RoomDatabase __db) {
        this.database = __db;
        // The anonymous adapters read statusConverter and dateConverter, which are set by their
        // field initializers before this constructor body runs, so bind always finds them
        // assigned.
        this.insertAdapter = new EntityInsertionAdapter<MessageDbo>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) binds an id of 0 as NULL, letting SQLite assign the row id when id
                // is the table's integer primary key. A nonzero id, e.g. 7, is written as 7, and
                // OR REPLACE replaces any row that conflicts with it.
                return "INSERT OR REPLACE INTO `message` (`id`,`key`,`status`,`content`,`created_at`,`is_sent`,`conversation_key`,`conversation_id`,`read_at`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, MessageDbo value) {
                // Parameter indexes 1 to 9 follow the column list in createQuery, so adding or
                // moving a column means changing both together.
                stmt.bindLong(1, value.id);
                if (value.key == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.key);
                }
                final String _tmp;
                // A null result from statusToString is bound as NULL rather than as text.
                _tmp = statusConverter.statusToString(value.status);
                if (_tmp == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, _tmp);
                }
                if (value.content == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.content);
                }
                final Long _tmp_1;
                // Dates are stored as Long timestamps; a null from dateToTimestamp is bound as
                // NULL.
                _tmp_1 = dateConverter.dateToTimestamp(value.createdAt);
                if (_tmp_1 == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, _tmp_1);
                }
                final int _tmp_2;
                // Booleans are stored as 1 or 0; the read code treats any nonzero value as true.
                _tmp_2 = value.isSent ? 1 : 0;
                stmt.bindLong(6, _tmp_2);
                if (value.conversationKey == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.conversationKey);
                }
                if (value.conversationId == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.conversationId);
                }
                final Long _tmp_3;
                _tmp_3 = dateConverter.dateToTimestamp(value.readAt);
                if (_tmp_3 == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindLong(9, _tmp_3);
                }
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<MessageDbo>(__db) {
            @Override
            public String createQuery() {
                // The SET list rewrites all nine columns, and the tenth parameter picks the row by
                // id. Because both get value.id, the id itself stays the same, and an object whose
                // id has no row updates nothing.
                return "UPDATE OR ABORT `message` SET `id` = ?,`key` = ?,`status` = ?,`content` = ?,`created_at` = ?,`is_sent` = ?,`conversation_key` = ?,`conversation_id` = ?,`read_at` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, MessageDbo value) {
                // Indexes 1 to 9 match the SET list and mirror the insert binding, so a change to
                // one binding has to be made in both.
                stmt.bindLong(1, value.id);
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
                if (value.content == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.content);
                }
                final Long _tmp_1;
                _tmp_1 = dateConverter.dateToTimestamp(value.createdAt);
                if (_tmp_1 == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, _tmp_1);
                }
                final int _tmp_2;
                _tmp_2 = value.isSent ? 1 : 0;
                stmt.bindLong(6, _tmp_2);
                if (value.conversationKey == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.conversationKey);
                }
                if (value.conversationId == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.conversationId);
                }
                final Long _tmp_3;
                _tmp_3 = dateConverter.dateToTimestamp(value.readAt);
                if (_tmp_3 == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindLong(9, _tmp_3);
                }
                // This is the WHERE parameter. For id 42 the statement sets id to 42 where id is
                // 42, so the row is found and keeps its key.
                stmt.bindLong(10, value.id);
            }
        };
        this.deleteByConversationStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // LIKE ignores case for ASCII letters and treats % and _ in the argument as
                // wildcards, so the conversation id is matched as a pattern, not compared exactly.
                final String _query = "DELETE FROM message WHERE conversation_id LIKE ?";
                return _query;
            }
        };
        new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM message";
                return _query;
            }
        };
    }

    /**
     * Paging factory creating data sources over the given query.
     */
    public final class MessageDataSourceFactory extends DataSource.Factory<Integer, MessageDbo> {
        /**
         * The enclosing DAO; MessageDataSource reads its statusConverter and dateConverter through
         * this field.
         */
        public final MessageDaoImpl messageDao = MessageDaoImpl.this;

        /**
         * The query bound by pagedByQuery; every data source made by this factory runs this same
         * query object.
         */
        private final RoomSQLiteQuery query;

        MessageDataSourceFactory(RoomSQLiteQuery query) {
            this.query = query;
        }

        @Override
        public DataSource create() {
            // Each call builds a new source over the message table with inTransaction false.
            // Room's LimitOffsetDataSource then pages the query with LIMIT and OFFSET.
            return new MessageDataSource(this, database, query, false, "message");
        }
    }

    /**
     * assertNotSuspendingTransaction() and beginTransaction() run before the try. endTransaction() sits in finally, so it runs even when handleMultiple
     * throws. setTransactionSuccessful() is reached only when every row has been handled.
     */
    @Override
    public void update(final MessageDbo... messages) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Runs the UPDATE once for each message inside one transaction. If any row throws,
            // setTransactionSuccessful is skipped and the earlier rows are rolled back with it.
            updateAdapter.handleMultiple(messages);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Same order as above: setTransactionSuccessful() runs only after every object has been handled, and endTransaction() always runs.
     * Returns the List of Long produced by insertAndReturnIdsList.
     */
    @Override
    public List insert(final MessageDbo... messages) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Runs the insert once per message and collects each resulting row id in argument
            // order, so the list has one entry per message; an empty array gives an empty list.
            final List<Long> _result = insertAdapter.insertAndReturnIdsList(messages);
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public DataSource.Factory<Integer, MessageDbo> pagedByQuery(String conversationId) {
        // Ascending created_at, so the oldest message of the conversation comes first in the
        // pages.
        final String _sql = "SELECT * FROM message WHERE conversation_id LIKE ? ORDER BY created_at";
        // One placeholder. The query is not released here because the factory keeps using it for
        // every data source it creates.
        final RoomSQLiteQuery finalSqlQuery = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null conversationId binds NULL, and LIKE NULL matches no row, giving empty pages.
        if (conversationId == null) {
            finalSqlQuery.bindNull(_argIndex);
        } else {
            finalSqlQuery.bindString(_argIndex, conversationId);
        }
        return new MessageDataSourceFactory(finalSqlQuery);
    }

    /**
     * Queries the messages whose status matches the given {@link SyncStatus}, newest first.
     *
     * @param pending status
     * @return a list of MessageDbo
     */
    @Override
    public List<MessageDbo> query(SyncStatus pending) {
        final String _sql = "SELECT * FROM message WHERE status LIKE ? ORDER BY created_at DESC";
        final RoomSQLiteQuery finalSqlQuery = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        final String _tmp;
        // If statusToString yields null for the given status, NULL is bound and no row matches.
        _tmp = statusConverter.statusToString(pending);
        if (_tmp == null) {
            finalSqlQuery.bindNull(_argIndex);
        } else {
            finalSqlQuery.bindString(_argIndex, _tmp);
        }
        database.assertNotSuspendingTransaction();

        // The cursor is closed and release() is called in finally, even when mapping a row throws.
        final Cursor cursorInstance = DBUtil.query(database, finalSqlQuery, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursorInstance, "id");
            final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(cursorInstance, "key");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursorInstance, "status");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(cursorInstance, "content");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(cursorInstance, "created_at");
            final int _cursorIndexOfSent = CursorUtil.getColumnIndexOrThrow(cursorInstance, "is_sent");
            final int _cursorIndexOfConversationKey = CursorUtil.getColumnIndexOrThrow(cursorInstance, "conversation_key");
            final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(cursorInstance, "conversation_id");
            final int _cursorIndexOfReadAt = CursorUtil.getColumnIndexOrThrow(cursorInstance, "read_at");
            // Presized to the cursor's row count so the list does not grow while rows are added.
            final List<MessageDbo> _result = new ArrayList<MessageDbo>(cursorInstance.getCount());
            while (cursorInstance.moveToNext()) {
                final String _tmpKey;
                _tmpKey = cursorInstance.getString(_cursorIndexOfKey);
                final SyncStatus _tmpStatus;
                final String _tmp_2;
                _tmp_2 = cursorInstance.getString(_cursorIndexOfStatus);
                // The stored text goes back through stringToStatus, the reverse of the mapping
                // used when binding.
                _tmpStatus = statusConverter.stringToStatus(_tmp_2);
                final String _tmpContent;
                _tmpContent = cursorInstance.getString(_cursorIndexOfContent);
                final Date _tmpCreatedAt;
                final Long _tmp_3;
                // isNull is checked first so that a NULL created_at reaches timestampToDate as
                // null instead of being read as a number.
                if (cursorInstance.isNull(_cursorIndexOfCreatedAt)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = cursorInstance.getLong(_cursorIndexOfCreatedAt);
                }
                _tmpCreatedAt = dateConverter.timestampToDate(_tmp_3);
                final boolean _tmpSent;
                final int _tmp_4;
                _tmp_4 = cursorInstance.getInt(_cursorIndexOfSent);
                // Any nonzero value reads as true, matching the 1 or 0 written by the adapters.
                _tmpSent = _tmp_4 != 0;
                final String _tmpConversationKey;
                _tmpConversationKey = cursorInstance.getString(_cursorIndexOfConversationKey);
                final String _tmpConversationId;
                _tmpConversationId = cursorInstance.getString(_cursorIndexOfConversationId);
                final Date _tmpReadAt;
                final Long _tmp_5;
                if (cursorInstance.isNull(_cursorIndexOfReadAt)) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = cursorInstance.getLong(_cursorIndexOfReadAt);
                }
                _tmpReadAt = dateConverter.timestampToDate(_tmp_5);
                // The MessageDbo constructor takes no id, so the row id is assigned to the object
                // after it is built.
                final MessageDbo _item = new MessageDbo(_tmpKey,_tmpStatus,_tmpContent,_tmpCreatedAt,_tmpSent,_tmpConversationKey,_tmpConversationId,_tmpReadAt);
                _item.id = cursorInstance.getLong(_cursorIndexOfId);
                _result.add(_item);
            }
            return _result;
        } finally {
            cursorInstance.close();
            finalSqlQuery.release();
        }
    }

    @Override
    public Maybe<MessageDbo> observeByKey(String key) {
        // There is no ORDER BY. If the key pattern matches several rows, only the first row the
        // cursor returns is used.
        final String _sql = "SELECT * FROM message WHERE `key` LIKE ?";
        final RoomSQLiteQuery finalSqlQuery = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        finalSqlQuery.bindString(_argIndex, key);
        // call() runs each time the Maybe is subscribed, reading the table at that moment rather
        // than watching it for changes.
        final Callable<MessageDbo> callable = new Callable<MessageDbo>() {
            @Override
            public MessageDbo call() {
                final Cursor _cursor = DBUtil.query(database, finalSqlQuery, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
                    final int _cursorIndexOfSent = CursorUtil.getColumnIndexOrThrow(_cursor, "is_sent");
                    final int _cursorIndexOfConversationKey = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_key");
                    final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_id");
                    final int _cursorIndexOfReadAt = CursorUtil.getColumnIndexOrThrow(_cursor, "read_at");
                    final MessageDbo _result;
                    // When moveToFirst is false nothing matched. Returning null makes the Maybe
                    // complete without a value.
                    if(_cursor.moveToFirst()) {
                        final String _tmpKey;
                        _tmpKey = _cursor.getString(_cursorIndexOfKey);
                        final SyncStatus _tmpStatus;
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfStatus);
                        _tmpStatus = statusConverter.stringToStatus(_tmp);
                        final String _tmpContent;
                        _tmpContent = _cursor.getString(_cursorIndexOfContent);
                        final Date _tmpCreatedAt;
                        final Long _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getLong(_cursorIndexOfCreatedAt);
                        }
                        _tmpCreatedAt = dateConverter.timestampToDate(_tmp_1);
                        final boolean _tmpSent;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfSent);
                        _tmpSent = _tmp_2 != 0;
                        final String _tmpConversationKey;
                        _tmpConversationKey = _cursor.getString(_cursorIndexOfConversationKey);
                        final String _tmpConversationId;
                        _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
                        final Date _tmpReadAt;
                        final Long _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfReadAt)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getLong(_cursorIndexOfReadAt);
                        }
                        _tmpReadAt = dateConverter.timestampToDate(_tmp_3);
                        _result = new MessageDbo(_tmpKey,_tmpStatus,_tmpContent,_tmpCreatedAt,_tmpSent,_tmpConversationKey,_tmpConversationId,_tmpReadAt);
                        _result.id = _cursor.getLong(_cursorIndexOfId);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The bound query must outlive every call(), so release() runs only when the callable is
            // finalized, not in call().
            @Override
            public void finalize() {
                finalSqlQuery.release();
            }
        };
        // Nothing is queried until the returned Maybe is subscribed.
        return new MaybeFromCallable<>(callable);
    }

    @Override
    public Maybe<MessageDbo> observeLatestInConversation(String conversationId) {
        // Picks the single newest message of the conversation. A null conversationId binds NULL,
        // which matches no row.
        final String _sql = "\n        SELECT * FROM message WHERE conversation_id LIKE ? \n        ORDER BY created_at DESC LIMIT 1\n    ";
        // SQLite sorts NULL below every timestamp, so with DESC a message with NULL created_at is
        // picked only when no message of the conversation has a timestamp.
        final RoomSQLiteQuery finalSqlQuery = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (conversationId == null) {
            finalSqlQuery.bindNull(_argIndex);
        } else {
            finalSqlQuery.bindString(_argIndex, conversationId);
        }
        // As in observeByKey, call() runs once per subscription and maps at most one row, here the
        // newest because of LIMIT 1.
        final Callable<MessageDbo> callable = new Callable<MessageDbo>() {
            @Override
            public MessageDbo call() {
                final Cursor _cursor = DBUtil.query(database, finalSqlQuery, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
                    final int _cursorIndexOfSent = CursorUtil.getColumnIndexOrThrow(_cursor, "is_sent");
                    final int _cursorIndexOfConversationKey = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_key");
                    final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_id");
                    final int _cursorIndexOfReadAt = CursorUtil.getColumnIndexOrThrow(_cursor, "read_at");
                    final MessageDbo _result;
                    if(_cursor.moveToFirst()) {
                        final String _tmpKey;
                        _tmpKey = _cursor.getString(_cursorIndexOfKey);
                        final SyncStatus _tmpStatus;
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfStatus);
                        _tmpStatus = statusConverter.stringToStatus(_tmp);
                        final String _tmpContent;
                        _tmpContent = _cursor.getString(_cursorIndexOfContent);
                        final Date _tmpCreatedAt;
                        final Long _tmp_1;
                        if(_cursor.isNull(_cursorIndexOfCreatedAt)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getLong(_cursorIndexOfCreatedAt);
                        }
                        _tmpCreatedAt = dateConverter.timestampToDate(_tmp_1);
                        final boolean _tmpSent;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfSent);
                        _tmpSent = _tmp_2 != 0;
                        final String _tmpConversationKey;
                        _tmpConversationKey = _cursor.getString(_cursorIndexOfConversationKey);
                        final String _tmpConversationId;
                        _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
                        final Date _tmpReadAt;
                        final Long _tmp_3;
                        if(_cursor.isNull(_cursorIndexOfReadAt)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getLong(_cursorIndexOfReadAt);
                        }
                        _tmpReadAt = dateConverter.timestampToDate(_tmp_3);
                        _result = new MessageDbo(_tmpKey,_tmpStatus,_tmpContent,_tmpCreatedAt,_tmpSent,_tmpConversationKey,_tmpConversationId,_tmpReadAt);
                        _result.id = _cursor.getLong(_cursorIndexOfId);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Same as above: release() waits until the callable is finalized because call() reuses the
            // query.
            @Override
            public void finalize() {
                finalSqlQuery.release();
            }
        };
        return new MaybeFromCallable<>(callable);
    }

    @Override
    public void deleteByConversationId(String conversationId) {
        database.assertNotSuspendingTransaction();
        // Acquired before binding. It is handed back in finally after endTransaction(), so it is returned even
        // when execution throws.
        final SupportSQLiteStatement _stmt = deleteByConversationStatement.acquire();
        int _argIndex = 1;
        // A null conversationId binds NULL. LIKE NULL matches no row, so nothing is deleted.
        if (conversationId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, conversationId);
        }
        // Binding happens before beginTransaction(), so only the execution sits inside the try that ends with
        // endTransaction().
        database.beginTransaction();
        try {
            // Deletes every row whose conversation_id matches the pattern in one statement. With
            // no match it changes nothing and the transaction still commits.
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteByConversationStatement.release(_stmt);
        }
    }
}
