/*
 * Produces Environment instances for Dagger. get() asks the provider for an Application and passes
 * it, through proxyProvideEnvironment, to PlatformModule.provideEnvironment. If the module returns
 * null, a NullPointerException is thrown instead of the null being handed on.
 */
package lanviria.platform;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import lanviria.system.Environment;

public final class PlatformModule_ProvideEnvironmentFactory implements Factory<Environment> {
  private final PlatformModule module;

  private final Provider<Application> applicationProvider;

  public PlatformModule_ProvideEnvironmentFactory(
      PlatformModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Environment get() {
    return proxyProvideEnvironment(module, applicationProvider.get());
  }

  /**
   * Only stores the module and the provider; no Application is requested until get() runs.
   */
  public static PlatformModule_ProvideEnvironmentFactory create(
      PlatformModule module, Provider<Application> applicationProvider) {
    return new PlatformModule_ProvideEnvironmentFactory(module, applicationProvider);
  }

  public static Environment proxyProvideEnvironment(PlatformModule module, Application application) {
    return Preconditions.checkNotNull(
        module.provideEnvironment(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
