/*
 * Creates a RateMeActivityController from the Application and Bus providers, resolving both on
 * each call to get. The constructor installs lifecycle callbacks and a bus subscription while the
 * user hasn't voted, so each call to get adds another set of them.
 */
package lanviria.app;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import lanviria.bus.Bus;

public final class RateMeActivityController_Factory implements Factory<RateMeActivityController> {
  private final Provider<Application> applicationProvider;
  private final Provider<Bus> busProvider;

  public RateMeActivityController_Factory(
      Provider<Application> applicationProvider,
      Provider<Bus> busProvider) {
    this.applicationProvider = applicationProvider;
    this.busProvider = busProvider;
  }

  @Override
  public RateMeActivityController get() {
    return new RateMeActivityController(applicationProvider.get(), busProvider.get());
  }

  public static Factory<RateMeActivityController> create(
      Provider<Application> applicationProvider,
      Provider<Bus> busProvider) {
    return new RateMeActivityController_Factory(applicationProvider, busProvider);
  }
}
