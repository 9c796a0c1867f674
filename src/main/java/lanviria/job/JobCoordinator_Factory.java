/*
 * Dagger factory for JobCoordinator that holds one provider per constructor dependency. Each get()
 * resolves all six providers and builds a new coordinator; create() wraps the providers in a
 * factory.
 */
package lanviria.job;

import dagger.internal.Factory;

import javax.inject.Provider;

import lanviria.analytics.ErrorReporter;
import lanviria.system.Device;

public final class JobCoordinator_Factory implements Factory<JobCoordinator> {
  private final Provider<JobManager> jobManagerProvider;
  private final Provider<JobServiceController> jobServiceControllerProvider;
  private final Provider<JobFactory> jobFactoryProvider;
  private final Provider<JobExecutors> jobExecutorsProvider;
  private final Provider<Device> deviceProvider;
  private final Provider<ErrorReporter> errorReporterProvider;

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public JobCoordinator_Factory(
      Provider<JobManager> jobManagerProvider,
      Provider<JobServiceController> jobServiceControllerProvider,
      Provider<JobFactory> jobFactoryProvider,
      Provider<JobExecutors> jobExecutorsProvider,
      Provider<Device> deviceProvider,
      Provider<ErrorReporter> errorReporterProvider) {
    this.jobManagerProvider = jobManagerProvider;
    this.jobServiceControllerProvider = jobServiceControllerProvider;
    this.jobFactoryProvider = jobFactoryProvider;
    this.jobExecutorsProvider = jobExecutorsProvider;
    this.deviceProvider = deviceProvider;
    this.errorReporterProvider = errorReporterProvider;
  }

  @Override
  public JobCoordinator get() {
    // Arguments must follow JobCoordinator's constructor order: manager, service controller, job
    // factory, executors, device, error reporter. Each call yields a separate coordinator with its
    // own running-job map and its own update thread.
    return new JobCoordinator(
        jobManagerProvider.get(),
        jobServiceControllerProvider.get(),
        jobFactoryProvider.get(),
        jobExecutorsProvider.get(),
        deviceProvider.get(),
        errorReporterProvider.get());
  }

  public static Factory<JobCoordinator> create(
      Provider<JobManager> jobManagerProvider,
      Provider<JobServiceController> jobServiceControllerProvider,
      Provider<JobFactory> jobFactoryProvider,
      Provider<JobExecutors> jobExecutorsProvider,
      Provider<Device> deviceProvider,
      Provider<ErrorReporter> errorReporterProvider) {
    return new JobCoordinator_Factory(
        jobManagerProvider,
        jobServiceControllerProvider,
        jobFactoryProvider,
        jobExecutorsProvider,
        deviceProvider,
        errorReporterProvider);
  }
}
