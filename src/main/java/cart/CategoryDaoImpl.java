/*
 * Reads and writes the categories table with RxJava types. insertAll and deleteAll are
 * Completables that run one transaction each time they are subscribed. Each read wraps a Callable
 * that opens a cursor on the shared database, turns every row's four text columns into a
 * CategoryDbo, and closes the cursor. get and countCategories fail on an empty result, the list
 * reads return an empty list, and observeAll re-emits whenever the table changes. The insert
 * adapter and the delete statement are built once in the constructor and reused by every call.
 */
package cart;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.internal.operators.completable.CompletableFromCallable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * DAO over the `categories` table. Every read acquires its own pooled statement per call and hands
 * it back to Room only when the callable is finalized.
 */
public final class CategoryDaoImpl implements CategoryDao {
    /**
     * Every transaction and query in this class runs against this database; both statements are
     * tied to it when they are built.
     */
    public final RoomDatabase database;

    /**
     * Writes each CategoryDbo with the INSERT OR REPLACE statement; insertAll feeds it all of its
     * categories inside one transaction.
     */
    public final EntityInsertionAdapter<CategoryDbo> insertionAdapter;

    /**
     * Wraps the single DELETE statement that deleteAll runs.
     */
    public final SharedSQLiteStatement deletionAdapter;

