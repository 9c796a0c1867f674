/*
 * Base ORMLite DAO with Long ids that calls BaseDaoImpl's notifyChanges after each create, update
 * or delete that changed at least one row, alerting observers registered on the DAO. A write that
 * changes no row, result 0, sends nothing. createOrUpdate goes through these overridden create and
 * update methods, so it notifies as well.
 */
package lanviria.database;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.PreparedDelete;
import com.j256.ormlite.stmt.PreparedUpdate;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;

public abstract class NotifyChangesDao<T> extends BaseDaoImpl<T, Long> {
    protected NotifyChangesDao(ConnectionSource connectionSource, Class<T> type) throws SQLException {
        super(connectionSource, type);
    }

    @Override
    public int create(T data) throws SQLException {
        int result = super.create(data);
        if (result > 0) {
            notifyChanges();
        }
        return result;
    }

    @Override
    public int update(T data) throws SQLException {
        int result = super.update(data);
        if (result > 0) {
            notifyChanges();
        }
        return result;
    }

    @Override
    public int update(PreparedUpdate<T> preparedUpdate) throws SQLException {
        int result = super.update(preparedUpdate);
        if (result > 0) {
            // A prepared update changes rows without going through entity objects, so cached
            // objects could be stale; the cache is cleared before listeners are told, which means
            // their re-reads see the new values.
            clearObjectCache();
            notifyChanges();
        }
        return result;
    }

    @Override
    public int delete(PreparedDelete<T> preparedDelete) throws SQLException {
        int result = super.delete(preparedDelete);
        if (result > 0) {
            notifyChanges();
        }
        return result;
    }

    @Override
    public int delete(T data) throws SQLException {
        int result = super.delete(data);
        if (result > 0) {
            notifyChanges();
        }
        return result;
    }

    @Override
    public int deleteById(Long id) throws SQLException {
        int result = super.deleteById(id);
        if (result > 0) {
            notifyChanges();
        }
        return result;
    }
}
