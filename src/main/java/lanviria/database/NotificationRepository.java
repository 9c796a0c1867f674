/*
 * Contract for storing notifications per account and marking them read or dismissed, by row id or
 * by account.
 */
package lanviria.database;

import lanviria.models.Key;
import lanviria.models.core.User;
import lanviria.notifications.models.Notification;

public interface NotificationRepository extends Repository<NotificationDBO, Notification> {

    NotificationDBO notify(Key<User> key, Notification notification);

    void dismiss(long id);

    void dismiss(Key<User> key);

    void read(long id);
}
