/*
 * Builds the ORMLite Dao for JobInfo rows keyed by String when get is called: it takes a
 * ConnectionSource from the provider, hands it to DaoModule.provideJobDao and rejects a null
 * return with a NullPointerException. The static create method does the same as calling the
 * constructor.
 */
package lanviria.database;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import lanviria.job.JobInfo;

public final class DaoModule_ProvideJobDaoFactory implements Factory<Dao<JobInfo, String>> {
  private final DaoModule module;
  private final Provider<ConnectionSource> sourceProvider;

  public DaoModule_ProvideJobDaoFactory(
      DaoModule module, Provider<ConnectionSource> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public Dao<JobInfo, String> get() {
    return Preconditions.checkNotNull(
        module.provideJobDao(sourceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Dao<JobInfo, String>> create(
      DaoModule module, Provider<ConnectionSource> sourceProvider) {
    return new DaoModule_ProvideJobDaoFactory(module, sourceProvider);
  }
}
