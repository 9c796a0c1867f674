package lanviria.database;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies AnnonceRepository to Dagger. get() takes a RuntimeAnnonceDao from daoProvider and
 * passes it to DboModule.provideAnnonceManager through the static proxy. Each get() repeats both
 * calls, and the module method creates a new repository each time.
 */
public final class DboModule_ProvideAnnonceManagerFactory implements Factory<AnnonceRepository> {
  private final DboModule module;
  private final Provider<RuntimeAnnonceDao> daoProvider;

  public DboModule_ProvideAnnonceManagerFactory(
      DboModule module, Provider<RuntimeAnnonceDao> daoProvider) {
    this.module = module;
    this.daoProvider = daoProvider;
  }

  @Override
  public AnnonceRepository get() {
    return proxyProvideAnnonceManager(module, daoProvider.get());
  }

  public static DboModule_ProvideAnnonceManagerFactory create(
      DboModule module, Provider<RuntimeAnnonceDao> daoProvider) {
    return new DboModule_ProvideAnnonceManagerFactory(module, daoProvider);
  }

  /**
   * The dao parameter is typed Object and cast before the call, so an argument of any other type
   * throws ClassCastException before the module runs. A null repository raises
   * NullPointerException instead of being injected.
   */
  public static AnnonceRepository proxyProvideAnnonceManager(
      DboModule instance, Object dao) {
    return Preconditions.checkNotNull(
        instance.provideAnnonceManager((RuntimeAnnonceDao) dao),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
