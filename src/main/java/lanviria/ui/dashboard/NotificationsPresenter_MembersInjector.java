/*
 * Sets the three injected fields of the notifications presenter from outside it, each method
 * simply storing its argument. The presenter reads dao and viewScheduler in onCreate and
 * repository when clear-all is clicked.
 */
package lanviria.ui.dashboard;

import lanviria.database.NotificationDao;
import lanviria.database.NotificationRepository;
import lanviria.util.rxjava.ViewScheduler;

public final class NotificationsPresenter_MembersInjector {

    public static void injectDao(NotificationsPresenter instance, NotificationDao dao) {
        instance.dao = dao;
    }

    public static void injectViewScheduler(NotificationsPresenter instance, ViewScheduler viewScheduler) {
        instance.viewScheduler = viewScheduler;
    }

    public static void injectRepository(NotificationsPresenter instance, NotificationRepository notificationRepository) {
        instance.repository = notificationRepository;
    }
}
