/*
 * Gives Cursor callers column lookup and long reads over ORMLite DatabaseResults, rethrowing each
 * SQLException as an unchecked CursorException.
 */
package lanviria.database;

import com.j256.ormlite.support.DatabaseResults;

import java.sql.SQLException;

class OrmLiteDatabaseColumns implements DatabaseColumns {
    OrmLiteDatabaseColumns(DatabaseResults rawResults) {
        this.rawResults = rawResults;
    }

    private final DatabaseResults rawResults;

    @Override
    public int find(String name) {
        try {
            // The index returned here is what getLong expects for reading a value on the current
            // row.
            return rawResults.findColumn(name);
        } catch (SQLException e) {
            throw new CursorException(e);
        }
    }

    @Override
    public long getLong(int column) {
        try {
            return rawResults.getLong(column);
        } catch (SQLException e) {
            throw new CursorException(e);
        }
    }
}
