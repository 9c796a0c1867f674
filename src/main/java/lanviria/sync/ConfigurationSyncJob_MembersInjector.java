/*
 * Static setters that assign the category repository, API service and preferences factory to the
 * matching injected fields of a configuration sync job.
 */
package lanviria.sync;

import lanviria.backend.ApiService;
import lanviria.database.CategoryRepository;
import lanviria.preferences.PreferencesFactory;

public final class ConfigurationSyncJob_MembersInjector {
  public static void injectCategoryRepository(ConfigurationSyncJob instance,
      CategoryRepository categoryRepository) {
    instance.categoryRepository = categoryRepository;
  }

  public static void injectApi(ConfigurationSyncJob instance, ApiService api) {
    instance.api = api;
  }

  public static void injectFactory(ConfigurationSyncJob instance, PreferencesFactory factory) {
    instance.factory = factory;
  }
}
