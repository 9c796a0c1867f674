/*
 * Dagger factory that supplies the SessionManager. It stores one provider per dependency. On each
 * get call it takes a value from every provider and passes them in a fixed order to the module's
 * provideSessionManager method. The result must not be null, because that method is not declared
 * nullable. Whether repeated get calls give the same manager depends on the module and on any
 * scoping outside this factory.
 */
package lanviria.session;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import lanviria.analytics.ErrorReporter;
import lanviria.analytics.FirebaseAnalytics;
import lanviria.api.LoginInterface;
import lanviria.bus.AppEvents;
import lanviria.bus.Bus;
import lanviria.logging.Logger;
import lanviria.preferences.LanviriaPreferences;
import lanviria.preferences.PreferencesFactory;
import lanviria.system.Device;

public final class SessionModule_ProvideSessionManagerFactory implements Factory<SessionManager> {
  private final SessionModule module;
  private final Provider<PreferencesFactory> factoryProvider;
  private final Provider<LanviriaPreferences> lanviriaPreferencesProvider;
  private final Provider<LoginInterface> serviceProvider;
  private final Provider<AppEvents> appEventsProvider;
  private final Provider<Bus> busProvider;
  private final Provider<ErrorReporter> errorReporterProvider;
  private final Provider<Logger> loggerProvider;
  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;
  private final Provider<Device> deviceProvider;

  /**
   * Providers are only stored here, so no dependency is created until get runs.
   */
  public SessionModule_ProvideSessionManagerFactory(SessionModule module, Provider<PreferencesFactory> factoryProvider, Provider<LanviriaPreferences> lanviriaPreferencesProvider, Provider<LoginInterface> serviceProvider, Provider<AppEvents> appEventsProvider, Provider<Bus> busProvider, Provider<ErrorReporter> errorReporterProvider, Provider<Logger> loggerProvider, Provider<FirebaseAnalytics> firebaseAnalyticsProvider, Provider<Device> deviceProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
    this.lanviriaPreferencesProvider = lanviriaPreferencesProvider;
    this.serviceProvider = serviceProvider;
    this.appEventsProvider = appEventsProvider;
    this.busProvider = busProvider;
    this.errorReporterProvider = errorReporterProvider;
    this.loggerProvider = loggerProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.deviceProvider = deviceProvider;
  }

  @Override
  public SessionManager get() {
    // Providers are asked in the listed order on every call, so a provider without caching yields
    // a new instance each time.
    return proxyProvideSessionManager(module, factoryProvider.get(), lanviriaPreferencesProvider.get(), serviceProvider.get(), appEventsProvider.get(), busProvider.get(), errorReporterProvider.get(), loggerProvider.get(), firebaseAnalyticsProvider.get(), deviceProvider.get());
  }

  /**
   * Static entry point that is equivalent to calling the constructor.
   */
  public static SessionModule_ProvideSessionManagerFactory create(SessionModule module, Provider<PreferencesFactory> factoryProvider, Provider<LanviriaPreferences> lanviriaPreferencesProvider, Provider<LoginInterface> serviceProvider, Provider<AppEvents> appEventsProvider, Provider<Bus> busProvider, Provider<ErrorReporter> errorReporterProvider, Provider<Logger> loggerProvider, Provider<FirebaseAnalytics> firebaseAnalyticsProvider, Provider<Device> deviceProvider) {
    return new SessionModule_ProvideSessionManagerFactory(module, factoryProvider, lanviriaPreferencesProvider, serviceProvider, appEventsProvider, busProvider, errorReporterProvider, loggerProvider, firebaseAnalyticsProvider, deviceProvider);
  }

  /**
   * The module's provides method receives the dependencies positionally, so their order must match
   * its parameter list.
   */
  public static SessionManager proxyProvideSessionManager(SessionModule instance, PreferencesFactory factory, LanviriaPreferences preferences, LoginInterface service, AppEvents appEvents, Bus bus, ErrorReporter errorReporter, Logger logger, FirebaseAnalytics firebaseAnalytics, Device device) {
    // A null result from the module raises a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideSessionManager(factory, preferences, service, appEvents, bus, errorReporter, logger, firebaseAnalytics, device), "Cannot return null from a non-@Nullable @Provides method");
  }
}
