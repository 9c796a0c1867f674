/*
 * Static setters, one for each injected field of ConversationPresenter. Each assigns the given
 * dependency to the matching package-private field of the instance, which is why the class sits in
 * the same package.
 */
package lanviria.ui.conversation;

import lanviria.database.MessageDao;
import lanviria.database.MessageRepository;
import lanviria.models.core.User;
import lanviria.sync.SyncScheduler;
import lanviria.system.Device;

public final class ConversationPresenter_MembersInjector {
  public static void injectDevice(ConversationPresenter instance, Device device) {
    instance.device = device;
  }
  public static void injectDao(ConversationPresenter instance, MessageDao dao) {
    instance.dao = dao;
  }
  public static void injectRepository(ConversationPresenter instance, MessageRepository repository) {
    instance.repository = repository;
  }
  public static void injectUser(ConversationPresenter instance, User user) {
    instance.user = user;
  }
  public static void injectSync(ConversationPresenter instance, SyncScheduler sync) {
    instance.sync = sync;
  }
}
