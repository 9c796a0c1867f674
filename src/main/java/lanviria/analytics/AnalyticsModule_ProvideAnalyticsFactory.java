/*
 * Dagger factory that obtains an Analytics from AnalyticsModule.provideAnalytics, feeding it the
 * Application, a Tracker, a FirebaseAnalytics and an ErrorReporter, each pulled from its own
 * provider when get() runs. The module's result goes through Preconditions.checkNotNull, so a null
 * return fails at once with the given message instead of reaching consumers. create() builds a
 * factory from providers, while proxyProvideAnalytics runs the same call with ready-made
 * instances.
 */
package lanviria.analytics;

import android.app.Application;

import com.google.android.gms.analytics.Tracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsModule_ProvideAnalyticsFactory implements Factory<Analytics> {
  private final AnalyticsModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<ErrorReporter> reporterProvider;

  public AnalyticsModule_ProvideAnalyticsFactory(
      AnalyticsModule module,
      Provider<Application> applicationProvider,
      Provider<Tracker> trackerProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<ErrorReporter> reporterProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.trackerProvider = trackerProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.reporterProvider = reporterProvider;
  }

  @Override
  public Analytics get() {
    // Providers are read in argument order on every get(), and the module method runs each time,
    // so nothing is cached by this factory.
    return Preconditions.checkNotNull(
        module.provideAnalytics(
            applicationProvider.get(),
            trackerProvider.get(),
            firebaseAnalyticsProvider.get(),
            reporterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AnalyticsModule_ProvideAnalyticsFactory create(
      AnalyticsModule module,
      Provider<Application> applicationProvider,
      Provider<Tracker> trackerProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<ErrorReporter> reporterProvider) {
    return new AnalyticsModule_ProvideAnalyticsFactory(
        module, applicationProvider, trackerProvider, firebaseAnalyticsProvider, reporterProvider);
  }

  public static Analytics proxyProvideAnalytics(
      AnalyticsModule instance,
      Application application,
      Tracker tracker,
      FirebaseAnalytics firebaseAnalytics,
      ErrorReporter reporter) {
    return Preconditions.checkNotNull(
        instance.provideAnalytics(application, tracker, firebaseAnalytics, reporter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
