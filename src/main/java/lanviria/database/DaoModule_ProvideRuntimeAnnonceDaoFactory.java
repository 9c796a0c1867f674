package lanviria.database;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Adapts an AnnonceDao into a RuntimeAnnonceDao for Dagger. Each get() takes a DAO from
 * daoProvider and passes it to DaoModule.provideRuntimeAnnonceDao through the static proxy. Both
 * calls run every time, so whether one wrapper is shared depends on the provider and the module.
 */
public final class DaoModule_ProvideRuntimeAnnonceDaoFactory
    implements Factory<RuntimeAnnonceDao> {
  private final DaoModule module;
  private final Provider<AnnonceDao> daoProvider;

  public DaoModule_ProvideRuntimeAnnonceDaoFactory(
      DaoModule module, Provider<AnnonceDao> daoProvider) {
    this.module = module;
    this.daoProvider = daoProvider;
  }

  @Override
  public RuntimeAnnonceDao get() {
    return proxyProvideRuntimeAnnonceDao(module, daoProvider.get());
  }

  public static DaoModule_ProvideRuntimeAnnonceDaoFactory create(
      DaoModule module, Provider<AnnonceDao> daoProvider) {
    return new DaoModule_ProvideRuntimeAnnonceDaoFactory(module, daoProvider);
  }

  /**
   * Callable without a factory instance. A null from the module raises NullPointerException with
   * this message instead of being injected.
   */
  public static RuntimeAnnonceDao proxyProvideRuntimeAnnonceDao(
      DaoModule instance, AnnonceDao dao) {
    return Preconditions.checkNotNull(
        instance.provideRuntimeAnnonceDao(dao),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
