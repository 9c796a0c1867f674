/*
 * Dagger Factory that makes a new ProfileImageUrlFactory on each get(), using whatever endpoint
 * String its provider returns at that moment.
 */
package lanviria.backend;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileImageUrlFactory_Factory implements Factory<ProfileImageUrlFactory> {
  private final Provider<String> mEndpointProvider;

  public ProfileImageUrlFactory_Factory(Provider<String> mEndpointProvider) {
    this.mEndpointProvider = mEndpointProvider;
  }

  @Override
  public ProfileImageUrlFactory get() {
    // A null endpoint is accepted here and only fails later, when ProfileImageUrlFactory.get
    // concatenates onto it.
    return new ProfileImageUrlFactory(mEndpointProvider.get());
  }

  public static ProfileImageUrlFactory_Factory create(Provider<String> mEndpointProvider) {
    return new ProfileImageUrlFactory_Factory(mEndpointProvider);
  }
}
