/*
 * Sets the presenter's repository by direct assignment, which works because that field is
 * package-private here.
 */
package lanviria.ui.dashboard;

import lanviria.database.NotificationRepository;

public final class NotificationPresenter_MembersInjector {
  public static void injectRepository(
      NotificationPresenter instance, NotificationRepository repository) {
    instance.repository = repository;
  }
}
