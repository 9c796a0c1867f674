/*
 * Wraps the history DAO into the RuntimeExceptionDao form: get pulls a HistoryItemDao from its
 * provider and passes it to DaoModule.provideRuntimeExceptionHistoryDao. The product type matches
 * the Provider that HistoryRepository_Factory takes for its DAO. A null return is refused with a
 * NullPointerException carrying the non-Nullable message.
 */
package lanviria.database;

import com.j256.ormlite.dao.RuntimeExceptionDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaoModule_ProvideRuntimeExceptionHistoryDaoFactory
    implements Factory<RuntimeExceptionDao<HistoryRepository.HistoryDBO, Long>> {
  private final DaoModule module;
  private final Provider<HistoryItemDao> daoProvider;

  public DaoModule_ProvideRuntimeExceptionHistoryDaoFactory(
      DaoModule module, Provider<HistoryItemDao> daoProvider) {
    this.module = module;
    this.daoProvider = daoProvider;
  }

  @Override
  public RuntimeExceptionDao<HistoryRepository.HistoryDBO, Long> get() {
    return Preconditions.checkNotNull(
        module.provideRuntimeExceptionHistoryDao(daoProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RuntimeExceptionDao<HistoryRepository.HistoryDBO, Long>> create(
      DaoModule module, Provider<HistoryItemDao> daoProvider) {
    return new DaoModule_ProvideRuntimeExceptionHistoryDaoFactory(module, daoProvider);
  }
}
