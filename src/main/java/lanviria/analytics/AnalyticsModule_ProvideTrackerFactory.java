/*
 * Dagger factory supplying the Tracker from AnalyticsModule.provideTracker, which receives only
 * the Application. On each get() the application provider is read and the module method invoked,
 * with a null result rejected by checkNotNull.
 */
package lanviria.analytics;

import android.app.Application;

import com.google.android.gms.analytics.Tracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsModule_ProvideTrackerFactory implements Factory<Tracker> {
  private final AnalyticsModule module;

  private final Provider<Application> applicationProvider;

  public AnalyticsModule_ProvideTrackerFactory(
      AnalyticsModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Tracker get() {
    return Preconditions.checkNotNull(
        module.provideTracker(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AnalyticsModule_ProvideTrackerFactory create(
      AnalyticsModule module, Provider<Application> applicationProvider) {
    return new AnalyticsModule_ProvideTrackerFactory(module, applicationProvider);
  }

  /**
   * Same module call and null check, with the module and Application passed in instead of read
   * from fields.
   */
  public static Tracker proxyProvideTracker(
      AnalyticsModule instance, Application application) {
    return Preconditions.checkNotNull(
        instance.provideTracker(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
