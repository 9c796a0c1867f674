package lanviria.location;

import com.google.android.gms.location.LocationRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for creating instances of {@link LocationRequest}.
 */
public final class LocationModule_ProvideLocationRequestFactory
    implements Factory<LocationRequest> {
  private final LocationModule module;

  public LocationModule_ProvideLocationRequestFactory(LocationModule module) {
    this.module = module;
  }

  @Override
  public LocationRequest get() {
    // Every get() builds a fresh LocationRequest with the module's fixed settings. A null result
    // fails the check.
    return Preconditions.checkNotNull(
        module.provideLocationRequest(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Creates a {@link Factory} provider for {@link LocationRequest} exposed as
   * {@code @Provides} methods on {@link LocationModule}.
   */
  public static Factory<LocationRequest> create(LocationModule module) {
    // Stores the module only; no request is built until get().
    return new LocationModule_ProvideLocationRequestFactory(module);
  }
}
