/*
 * Dagger factory for the JobServiceController. Each get() resolves the Application from its
 * provider and hands it to AndroidJobModule.provideJobCoordinatorService, so every call builds a
 * new controller.
 */
package lanviria.job;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidJobModule_ProvideJobCoordinatorServiceFactory implements Factory<JobServiceController> {
  private final AndroidJobModule module;
  private final Provider<Application> applicationProvider;

  public AndroidJobModule_ProvideJobCoordinatorServiceFactory(
      AndroidJobModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public JobServiceController get() {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // method returns null.
    return Preconditions.checkNotNull(
        module.provideJobCoordinatorService(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<JobServiceController> create(
      AndroidJobModule module, Provider<Application> applicationProvider) {
    return new AndroidJobModule_ProvideJobCoordinatorServiceFactory(module, applicationProvider);
  }
}
