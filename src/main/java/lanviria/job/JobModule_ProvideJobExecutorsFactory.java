/*
 * Dagger factory that asks JobModule for the JobExecutors on each get() and rejects a null result
 * with a NullPointerException carrying the given message.
 */
package lanviria.job;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class JobModule_ProvideJobExecutorsFactory implements Factory<JobExecutors> {
  private final JobModule module;

  public JobModule_ProvideJobExecutorsFactory(JobModule module) {
    this.module = module;
  }

  @Override
  public JobExecutors get() {
    return Preconditions.checkNotNull(
        module.provideJobExecutors(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<JobExecutors> create(JobModule module) {
    return new JobModule_ProvideJobExecutorsFactory(module);
  }
}
