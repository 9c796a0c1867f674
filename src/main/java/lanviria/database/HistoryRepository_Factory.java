/*
 * Creates a new HistoryRepository on each get, giving it the ErrorReporter fetched right away but
 * the DAO provider wrapped by DoubleCheck.lazy. The wrapper defers the DAO provider until the
 * repository first calls dao(), then returns that same DAO to every later call on that repository.
 */
package lanviria.database;

import com.j256.ormlite.dao.RuntimeExceptionDao;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

import lanviria.analytics.ErrorReporter;

public final class HistoryRepository_Factory implements Factory<HistoryRepository> {
  private final Provider<RuntimeExceptionDao<HistoryRepository.HistoryDBO, Long>> daoProvider;
  private final Provider<ErrorReporter> errorReporterProvider;

  public HistoryRepository_Factory(
      Provider<RuntimeExceptionDao<HistoryRepository.HistoryDBO, Long>> daoProvider,
      Provider<ErrorReporter> errorReporterProvider) {
    this.daoProvider = daoProvider;
    this.errorReporterProvider = errorReporterProvider;
  }

  @Override
  public HistoryRepository get() {
    return new HistoryRepository(
        DoubleCheck.lazy(daoProvider), errorReporterProvider.get());
  }

  public static Factory<HistoryRepository> create(
      Provider<RuntimeExceptionDao<HistoryRepository.HistoryDBO, Long>> daoProvider,
      Provider<ErrorReporter> errorReporterProvider) {
    return new HistoryRepository_Factory(daoProvider, errorReporterProvider);
  }
}
