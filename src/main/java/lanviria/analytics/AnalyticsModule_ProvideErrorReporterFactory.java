/*
 * Dagger factory for the ErrorReporter that AnalyticsModule.provideErrorReporter builds from the
 * Application and a Device, both taken from their providers when get() runs. A null from the
 * module fails the checkNotNull call immediately with the stated message.
 */
package lanviria.analytics;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import lanviria.system.Device;

public final class AnalyticsModule_ProvideErrorReporterFactory
    implements Factory<ErrorReporter> {
  private final AnalyticsModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<Device> deviceProvider;

  public AnalyticsModule_ProvideErrorReporterFactory(
      AnalyticsModule module,
      Provider<Application> applicationProvider,
      Provider<Device> deviceProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.deviceProvider = deviceProvider;
  }

  @Override
  public ErrorReporter get() {
    return Preconditions.checkNotNull(
        module.provideErrorReporter(applicationProvider.get(), deviceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AnalyticsModule_ProvideErrorReporterFactory create(
      AnalyticsModule module,
      Provider<Application> applicationProvider,
      Provider<Device> deviceProvider) {
    return new AnalyticsModule_ProvideErrorReporterFactory(
        module, applicationProvider, deviceProvider);
  }

  /**
   * Bypasses the providers: callers pass the module and its arguments directly, and the same null
   * check applies to the result.
   */
  public static ErrorReporter proxyProvideErrorReporter(
      AnalyticsModule instance, Application application, Device device) {
    return Preconditions.checkNotNull(
        instance.provideErrorReporter(application, device),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
