/*
 * Static setters that assign InboxPresenter's injected syncScheduler and dao fields on a given
 * instance.
 */
package lanviria.ui.inbox;

import lanviria.database.MessageDao;
import lanviria.sync.SyncScheduler;

public final class InboxPresenter_MembersInjector {
  public static void injectSyncScheduler(InboxPresenter instance, SyncScheduler syncScheduler) {
    instance.syncScheduler = syncScheduler;
  }

  public static void injectDao(InboxPresenter instance, MessageDao dao) {
    instance.dao = dao;
  }
}
