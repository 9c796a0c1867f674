/*
 * Keeps a history of search texts with their creation time in the search_history table through
 * Room. save and deleteById suspend through CoroutinesRoom.execute, and each runs in its own
 * transaction. getAll returns a Flow that runs its query again whenever Room reports a change to
 * search_history. Dates cross the database boundary only as Long timestamps, converted both ways
 * by the one DateConverter. The insert and delete statements are built once in the constructor and
 * reused by every call.
 */
package cart;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.converters.DateConverter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import search.SearchHistoryEntry;

public final class SearchHistoryDao implements RoomSearchHistoryDao {
    public final DateConverter dateConverter;

    public final RoomDatabase database;

    public final EntityInsertionAdapter<SearchHistoryEntry> insertionAdapter;

    public final SharedSQLiteStatement deletionAdapter;

    public SearchHistoryDao(RoomDatabase database) {
        this.database = database;
        this.dateConverter = new DateConverter();
        this.insertionAdapter = new EntityInsertionAdapter<SearchHistoryEntry>(database) {

            @Override
            public void bind(SupportSQLiteStatement statement,
                    SearchHistoryEntry entity) {
                SearchHistoryEntry value = entity;
                // Parameter indexes follow the column order in createQuery, so 1 is text and 2 is
                // created_at; a null field is written as SQL NULL rather than skipped.
                if (value.text == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.text);
                }
                Long _tmp;
                // The Date is stored as the Long from dateToTimestamp, and a null result writes
                // NULL into created_at.
                _tmp = dateConverter.dateToTimestamp(value.createdAt);
                if (_tmp == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, _tmp);
                }
            }

            @Override
            public String createQuery() {
                // With OR IGNORE, a row that would break a table constraint is dropped without
                // error and the existing row stays, so save returns normally either way.
                return "INSERT OR IGNORE INTO `search_history` (`text`,`created_at`) VALUES (?,?)";
            }
        };
        this.deletionAdapter = new SharedSQLiteStatement(database) {

            @Override
            public String createQuery() {
                // The bound text is compared exactly, so only the entry with that key is deleted.
                final String query = "DELETE FROM search_history WHERE text = ?";
                return query;
            }
        };
    }

    @Override
    public Object save(final SearchHistoryEntry entry,
            Continuation<? super Unit> continuation) {
        // The true flag makes Room treat this as a write transaction; the Object result is the
        // Kotlin suspend convention of either Unit or a suspension marker.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                database.beginTransaction();
                try {
                    insertionAdapter.insert(entry);
                    // Marking success before endTransaction commits the insert; if insert throws,
                    // this is skipped and endTransaction rolls the insert back.
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Flow<List<SearchHistoryEntry>> getAll() {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM search_history ORDER BY created_at DESC", 0);
        // Room watches search_history and runs call again after each change, emitting a fresh list
        // newest first; every run reuses the one statement acquired above.
        return CoroutinesRoom.createFlow(database, false, new String[]{"search_history"},new Callable<List<SearchHistoryEntry>>() {
            @Override
            public List<SearchHistoryEntry> call() {
                final Cursor cursor = DBUtil.query(database, statement, false, null);
                try {
                    final int textIndex = CursorUtil.getColumnIndexOrThrow(cursor, "text");
                    final int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
                    final List<SearchHistoryEntry> result = new ArrayList<SearchHistoryEntry>(cursor.getCount());
                    while(cursor.moveToNext()) {
                        final SearchHistoryEntry _item;
                        final String text = cursor.getString(textIndex);
                        final Date createdAt;
                        final Long _tmp;
                        // A NULL created_at reaches timestampToDate as null instead of being
                        // turned into a number by getLong.
                        if (cursor.isNull(createdAtIndex)) {
                            _tmp = null;
                        } else {
                            _tmp = cursor.getLong(createdAtIndex);
                        }
                        createdAt = dateConverter.timestampToDate(_tmp);
                        _item = new SearchHistoryEntry(text, createdAt);
                        result.add(_item);
                    }
                    return result;
                } finally {
                    cursor.close();
                }
            }

            // Hands the pooled query back to Room only once this callable is collected, because
            // the Flow may run it many times before then.
            @Override
            public void finalize() {
                statement.release();
            }
        });
    }

    @Override
    public Object deleteById(final String text,
            Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                final SupportSQLiteStatement stmt = deletionAdapter.acquire();
                int _argIndex = 1;
                // A null text binds SQL NULL, and because text = NULL is never true in SQL, that
                // call deletes no rows.
                if (text == null) {
                    stmt.bindNull(_argIndex);
                } else {
                    stmt.bindString(_argIndex, text);
                }
                // The row count is not returned, so deleting nothing still yields Unit.
                database.beginTransaction();
                try {
                    stmt.execute();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    // Release runs after the transaction closes, even on failure, so the shared
                    // statement is free for the next deleteById.
                    deletionAdapter.release(stmt);
                }
            }
        }, continuation);
    }
}
