/*
 * Dagger factory for the GeoCoder binding: each get() takes a cache and an AndroidGeoCoder from
 * their providers, hands them to LocationModule.provideGeoCoder, and returns the result.
 */
package lanviria.location;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import lanviria.cache.Cache;

/**
 * A {@link Factory} for creating instances of {@link GeoCoder}.
 */
public final class LocationModule_ProvideGeoCoderFactory implements Factory<GeoCoder> {
  private final LocationModule module;
  private final Provider<Cache<String, Address[]>> cacheProvider;
  private final Provider<AndroidGeoCoder> geoCoderProvider;

  public LocationModule_ProvideGeoCoderFactory(
      LocationModule module,
      Provider<Cache<String, Address[]>> cacheProvider,
      Provider<AndroidGeoCoder> geoCoderProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
    this.geoCoderProvider = geoCoderProvider;
  }

  @Override
  public GeoCoder get() {
    // The cache is fetched before the geocoder; checkNotNull throws with the message below if the
    // module returns null, so callers never receive null.
    return Preconditions.checkNotNull(
        module.provideGeoCoder(cacheProvider.get(), geoCoderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Creates a {@link Factory} provider for {@link GeoCoder} exposed as
   * {@code @Provides} methods on {@link LocationModule}.
   */
  public static Factory<GeoCoder> create(
      LocationModule module,
      Provider<Cache<String, Address[]>> cacheProvider,
      Provider<AndroidGeoCoder> geoCoderProvider) {
    // Static shorthand for the constructor; nothing is built until get() is called.
    return new LocationModule_ProvideGeoCoderFactory(module, cacheProvider, geoCoderProvider);
  }
}
