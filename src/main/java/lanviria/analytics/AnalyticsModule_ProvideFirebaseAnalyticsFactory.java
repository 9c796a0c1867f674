/*
 * Dagger factory that hands out the FirebaseAnalytics made by
 * AnalyticsModule.provideFirebaseAnalytics from the Application alone. get() reads the application
 * provider and calls the module each time, and checkNotNull turns a null result into an immediate
 * failure.
 */
package lanviria.analytics;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsModule_ProvideFirebaseAnalyticsFactory
    implements Factory<FirebaseAnalytics> {
  private final AnalyticsModule module;

  private final Provider<Application> applicationProvider;

  public AnalyticsModule_ProvideFirebaseAnalyticsFactory(
      AnalyticsModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FirebaseAnalytics get() {
    return Preconditions.checkNotNull(
        module.provideFirebaseAnalytics(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AnalyticsModule_ProvideFirebaseAnalyticsFactory create(
      AnalyticsModule module, Provider<Application> applicationProvider) {
    return new AnalyticsModule_ProvideFirebaseAnalyticsFactory(module, applicationProvider);
  }

  /**
   * Static variant for callers that already hold the module and Application; it skips the provider
   * but keeps the null check.
   */
  public static FirebaseAnalytics proxyProvideFirebaseAnalytics(
      AnalyticsModule instance, Application application) {
    return Preconditions.checkNotNull(
        instance.provideFirebaseAnalytics(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
