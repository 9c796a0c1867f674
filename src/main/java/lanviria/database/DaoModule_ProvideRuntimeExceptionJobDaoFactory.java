/*
 * Turns the JobInfo Dao into a RuntimeExceptionDao keyed by String: each get call first obtains
 * the plain Dao from its provider, then hands it to DaoModule.provideRuntimeExceptionJobDao. A
 * null result raises a NullPointerException with the non-Nullable message, and create simply
 * forwards to the constructor.
 */
package lanviria.database;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.RuntimeExceptionDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import lanviria.job.JobInfo;

public final class DaoModule_ProvideRuntimeExceptionJobDaoFactory
    implements Factory<RuntimeExceptionDao<JobInfo, String>> {
  private final DaoModule module;
  private final Provider<Dao<JobInfo, String>> daoProvider;

  public DaoModule_ProvideRuntimeExceptionJobDaoFactory(
      DaoModule module, Provider<Dao<JobInfo, String>> daoProvider) {
    this.module = module;
    this.daoProvider = daoProvider;
  }

  @Override
  public RuntimeExceptionDao<JobInfo, String> get() {
    return Preconditions.checkNotNull(
        module.provideRuntimeExceptionJobDao(daoProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RuntimeExceptionDao<JobInfo, String>> create(
      DaoModule module, Provider<Dao<JobInfo, String>> daoProvider) {
    return new DaoModule_ProvideRuntimeExceptionJobDaoFactory(module, daoProvider);
  }
}
