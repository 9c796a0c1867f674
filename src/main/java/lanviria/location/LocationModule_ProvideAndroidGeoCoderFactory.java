package lanviria.location;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link Factory} for creating instances of {@link AndroidGeoCoder}.
 */
public final class LocationModule_ProvideAndroidGeoCoderFactory
    implements Factory<AndroidGeoCoder> {
  private final LocationModule module;
  private final Provider<Application> applicationProvider;

  public LocationModule_ProvideAndroidGeoCoderFactory(
      LocationModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AndroidGeoCoder get() {
    // The module is called on every get(), so each call yields a new AndroidGeoCoder. A null
    // result fails with the message below instead of being returned.
    return Preconditions.checkNotNull(
        module.provideAndroidGeoCoder(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Creates a {@link Factory} provider for {@link AndroidGeoCoder}
   * exposed as {@code @Provides} methods on {@link LocationModule}.
   */
  public static Factory<AndroidGeoCoder> create(
      LocationModule module, Provider<Application> applicationProvider) {
    // Equivalent to the constructor; nothing is built yet.
    return new LocationModule_ProvideAndroidGeoCoderFactory(
        module, applicationProvider);
  }
}
