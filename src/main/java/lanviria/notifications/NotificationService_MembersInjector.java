/*
 * Static setters that each assign one of NotificationService's injected fields (dao,
 * sessionManager, repository) directly, which is why those fields are package-private.
 */
package lanviria.notifications;

import lanviria.database.NotificationDao;
import lanviria.database.NotificationRepository;
import lanviria.session.SessionManager;

public final class NotificationService_MembersInjector {
  public static void injectDao(NotificationService instance, NotificationDao dao) {
    instance.dao = dao;
  }

  public static void injectSessionManager(
      NotificationService instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectRepository(
      NotificationService instance, NotificationRepository repository) {
    instance.repository = repository;
  }
}
