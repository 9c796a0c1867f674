/*
 * Creates HistoryController instances. get builds one with the bus, then assigns the repository
 * and the user provider through HistoryController_MembersInjector. Each call to get builds a new
 * controller.
 */
package lanviria.app;

import dagger.internal.Factory;

import javax.inject.Provider;

import lanviria.bus.Bus;
import lanviria.database.HistoryRepository;
import lanviria.models.core.User;

public final class HistoryController_Factory implements Factory<HistoryController> {
  private final Provider<Bus> busProvider;
  private final Provider<HistoryRepository> repositoryProvider;
  private final Provider<User> userProvider;

  public HistoryController_Factory(
      Provider<Bus> busProvider,
      Provider<HistoryRepository> repositoryProvider,
      Provider<User> userProvider) {
    this.busProvider = busProvider;
    this.repositoryProvider = repositoryProvider;
    this.userProvider = userProvider;
  }

  @Override
  public HistoryController get() {
    HistoryController instance = new HistoryController(busProvider.get());
    // The repository is resolved once here, but the user provider itself is stored, so the
    // controller reads the current user at each event rather than the user at creation time.
    HistoryController_MembersInjector.injectRepository(instance, repositoryProvider.get());
    HistoryController_MembersInjector.injectUser(instance, userProvider);
    return instance;
  }

  /**
   * create only wraps the three providers; nothing is resolved until get is called.
   */
  public static Factory<HistoryController> create(
      Provider<Bus> busProvider,
      Provider<HistoryRepository> repositoryProvider,
      Provider<User> userProvider) {
    return new HistoryController_Factory(busProvider, repositoryProvider, userProvider);
  }
}
