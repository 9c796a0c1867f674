/*
 * ORMLite DAO for notification rows keyed by Long, inheriting a change notification on each
 * successful write.
 */
package lanviria.database;

import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;

public class NotificationDao extends NotifyChangesDao<NotificationDBO> {
    NotificationDao(ConnectionSource connectionSource, Class<NotificationDBO> type) throws SQLException {
        super(connectionSource, type);
    }
}
