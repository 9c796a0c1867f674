/*
 * Room DAO for the saved_delivery_positions table. The constructor prepares an insertion adapter
 * that binds all eleven columns and a shared delete-all statement. insert, all and deleteAll each
 * run a Callable through CoroutinesRoom.execute and complete the given Continuation with its
 * result. Writes run inside an explicit transaction. Reads acquire a fresh query, which is
 * released with its cursor once the rows are mapped.
 */
package app.dbo;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public final class SavedPositionDaoImpl implements SavedPositionDao {
    /**
     * Shared by all three operations for transactions and querying.
     */
    public final RoomDatabase database;
    /**
     * Reused for every insert; bind fills its prepared statement for each entity.
     */
    public final EntityInsertionAdapter<SavedDeliveryPositionDbo> insertAdapter;
    /**
     * Holds the delete-all query; acquire and release must pair around each use.
     */
    public final SharedSQLiteStatement deleteAdapter;

    public SavedPositionDaoImpl(final RoomDatabase database) {
        this.database = database;
        // The anonymous adapter supplies the SQL and the per-entity binding that insertAndReturnId
        // uses.
        this.insertAdapter = new EntityInsertionAdapter<SavedDeliveryPositionDbo>(database) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE removes a stored row that conflicts with a uniqueness
                // constraint and inserts the new row in its place.
                return "INSERT OR REPLACE INTO `saved_delivery_positions` (`latitude`,`longitude`,`country_code`,`postal_code`,`address`,`state`,`neighborhood`,`city`,`details`,`alias`,`created_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, SavedDeliveryPositionDbo entity) {
                // Placeholders are 1-based and follow the column list order in createQuery, so
                // index 3 is country_code and 11 is created_at.
                double latitude = entity.latitude;
                statement.bindDouble(1, latitude);
                statement.bindDouble(2, entity.longitude);
                // Each nullable string field binds NULL explicitly when absent and its text
                // otherwise; the same pattern repeats for indexes 3 to 10.
                if (entity.countryCode == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.countryCode);
                }
                if (entity.postalCode == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.postalCode);
                }
                if (entity.address == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.address);
                }
                if (entity.state == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.state);
                }
                if (entity.neighborhood == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.neighborhood);
                }
                if (entity.city == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.city);
                }
                if (entity.details == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.details);
                }
                if (entity.alias == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.alias);
                }
                // createdAt is a primitive long, so it is always bound, and it later drives the
                // newest-first sort in all.
                statement.bindLong(11, entity.createdAt);
            }
        };
        this.deleteAdapter = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // It has no WHERE clause, so executing it empties the whole table.
                return "DELETE FROM saved_delivery_positions";
            }
        };
    }

    @Override
    public Object insert(final SavedDeliveryPositionDbo position, Continuation<? super Long> $completion) {
        // The true flag tells CoroutinesRoom that this work uses a transaction.
        return CoroutinesRoom.execute(database, true, new Callable() {
            @Override
            public Long call() {
                // setTransactionSuccessful must come before endTransaction for the row to commit;
                // if insertAndReturnId throws, endTransaction in finally ends the transaction
                // without it.
                database.beginTransaction();
                try {
                    // Returns the SQLite row id of the stored row, which becomes the suspend
                    // result.
                    long result = insertAdapter.insertAndReturnId(position);
                    database.setTransactionSuccessful();
                    return result;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object all(Continuation<? super List<SavedDeliveryPositionDbo>> $completion) {
        // The query takes no bind arguments, hence 0, and lists the newest positions first by
        // created_at.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM saved_delivery_positions ORDER BY created_at DESC", 0);
        // false marks a plain read with no transaction.
        return CoroutinesRoom.execute(database, false, new Callable<List<SavedDeliveryPositionDbo>>() {
            @Override
            public List<SavedDeliveryPositionDbo> call() {
                // false and null ask for no cursor copy and no cancellation signal.
                Cursor c = DBUtil.query(database, statement, false, null);

                try {
                    // Indexes are looked up once by name, so column order in the table does not
                    // matter, but a missing column throws.
                    final int latitudeIndex = CursorUtil.getColumnIndexOrThrow(c, "latitude");
                    final int longitudeIndex = CursorUtil.getColumnIndexOrThrow(c, "longitude");
                    final int countryCodeIndex = CursorUtil.getColumnIndexOrThrow(c, "country_code");
                    final int postalCodeIndex = CursorUtil.getColumnIndexOrThrow(c, "postal_code");
                    final int addressIndex = CursorUtil.getColumnIndexOrThrow(c, "address");
                    final int stateIndex = CursorUtil.getColumnIndexOrThrow(c, "state");
                    final int neighborhoodIndex = CursorUtil.getColumnIndexOrThrow(c, "neighborhood");
                    final int cityIndex = CursorUtil.getColumnIndexOrThrow(c, "city");
                    final int detailsIndex = CursorUtil.getColumnIndexOrThrow(c, "details");
                    final int aliasIndex = CursorUtil.getColumnIndexOrThrow(c, "alias");
                    final int createdAtIndex = CursorUtil.getColumnIndexOrThrow(c, "created_at");
                    // An empty table gives an empty list, never null.
                    final List<SavedDeliveryPositionDbo> result = new ArrayList<SavedDeliveryPositionDbo>(c.getCount());
                    while (c.moveToNext()) {
                        final SavedDeliveryPositionDbo _item;
                        final double _tmpLatitude;
                        _tmpLatitude = c.getDouble(latitudeIndex);
                        final double _tmpLongitude;
                        _tmpLongitude = c.getDouble(longitudeIndex);
                        final String _tmpCountryCode;
                        _tmpCountryCode = c.getString(countryCodeIndex);
                        final String _tmpPostalCode;
                        _tmpPostalCode = c.getString(postalCodeIndex);
                        final String _tmpAddress;
                        _tmpAddress = c.getString(addressIndex);
                        final String _tmpState;
                        _tmpState = c.getString(stateIndex);
                        final String _tmpNeighborhood;
                        _tmpNeighborhood = c.getString(neighborhoodIndex);
                        final String _tmpCity;
                        _tmpCity = c.getString(cityIndex);
                        final String _tmpDetails;
                        _tmpDetails = c.getString(detailsIndex);
                        final String _tmpAlias;
                        _tmpAlias = c.getString(aliasIndex);
                        final long _tmpCreatedAt;
                        _tmpCreatedAt = c.getLong(createdAtIndex);
                        // Positions are rebuilt with constructor arguments in the same order as
                        // the insert columns.
                        _item = new SavedDeliveryPositionDbo(_tmpLatitude, _tmpLongitude, _tmpCountryCode, _tmpPostalCode, _tmpAddress, _tmpState, _tmpNeighborhood, _tmpCity, _tmpDetails, _tmpAlias, _tmpCreatedAt);
                        result.add(_item);
                    }
                    return result;
                } finally {
                    // The cursor is closed and the query released even if mapping throws. The
                    // query is acquired once per call to all and must not be used after release.
                    c.close();
                    statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteAll(Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // The statement is acquired before the transaction and released in finally after
                // endTransaction, so the shared statement can serve the next call.
                final SupportSQLiteStatement stmt = deleteAdapter.acquire();
                database.beginTransaction();
                try {
                    // Deletes every row; the affected count is ignored and Unit is returned.
                    stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    deleteAdapter.release(stmt);
                }
            }
        }, $completion);
    }
}
