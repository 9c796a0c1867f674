/*
 * Dagger factory that builds an AnalyticsController on each get() from one Analytics and one Bus
 * pulled from its providers. Because the constructor registers with the bus, each get() yields a
 * new, newly registered controller.
 */
package lanviria.analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

import lanviria.bus.Bus;

public final class AnalyticsController_Factory implements Factory<AnalyticsController> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<Bus> busProvider;

  public AnalyticsController_Factory(
      Provider<Analytics> analyticsProvider, Provider<Bus> busProvider) {
    this.analyticsProvider = analyticsProvider;
    this.busProvider = busProvider;
  }

  @Override
  public AnalyticsController get() {
    return new AnalyticsController(analyticsProvider.get(), busProvider.get());
  }

  public static AnalyticsController_Factory create(
      Provider<Analytics> analyticsProvider, Provider<Bus> busProvider) {
    return new AnalyticsController_Factory(analyticsProvider, busProvider);
  }
}
