/*
 * Dagger factory for JobManager. Each get() builds a new manager, resolving the service controller
 * and error reporter at once and wrapping the DAO provider lazily.
 */
package lanviria.job;

import com.j256.ormlite.dao.RuntimeExceptionDao;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

import lanviria.analytics.ErrorReporter;

public final class JobManager_Factory implements Factory<JobManager> {
  private final Provider<RuntimeExceptionDao<JobInfo, String>> daoProvider;
  private final Provider<JobServiceController> jobServiceProvider;
  private final Provider<ErrorReporter> errorReporterProvider;

  public JobManager_Factory(
      Provider<RuntimeExceptionDao<JobInfo, String>> daoProvider,
      Provider<JobServiceController> jobServiceProvider,
      Provider<ErrorReporter> errorReporterProvider) {
    this.daoProvider = daoProvider;
    this.jobServiceProvider = jobServiceProvider;
    this.errorReporterProvider = errorReporterProvider;
  }

  @Override
  public JobManager get() {
    // DoubleCheck.lazy leaves the DAO provider unresolved until the first dao.get(), then returns
    // that same DAO on later calls, so building the manager does not resolve the DAO.
    return new JobManager(
        DoubleCheck.lazy(daoProvider), jobServiceProvider.get(), errorReporterProvider.get());
  }

  public static Factory<JobManager> create(
      Provider<RuntimeExceptionDao<JobInfo, String>> daoProvider,
      Provider<JobServiceController> jobServiceProvider,
      Provider<ErrorReporter> errorReporterProvider) {
    return new JobManager_Factory(daoProvider, jobServiceProvider, errorReporterProvider);
  }
}
