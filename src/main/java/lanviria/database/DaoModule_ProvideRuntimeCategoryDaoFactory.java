package lanviria.database;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Adapts a CategoryDao into a RuntimeCategoryDao for Dagger. Each get() takes a DAO from
 * daoProvider and hands it to DaoModule.provideRuntimeCategoryDao via the static proxy. Both calls
 * repeat on each get(), so sharing one instance depends on the provider and the module.
 */
public final class DaoModule_ProvideRuntimeCategoryDaoFactory
    implements Factory<RuntimeCategoryDao> {
  private final DaoModule module;
  private final Provider<CategoryDao> daoProvider;

  public DaoModule_ProvideRuntimeCategoryDaoFactory(
      DaoModule module, Provider<CategoryDao> daoProvider) {
    this.module = module;
    this.daoProvider = daoProvider;
  }

  @Override
  public RuntimeCategoryDao get() {
    return proxyProvideRuntimeCategoryDao(module, daoProvider.get());
  }

  public static DaoModule_ProvideRuntimeCategoryDaoFactory create(
      DaoModule module, Provider<CategoryDao> daoProvider) {
    return new DaoModule_ProvideRuntimeCategoryDaoFactory(module, daoProvider);
  }

  /**
   * Works without a factory instance. A null result from the module raises NullPointerException
   * carrying this message, so no null is injected.
   */
  public static RuntimeCategoryDao proxyProvideRuntimeCategoryDao(
      DaoModule instance, CategoryDao dao) {
    return Preconditions.checkNotNull(
        instance.provideRuntimeCategoryDao(dao),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
