/*
 * Assigns the api, repository and factory fields of a NewsFeedSyncJob through one static setter
 * each; the fields must stay package-visible for these writes to compile.
 */
package lanviria.sync;

import lanviria.backend.ApiService;
import lanviria.database.NotificationRepository;
import lanviria.notifications.NotificationFactory;

public final class NewsFeedSyncJob_MembersInjector {
  public static void injectApi(NewsFeedSyncJob instance, ApiService api) {
    instance.api = api;
  }

  public static void injectRepository(NewsFeedSyncJob instance, NotificationRepository repository) {
    instance.repository = repository;
  }

  public static void injectFactory(NewsFeedSyncJob instance, NotificationFactory factory) {
    instance.factory = factory;
  }
}
