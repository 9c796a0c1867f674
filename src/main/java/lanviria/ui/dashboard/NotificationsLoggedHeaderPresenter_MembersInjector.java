/*
 * Assigns the two injected fields of the logged header presenter from outside the class. Each
 * method only stores its argument into the matching package-visible field.
 */
package lanviria.ui.dashboard;

import lanviria.session.SessionManager;
import lanviria.util.rxjava.ViewScheduler;

public final class NotificationsLoggedHeaderPresenter_MembersInjector {

    public static void injectSessionManager(NotificationsLoggedHeaderPresenter instance,
            SessionManager sessionManager) {
        instance.sessionManager = sessionManager;
    }

    public static void injectViewScheduler(NotificationsLoggedHeaderPresenter instance,
            ViewScheduler viewScheduler) {
        instance.viewScheduler = viewScheduler;
    }
}
