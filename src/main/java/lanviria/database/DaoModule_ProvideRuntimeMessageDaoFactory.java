/*
 * Supplies a RuntimeMessageDao by taking a MessageDao from its provider on every get and passing
 * it to DaoModule.provideRuntimeMessageDao; a null return throws NullPointerException. Its input
 * type is the product of the MessageDao factory.
 */
package lanviria.database;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaoModule_ProvideRuntimeMessageDaoFactory implements Factory<RuntimeMessageDao> {
  private final DaoModule module;
  private final Provider<MessageDao> daoProvider;

  public DaoModule_ProvideRuntimeMessageDaoFactory(
      DaoModule module, Provider<MessageDao> daoProvider) {
    this.module = module;
    this.daoProvider = daoProvider;
  }

  @Override
  public RuntimeMessageDao get() {
    return Preconditions.checkNotNull(
        module.provideRuntimeMessageDao(daoProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RuntimeMessageDao> create(DaoModule module,
      Provider<MessageDao> daoProvider) {
    return new DaoModule_ProvideRuntimeMessageDaoFactory(module, daoProvider);
  }
}
