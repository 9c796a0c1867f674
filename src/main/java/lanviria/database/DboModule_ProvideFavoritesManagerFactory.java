/*
 * Supplies a FavoritesRepository to Dagger by calling DboModule.provideFavoritesManager with a dao
 * taken from its provider on every get call.
 */
package lanviria.database;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DboModule_ProvideFavoritesManagerFactory implements Factory<FavoritesRepository> {
  private final DboModule module;
  private final Provider<RuntimeFavorisDao> daoProvider;

  public DboModule_ProvideFavoritesManagerFactory(DboModule module,
      Provider<RuntimeFavorisDao> daoProvider) {
    this.module = module;
    this.daoProvider = daoProvider;
  }

  @Override
  public FavoritesRepository get() {
    return proxyProvideFavoritesManager(module, daoProvider.get());
  }

  public static DboModule_ProvideFavoritesManagerFactory create(DboModule module,
      Provider<RuntimeFavorisDao> daoProvider) {
    return new DboModule_ProvideFavoritesManagerFactory(module, daoProvider);
  }

  public static FavoritesRepository proxyProvideFavoritesManager(DboModule instance,
      Object dao) {
    // The dao is typed Object and cast to RuntimeFavorisDao, so a wrong type throws
    // ClassCastException. A null repository from the module is rejected with a
    // NullPointerException.
    return Preconditions.checkNotNull(instance.provideFavoritesManager((RuntimeFavorisDao) dao), "Cannot return null from a non-@Nullable @Provides method");
  }
}
