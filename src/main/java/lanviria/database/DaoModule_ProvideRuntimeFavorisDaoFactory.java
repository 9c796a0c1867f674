package lanviria.database;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Adapts a FavorisDao into a RuntimeFavorisDao for Dagger. get() takes a DAO from daoProvider and
 * passes it to DaoModule.provideRuntimeFavorisDao via the static proxy. Every get() repeats both
 * calls, so any reuse depends on the provider and the module.
 */
public final class DaoModule_ProvideRuntimeFavorisDaoFactory implements Factory<RuntimeFavorisDao> {
  private final DaoModule module;
  private final Provider<FavorisDao> daoProvider;

  public DaoModule_ProvideRuntimeFavorisDaoFactory(
      DaoModule module, Provider<FavorisDao> daoProvider) {
    this.module = module;
    this.daoProvider = daoProvider;
  }

  @Override
  public RuntimeFavorisDao get() {
    return proxyProvideRuntimeFavorisDao(module, daoProvider.get());
  }

  public static DaoModule_ProvideRuntimeFavorisDaoFactory create(
      DaoModule module, Provider<FavorisDao> daoProvider) {
    return new DaoModule_ProvideRuntimeFavorisDaoFactory(module, daoProvider);
  }

  /**
   * Usable without a factory instance. A null from the module throws NullPointerException with
   * this message instead of being injected.
   */
  public static RuntimeFavorisDao proxyProvideRuntimeFavorisDao(
      DaoModule instance, FavorisDao dao) {
    return Preconditions.checkNotNull(
        instance.provideRuntimeFavorisDao(dao),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
