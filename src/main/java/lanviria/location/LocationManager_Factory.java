/*
 * Builds a new LocationManager on every get(), pulling one value from each of the three providers
 * and passing them in constructor order. create() is a static shorthand for the constructor.
 * Nothing is cached here, so whether the parts are shared depends on the providers given.
 */
package lanviria.location;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationManager_Factory implements Factory<LocationManager> {
  private final Provider<LocationProvider> locationProvider;
  private final Provider<NetworkAddressProvider> geoIpCoderProvider;
  private final Provider<GeoCoder> geoCoderProvider;

  public LocationManager_Factory(
      Provider<LocationProvider> locationProvider,
      Provider<NetworkAddressProvider> geoIpCoderProvider,
      Provider<GeoCoder> geoCoderProvider) {
    this.locationProvider = locationProvider;
    this.geoIpCoderProvider = geoIpCoderProvider;
    this.geoCoderProvider = geoCoderProvider;
  }

  @Override
  public LocationManager get() {
    return new LocationManager(
        locationProvider.get(), geoIpCoderProvider.get(), geoCoderProvider.get());
  }

  public static Factory<LocationManager> create(
      Provider<LocationProvider> locationProvider,
      Provider<NetworkAddressProvider> geoIpCoderProvider,
      Provider<GeoCoder> geoCoderProvider) {
    return new LocationManager_Factory(
        locationProvider, geoIpCoderProvider, geoCoderProvider);
  }
}
