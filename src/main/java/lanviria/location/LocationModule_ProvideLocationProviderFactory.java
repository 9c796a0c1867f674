/*
 * Dagger factory for the LocationProvider binding: each get() takes the Application and a
 * LocationRequest from their providers, passes them to LocationModule.provideLocationProvider, and
 * returns the result.
 */
package lanviria.location;

import android.app.Application;

import com.google.android.gms.location.LocationRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link Factory} for creating instances of {@link LocationProvider}.
 */
public final class LocationModule_ProvideLocationProviderFactory
    implements Factory<LocationProvider> {
  /**
   * The module instance whose provideLocationProvider does the building.
   */
  private final LocationModule module;
  private final Provider<Application> contextProvider;
  private final Provider<LocationRequest> locationRequestProvider;

  public LocationModule_ProvideLocationProviderFactory(
      LocationModule module,
      Provider<Application> contextProvider,
      Provider<LocationRequest> locationRequestProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.locationRequestProvider = locationRequestProvider;
  }

  @Override
  public LocationProvider get() {
    // The context is fetched before the request; a null result from the module throws instead of
    // being returned.
    return Preconditions.checkNotNull(
        module.provideLocationProvider(contextProvider.get(), locationRequestProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Creates a {@link Factory} provider for {@link LocationProvider}
   * exposed as {@code @Provides} methods on {@link LocationModule}.
   */
  public static Factory<LocationProvider> create(
      LocationModule module,
      Provider<Application> contextProvider,
      Provider<LocationRequest> locationRequestProvider) {
    // Static shorthand for the constructor; the providers are only queried when get() runs.
    return new LocationModule_ProvideLocationProviderFactory(
        module, contextProvider, locationRequestProvider);
  }
}
