/*
 * Sets MainPresenter's dao field directly to the given NotificationDao.
 */
package lanviria.ui.main;

import lanviria.database.NotificationDao;

public final class MainPresenter_MembersInjector {
  public static void injectDao(MainPresenter instance, NotificationDao dao) {
    instance.dao = dao;
  }
}
