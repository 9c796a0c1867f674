/*
 * Wraps the notification DAO so NotificationRepositoryImpl can call it without handling
 * SQLException.
 */
package lanviria.database;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.RuntimeExceptionDao;

class RuntimeNotificationDao extends RuntimeExceptionDao<NotificationDBO, Long> {
    public RuntimeNotificationDao(Dao<NotificationDBO, Long> dao) {
        super(dao);
    }
}
