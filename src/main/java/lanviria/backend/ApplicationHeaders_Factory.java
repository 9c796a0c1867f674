/*
 * Dagger factory for ApplicationHeaders: each get() resolves the device, environment and location
 * provider and builds a new instance, so any location it has looked up is not shared with other
 * instances.
 */
package lanviria.backend;

import dagger.internal.Factory;

import javax.inject.Provider;

import lanviria.location.LocationProvider;
import lanviria.system.Device;
import lanviria.system.Environment;

public final class ApplicationHeaders_Factory implements Factory<ApplicationHeaders> {
  private final Provider<Device> deviceProvider;
  private final Provider<Environment> environmentProvider;
  private final Provider<LocationProvider> locationProvider;

  public ApplicationHeaders_Factory(Provider<Device> deviceProvider,
      Provider<Environment> environmentProvider,
      Provider<LocationProvider> locationProvider) {
    this.deviceProvider = deviceProvider;
    this.environmentProvider = environmentProvider;
    this.locationProvider = locationProvider;
  }

  @Override
  public ApplicationHeaders get() {  
    // No null check here, unlike the module factories, since a constructor call can't return null.
    return new ApplicationHeaders(deviceProvider.get(), environmentProvider.get(), locationProvider.get());
  }

  /**
   * Only builds the factory; providers are not resolved until get().
   */
  public static Factory<ApplicationHeaders> create(Provider<Device> deviceProvider,
      Provider<Environment> environmentProvider,
      Provider<LocationProvider> locationProvider) {  
    return new ApplicationHeaders_Factory(deviceProvider, environmentProvider, locationProvider);
  }

  /**
   * Builds an instance from arguments already in hand, without going through providers.
   */
  public static ApplicationHeaders newApplicationHeaders(Device device, Environment env, LocationProvider locationProvider) {
    return new ApplicationHeaders(device, env, locationProvider);
  }
}
