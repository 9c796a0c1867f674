/*
 * Dagger factory that asks JobModule for the JobFactory on each get() and rejects a null result
 * with a NullPointerException carrying the given message.
 */
package lanviria.job;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class JobModule_ProvideJobFactoryFactory implements Factory<JobFactory> {
  private final JobModule module;

  public JobModule_ProvideJobFactoryFactory(JobModule module) {
    this.module = module;
  }

  @Override
  public JobFactory get() {
    return Preconditions.checkNotNull(
        module.provideJobFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<JobFactory> create(JobModule module) {
    return new JobModule_ProvideJobFactoryFactory(module);
  }
}