    public CategoryDaoImpl(RoomDatabase database) {
        this.database = database;
        // Bind indices 1 to 4 must follow the column order in createQuery (id, name, description,
        // parent). A null field is written as SQL NULL rather than skipped.
        this.insertionAdapter = new EntityInsertionAdapter<CategoryDbo>(database) {

            @Override
            public void bind(SupportSQLiteStatement statement,
                    CategoryDbo entity) {
                CategoryDbo value = entity;
                if (value.id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.id);
                }
                if (value.name == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.name);
                }
                if (value.description == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.description);
                }
                // A top-level category with parent null is stored as SQL NULL here, which is what
                // observeAll's parent IS NULL filter matches.
                if (value.parent == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.parent);
                }
            }

            @Override
            public String createQuery() {
                // OR REPLACE means a row that collides on a unique constraint is removed and the
                // new one is written, so re-inserting a category overwrites it instead of failing.
                return "INSERT OR REPLACE INTO `categories` (`id`,`name`,`description`,`parent`) VALUES (?,?,?,?)";
            }
        };
        // One compiled statement is shared by all callers. Each use must pair acquire with
        // release, as deleteAll does.
        this.deletionAdapter = new SharedSQLiteStatement(database) {

            @Override
            public String createQuery() {
                // There is no WHERE clause, so every row goes and the table stays empty but
                // defined.
                final String query = "DELETE FROM categories";
                return query;
            }
        };
    }

    @Override
    public Completable insertAll(final CategoryDbo... categories) {
        // Nothing is written until subscription. Each subscriber runs the whole insert again, and
        // OR REPLACE makes a repeat rewrite the same rows instead of failing.
        Callable callable = new Callable() {
            @Override
            public Object call() {
                database.beginTransaction();
                try {
                    // The adapter binds and runs the statement once per element; an empty array
                    // commits an empty transaction.
                    insertionAdapter.insert(categories);
                    // Without this mark, endTransaction rolls the work back. If insert throws, the
                    // mark is skipped, the batch is rolled back and the error reaches the
                    // subscriber.
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                // The returned value is discarded; the Completable completes when call returns and
                // errors when it throws.
                return null;
            }
        };
        return new CompletableFromCallable(callable);
    }

    @Override
    public Single<CategoryDbo> get(String categoryId) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM categories WHERE id = ?", 1);
        // A null id binds SQL NULL, and since id = NULL is never true in SQL, the Single then
        // fails with EmptyResultSetException.
        if (categoryId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, categoryId);
        }
        return RxRoom.createSingle(new Callable<CategoryDbo>() {
            @Override
            public CategoryDbo call() {
                final Cursor cursor = DBUtil.query(database, statement, false, null);
                try {
                    // Indexes are found by column name, so the mapping does not depend on the
                    // table's column order; a missing column makes the lookup throw.
                    final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    final int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    final int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                    final int parentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "parent");
                    final CategoryDbo result;
                    // Only the first row is read; any further rows are ignored.
                    if (cursor.moveToFirst()) {
                        final String id = cursor.getString(idIndex);
                        final String name = cursor.getString(nameIndex);
                        final String description = cursor.getString(descriptionIndex);
                        final String parent = cursor.getString(parentIndex);
                        result = new CategoryDbo(id, name, description, parent);
                    } else {
                        result = null;
                    }
                    // With no row, the Single errors instead of emitting null, because RxJava does
                    // not allow null values.
                    if(result == null) {
                        throw new EmptyResultSetException("Query returned empty result set: " + statement.getSql());
                    }
                    return result;
                } finally {
                    // Closing in finally frees the cursor whether the row maps, the lookup throws,
                    // or the empty-result error is raised.
                    cursor.close();
                }
            }

            // The statement goes back to Room's pool only when this callable is garbage collected,
            // so it must not be touched after that.
            @Override
            public void finalize() {
                statement.release();
            }
        });
    }

    @Override
    public Single<List<CategoryDbo>> findByParentId(String id) {
        // The sub-categories of the category with the given id, as CategoryDao's query says
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM categories WHERE parent = ?", 1);
        // The id is matched against parent, so with categories A (parent null) and B (parent A),
        // passing A's id returns only B.
        statement.bindString(1, id);
        return RxRoom.createSingle(new Callable<List<CategoryDbo>>() {
            @Override
            public List<CategoryDbo> call() {
                final Cursor cursor = DBUtil.query(database, statement, false, null);
                try {
                    final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    final int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    final int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                    final int parentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "parent");
                    // The list is pre-sized from the row count. No match yields an empty list, not
                    // an error.
                    final List<CategoryDbo> result = new ArrayList<CategoryDbo>(cursor.getCount());
                    // The cursor starts before the first row, so the first moveToNext lands on it
                    // and the loop stops after the last one.
                    while(cursor.moveToNext()) {
                        final CategoryDbo _item;
                        final String id = cursor.getString(idIndex);
                        final String name = cursor.getString(nameIndex);
                        final String description = cursor.getString(descriptionIndex);
                        final String parent = cursor.getString(parentIndex);
                        _item = new CategoryDbo(id, name, description, parent);
                        result.add(_item);
                    }
                    return result;
                } finally {
                    cursor.close();
                }
            }

            @Override
            public void finalize() {
                statement.release();
            }
        });
    }

    @Override
    public Single<Integer> countCategories() {
        // COUNT(*) returns exactly one row even for an empty table, so an empty table yields 0.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM categories", 0);
        return RxRoom.createSingle(new Callable<Integer>() {
            @Override
            public Integer call() {
                final Cursor cursor = DBUtil.query(database, statement, false, null);
                try {
                    final Integer result;
                    if (cursor.moveToFirst()) {
                        final Integer _tmp;
                        // A NULL in the single column becomes a Java null, which the check below
                        // turns into EmptyResultSetException.
                        if (cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = cursor.getInt(0);
                        }
                        result = _tmp;
                    } else {
                        result = null;
                    }
                    if(result == null) {
                        throw new EmptyResultSetException("Query returned empty result set: " + statement.getSql());
                    }
                    return result;
                } finally {
                    cursor.close();
                }
            }

            @Override
            public void finalize() {
                statement.release();
            }
        });
    }

    @Override
    public Flowable<List<CategoryDbo>> observeAll() {
        // Only rows with no parent are selected, so the stream carries top-level categories and
        // not their children.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM categories WHERE parent IS NULL", 0);
        // The callable runs again and a fresh list is emitted whenever Room reports a change to
        // the categories table, as after insertAll or deleteAll; false means the query does not
        // run inside a transaction.
        return RxRoom.createFlowable(database, false, new String[]{"categories"},new Callable<List<CategoryDbo>>() {
            @Override
            public List<CategoryDbo> call() {
                final Cursor cursor = DBUtil.query(database, statement, false, null);
                try {
                    final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    final int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    final int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                    final int parentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "parent");
                    final List<CategoryDbo> result = new ArrayList<CategoryDbo>(cursor.getCount());
                    while(cursor.moveToNext()) {
                        final CategoryDbo _item;
                        final String id = cursor.getString(idIndex);
                        final String name = cursor.getString(nameIndex);
                        final String description = cursor.getString(descriptionIndex);
                        final String parent = cursor.getString(parentIndex);
                        _item = new CategoryDbo(id, name, description, parent);
                        result.add(_item);
                    }
                    return result;
                } finally {
                    cursor.close();
                }
            }

            @Override
            public void finalize() {
                statement.release();
            }
        });
    }

    @Override
    public Single<List<CategoryDbo>> findByName(String parentId) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM categories WHERE name = ?", 1);
        // The parentId argument is compared with the name column. The comparison uses SQLite's
        // default binary collation, so case must match exactly.
        statement.bindString(1, parentId);
        return RxRoom.createSingle(new Callable<List<CategoryDbo>>() {
            @Override
            public List<CategoryDbo> call() {
                final Cursor cursor = DBUtil.query(database, statement, false, null);
                try {
                    final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    final int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    final int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                    final int parentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "parent");
                    // Names are not unique in this query, so several categories with the same name
                    // all end up in the list.
                    final List<CategoryDbo> result = new ArrayList<CategoryDbo>(cursor.getCount());
                    while(cursor.moveToNext()) {
                        final CategoryDbo _item;
                        final String id = cursor.getString(idIndex);
                        final String name = cursor.getString(nameIndex);
                        final String description = cursor.getString(descriptionIndex);
                        final String parent = cursor.getString(parentIndex);
                        _item = new CategoryDbo(id, name, description, parent);
                        result.add(_item);
                    }
                    return result;
                } finally {
                    cursor.close();
                }
            }

            @Override
            public void finalize() {
                statement.release();
            }
        });
    }

    @Override
    public Completable deleteAll() {
        Callable callable = new Callable() {
            @Override
            public Object call() {
                // The statement is acquired before the transaction and released in finally after
                // endTransaction, so it returns to the pool even if execute throws.
                final SupportSQLiteStatement stmt = deletionAdapter.acquire();
                database.beginTransaction();
                try {
                    // Runs the DELETE on the acquired statement; the commit mark that follows
                    // makes endTransaction keep the deletion.
                    stmt.execute();
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                    deletionAdapter.release(stmt);
                }
                return null;
            }
        };
        // As with insertAll, the delete runs on each subscription, not when deleteAll is called.
        return new CompletableFromCallable(callable);
    }
}
