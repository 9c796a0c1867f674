package app.dbo;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import cursors.CursorUtil;

import dbutil.DbUtils;

import persistence.CoroutineQueries;
import persistence.Database;
import persistence.InsertionAdapter;
import persistence.SharedStatement;
import persistence.SqlQuery;

import sqlite.SqlStatement;

import sqlitebridge.SqliteProgram;
import sqlitebridge.SqliteStatement;

import kotlin.Unit;

import coroutines.Continuation;

/**
 * DAO over saved_delivery_positions. Writes run inside transactions, and reads return the newest
 * rows first.
 */
public final class SavedPositionDaoImpl implements SavedPositionDao {
    public final Database database;
    public final InsertionAdapter<SavedDeliveryPositionDbo> insertAdapter;
    public final SharedStatement deleteAdapter;

    public SavedPositionDaoImpl(final Database database) {
        this.database = database;
        this.insertAdapter = new InsertionAdapter<SavedDeliveryPositionDbo>(database) {
            @Override
            public String createQuery() {
                // INSERT OR IGNORE drops a row that conflicts with a uniqueness constraint without
                // raising an error. With SQLite, the returned id is then -1.
                return "INSERT OR IGNORE INTO `saved_delivery_positions` (`latitude`,`longitude`,`country_code`,`postal_code`,`address`,`state`,`neighborhood`,`city`,`details`,`alias`,`created_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SqlStatement statement, SavedDeliveryPositionDbo entity) {
                double latitude = entity.latitude;
                SqliteProgram program = (SqliteProgram) statement;
                // The coordinates and created_at are primitives, so they are always bound.
                program.delegate.bindDouble(1, latitude);
                program.delegate.bindDouble(2, entity.longitude);
                if (entity.countryCode == null) {
                    program.delegate.bindNull(3);
                } else {
                    program.delegate.bindString(3, entity.countryCode);
                }
                if (entity.postalCode == null) {
                    program.delegate.bindNull(4);
                } else {
                    program.delegate.bindString(4, entity.postalCode);
                }
                if (entity.address == null) {
                    program.delegate.bindNull(5);
                } else {
                    program.delegate.bindString(5, entity.address);
                }
                if (entity.state == null) {
                    program.delegate.bindNull(6);
                } else {
                    program.delegate.bindString(6, entity.state);
                }
                if (entity.neighborhood == null) {
                    program.delegate.bindNull(7);
                } else {
                    program.delegate.bindString(7, entity.neighborhood);
                }
                if (entity.city == null) {
                    program.delegate.bindNull(8);
                } else {
                    program.delegate.bindString(8, entity.city);
                }
                if (entity.details == null) {
                    program.delegate.bindNull(9);
                } else {
                    program.delegate.bindString(9, entity.details);
                }
                if (entity.alias == null) {
                    program.delegate.bindNull(10);
                } else {
                    program.delegate.bindString(10, entity.alias);
                }
                // created_at is also the sort key in all().
                program.delegate.bindLong(11, entity.createdAt);
            }
        };
        this.deleteAdapter = new SharedStatement(database) {
            @Override
            public String createQuery() {
                // Has no WHERE clause, so every saved position is removed.
                return "DELETE FROM saved_delivery_positions";
            }
        };
    }

    @Override
    public Object insert(final SavedDeliveryPositionDbo position, Continuation<? super Long> $completion) {
        return CoroutineQueries.execute(database, true, new Callable() {
            @Override
            public Long call() {
                // If the insert throws, setTransactionSuccessful is skipped and endTransaction in
                // finally rolls the write back.
                database.beginTransaction();
                try {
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
        // Newest first. Rows with equal created_at come back in no guaranteed order.
        final SqlQuery statement = SqlQuery.acquire("SELECT * FROM saved_delivery_positions ORDER BY created_at DESC", 0);
        return CoroutineQueries.execute(database, false, new Callable<List<SavedDeliveryPositionDbo>>() {
            @Override
            public List<SavedDeliveryPositionDbo> call() {
                Cursor c = DbUtils.query(database, statement, false, null);

                try {
                    // Columns are looked up by name, so the column order of SELECT * does not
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
                    final List<SavedDeliveryPositionDbo> result = new ArrayList<SavedDeliveryPositionDbo>(c.getCount());
                    while (c.moveToNext()) {
                        final SavedDeliveryPositionDbo _item;
                        final double _tmpLatitude;
                        // With SQLite, NULL numeric columns read as 0 here.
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
                        _item = new SavedDeliveryPositionDbo(_tmpLatitude, _tmpLongitude, _tmpCountryCode, _tmpPostalCode, _tmpAddress, _tmpState, _tmpNeighborhood, _tmpCity, _tmpDetails, _tmpAlias, _tmpCreatedAt);
                        result.add(_item);
                    }
                    return result;
                } finally {
                    // The cursor is closed and the query released even when mapping throws. The
                    // query is released after one run, and each all() call acquires its own.
                    c.close();
                    statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteAll(Continuation<? super Unit> $completion) {
        return CoroutineQueries.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // The statement is acquired before the transaction and released after
                // endTransaction in finally, so it goes back to the adapter even if the delete
                // throws.
                final SqlStatement stmt = deleteAdapter.acquire();
                database.beginTransaction();
                try {
                    ((SqliteStatement) stmt).executeUpdateDelete();
                    database.setTransactionSuccessful();
                    // Unit.INSTANCE is the result Kotlin callers expect from this call.
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    deleteAdapter.release(stmt);
                }
            }
        }, $completion);
    }
}
