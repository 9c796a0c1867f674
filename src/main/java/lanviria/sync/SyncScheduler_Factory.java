/*
 * Builds a SyncScheduler from a job manager provider and a bus provider. Each get call pulls
 * values from both providers and constructs a new scheduler, which registers itself on the bus.
 * create is a static shortcut for the constructor.
 */
package lanviria.sync;

import dagger.internal.Factory;

import javax.inject.Provider;

import lanviria.bus.Bus;
import lanviria.job.JobManager;

public final class SyncScheduler_Factory implements Factory<SyncScheduler> {
  private final Provider<JobManager> jobManagerProvider;

  private final Provider<Bus> busProvider;

  public SyncScheduler_Factory(Provider<JobManager> jobManagerProvider, Provider<Bus> busProvider) {  
    this.jobManagerProvider = jobManagerProvider;
    this.busProvider = busProvider;
  }

  @Override
  public SyncScheduler get() {  
    return new SyncScheduler(jobManagerProvider.get(), busProvider.get());
  }

  public static Factory<SyncScheduler> create(Provider<JobManager> jobManagerProvider, Provider<Bus> busProvider) {  
    return new SyncScheduler_Factory(jobManagerProvider, busProvider);
  }
}
