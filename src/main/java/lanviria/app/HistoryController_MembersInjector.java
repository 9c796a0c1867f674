/*
 * Sets HistoryController's package-private repository and user provider fields; a second call
 * replaces the value set before.
 */
package lanviria.app;

import javax.inject.Provider;

import lanviria.database.HistoryRepository;
import lanviria.models.core.User;

public final class HistoryController_MembersInjector {
  public static void injectRepository(HistoryController instance, HistoryRepository repository) {
    instance.repository = repository;
  }

  public static void injectUser(HistoryController instance, Provider<User> user) {
    instance.user = user;
  }
}
